/*
 * Sets up vivo push from manifest metadata. The constructor reads the app id and key, and `init`
 * checks them and device support before starting the SDK. Registration results arrive
 * asynchronously in a state callback. That callback passes the registration id to PushManager and
 * reports success or failure through BrandReporter.
 */
package push.vivo;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;
import com.brivitro.framework.push.PushLogger;
import com.brivitro.framework.push.PushManager;

import device.MetaDataReader;
import push.PushBase;
import report.BrandReporter;

public class VivoPush extends PushBase {

    /**
     * Holds null if reading the metadata failed, and an empty string if the package was not found.
     */
    public final String appId;
    public final String appKey;

    public VivoPush(Application application, boolean debug) {
        super(application, debug);

        String appId = null;
        try {
            ApplicationInfo appInfo = application.getPackageManager().getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            try {
                // The app id is stored as an int in metadata and turned into a string. A missing
                // key gives "0". A null metaData bundle throws, which is caught and leaves appId
                // null.
                appId = String.valueOf(appInfo.metaData.getInt("com.vivo.push.app_id"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An empty value here makes `init` fail its emptiness check.
            appId = "";
        }
        this.appId = appId;
        this.appKey = MetaDataReader.read(application, "com.vivo.push.api_key");
    }

    @Override
    public boolean init() {
        // The key is printed only when it is empty; otherwise it is masked.
        PushLogger.logDebug("VivoPush, init called and appId=" + appId + " appKey=" + (TextUtils.isEmpty(appKey) ? appKey : "***"));
        // All three conditions must pass. A missing id or key is reported the same way as an
        // unsupported device.
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) || !PushClient.getInstance(mApplication).isSupport()) {
            PushLogger.logDebug("VivoPush, init called but the phone is not support PUSH");
            BrandReporter.reportEvent("brand_register_failed_callback", BrandReporter.buildParams("vivo", "VivoPush, init called but the phone is not support PUSH"));
            return false;
        }
        try {
            // The SDK is initialized before `turnOnPush`. Success or failure arrives later in
            // `onStateChanged`, not through this method's return value.
            PushClient.getInstance(mApplication).initialize();
            PushClient.getInstance(mApplication).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    PushLogger.logDebug("VivoPush, onStateChanged callback and state=" + state);
                    // State 0 is the success case. Any other value is reported as a registration
                    // failure.
                    if (state == 0) {
                        // The reg id is only fetched and handed to PushManager on Android 6.0 and
                        // above. Older versions report success without an id.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String regId = PushClient.getInstance(mApplication).getRegId();
                            PushLogger.logDebug("VivoPush, onStateChanged callback and regId= " + regId + " SDK_INT >= 6.0 VIVO push enabled");
                            PushManager.instance.setRegistrationIdForVivo(regId);
                            BrandReporter.reportEvent("brand_register_success_callback", BrandReporter.buildParams("vivo", "vivo厂商注册成功，可用"));
                        } else {
                            PushLogger.logDebug("VivoPush, onStateChanged callback and SDK_INT < 6.0 VIVO push disabled");
                            BrandReporter.reportEvent("brand_register_success_callback", BrandReporter.buildParams("vivo", "vivo厂商注册成功,但是SDK_INT < 6.0 VIVO push disabled"));
                        }
                    } else {
                        PushLogger.logDebug("VivoPush, onStateChanged callback but state != 0");
                        BrandReporter.reportEvent("brand_register_failed_callback", BrandReporter.buildParams("vivo", "vivo厂商注册失败， state != 0"));
                    }
                }
            });
        } catch (Exception e) {
            // An SDK exception is reported with its message, and `init` still returns true below.
            e.printStackTrace();
            BrandReporter.reportEvent("brand_register_failed_callback", BrandReporter.buildParams("vivo", e.getMessage()));
        }
        return true;
    }
}
