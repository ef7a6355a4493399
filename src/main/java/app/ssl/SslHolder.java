/*
 * Static slot for a shared SecureX509TrustManager; volatile makes a write visible to other
 * threads.
 */
package app.ssl;

import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

public class SslHolder {

    public static volatile SecureX509TrustManager trustManager;
}
