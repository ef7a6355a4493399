/*
 * Adapts the ZMAS SDK to a pluggable module interface. init builds a ZMASConfig from the app key,
 * the environment and the manager's shared config, then starts ZMAS, and login and logout forward
 * user state to it. Observer and value calls go to the PackageManager singleton: addObserver
 * returns the Observer as an opaque handle, and removeObserver later casts it back. The bundle,
 * cache and offline-resource calls delegate to OriginalDefaults and rethrow its checked failures
 * unchecked.
 */
package com.brivitro.framework.zmas.original;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.OriginalDefaults;
import com.brivitro.framework.original.core.adapter.ZOriginalObserverCallback;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.original.core.config.ZOriginConfig;
import com.brivitro.framework.original.core.config.ZOriginalH5CachePolicy;
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy;
import com.brivitro.framework.zmas.ZMAS;
import com.brivitro.framework.zmas.ZMASFeedback;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.config.ZMASConfig;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.framework.zmas.zpackage.observer.Observer;

import java.util.Map;

public class ZMASOriginal implements IOriginal {
    private final String TAG = "ZMASOriginal";
    @Override
    public String getName() {
        return "ZMAS";
    }

    @Override
    public void init(Application application, String appKey, int environment) throws Throwable {
        // Any environment other than 2 becomes 0 with logging on; for example, environment 1
        // yields environment 0 and enableLog true.
        Log.d(TAG, "ZMASSDK---init");

        // environment 2 is the release environment
        ZMASConfig.Builder builder = new ZMASConfig.Builder()
                .appKey(appKey)
                .environment(environment == 2 ? 2 : 0)
                .enableLog(environment != 2)
                .channel("ZMAS_Default");

        // Without a shared config, the builder keeps its default modules and network reporting,
        // and feedback opinion types are left unset.
        ZOriginConfig originConfig = ZOriginalManager.getInstance().getConfig();
        if(originConfig != null){
            // module bit flags: 4 = cat, 2 = log, 1 = feedback, 8 = network monitor
            int modules = 0;
            // Cat is assigned rather than OR-ed because it is the first flag tested; for example,
            // cat, log and feedback enabled give 4|2|1 = 7, and adding network monitor gives 15.
            if (originConfig.isCatEnable()) {
                modules = 4;
            }
            if(originConfig.isLogEnable()){
                modules |= 2;
            }
            if(originConfig.isFeedBackEnable()){
                modules |= 1;
            }
            if(originConfig.isNetworkMonitorEnable()){
                modules |= 8;
            }
            // Network capture is a separate boolean, independent of the network monitor bit 8.
            builder.modules(modules).reportNetwork(originConfig.isNetCaptureEnable());
            ZMASFeedback.setOpinionTypes(originConfig.getFeedBackList());
        }

        // Building happens only after every optional setting is applied, so ZMAS starts with the
        // complete config.
        ZMAS.init(application, builder.build());
    }

    @Override
    public void login(ZOriginalUserInfo userInfo) throws Throwable {
        // The user info is serialised for the debug log before the null check, so a null user is
        // still logged.
        Log.d(TAG, "ZMASSDK---login " + GsonUtil.toJson(userInfo));
        // A null user is ignored rather than treated as a logout.
        if (userInfo != null) {
            ZMAS.login(userInfo.userId, userInfo.userName, userInfo.userCode, userInfo.siteCode);
        }
    }

    @Override
    public void logout() throws Throwable {
        Log.d(TAG, "ZMASSDK---logout");
        ZMAS.logout();
    }

    @Override
    public void setConfigParameters(Map<String, Object> map) throws Throwable {

    }

    @Override
    public <T> Object addObserver(@NonNull final String appKey, @NonNull final String key, @NonNull final ZOriginalObserverCallback<T> observerCallback) {
        Observer observer = new Observer<Object>(appKey, key) {
            @Override
            public void onChange(Object oldValue, Object newValue) {
                // The callback runs before the change is logged, so a callback that throws skips
                // the log line.
                observerCallback.onChange((T) oldValue, (T) newValue);
                LogPrintUtil.d("Lego_ZMAS_ZPackage", "更新了 " + appKey + " 的 " + key + " 值 " + oldValue + " ==> " + newValue);
            }
        };
        PackageManager.getInstance().addObserver(observer);
        // Callers must keep this handle; it is the only value removeObserver can use to
        // unsubscribe.
        return observer;
    }

    @Override
    public <T> T getValue(@NonNull String appKey, @NonNull String key, @Nullable T defaultValue) {
        return PackageManager.getInstance().getAppValue(appKey, key, defaultValue);
    }

    @Override
    public void removeObserver(@NonNull Object observer) {
        try {
            // A handle that is not an Observer throws ClassCastException here, which is caught and
            // logged instead of propagating.
            PackageManager.getInstance().removeObserver((Observer) observer);
        } catch (Exception e) {
            LogPrintUtil.e("Lego_ZMAS_ZPackage", "removeObserver Error " + e.getMessage());
        }
    }

    @Override
    public void prepareLoadBusinessBundle(String appId) {
        try {
            // Each delegating method passes this adapter so the default implementation can call
            // back into it.
            OriginalDefaults.prepareLoadBusinessBundle(this, appId);
        } catch (Throwable throwable) {
            // sneakyThrow always throws, so no RuntimeException is ever returned; the throw
            // keyword only satisfies Java's rule that the catch block must not complete normally.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void addRNCachePolicy(String cacheKey, final ZOriginalRNCachePolicy zoRNCachePolicy, final String extendInfo) {
        try {
            OriginalDefaults.addRNCachePolicy(this, cacheKey, zoRNCachePolicy, extendInfo);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void cacheReactHostWithAppKey(final String appKey) {
        try {
            OriginalDefaults.cacheReactHostWithAppKey(this, appKey);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void registerOfflineLocalResource(String appKey, String filePath, ZOriginalH5CachePolicy cachePolicy) {
        try {
            OriginalDefaults.registerOfflineLocalResource(this, appKey, filePath, cachePolicy);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same Throwable object propagates unchanged,
        // including checked exceptions.
        throw (T) thrown;
    }
}
