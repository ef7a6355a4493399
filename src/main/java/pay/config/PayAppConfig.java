package pay.config;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import wallet.WalletApps.AppDescriptor;

public class PayAppConfig {
    public static String packageName = "";

    public static final AppDescriptor primaryApp = new AppDescriptor(
            "com.eg.android.AlipayGphone",
            0x49,
            ""
    );
    public static final AppDescriptor fallbackApp = new AppDescriptor(
            "hk.alipay.wallet",
            0x28,
            ""
    );

    public static List<AppDescriptor> targetApps = Collections.singletonList(primaryApp);

    public static void setPackageName(String value) {
        packageName = value;
        if (!Objects.requireNonNull(value).equals("")) {
            targetApps = Collections.singletonList(primaryApp);
        } else {
            targetApps = Collections.singletonList(fallbackApp);
        }
    }
}
