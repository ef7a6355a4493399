/*
 * Receives the two QbSdk pre-init callbacks. Only the view callback acts, writing one debug log
 * line under the WebApp tag.
 */
package webconfig;

import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;

import config.ConfigHolder;

/**
 * Told by the X5 web core when its setup ends; a core that could not be set up leaves the web
 * views on the system web view (the SDK falls back by itself).
 */
public class X5InitCallback implements QbSdk.PreInitCallback {
    public final ConfigHolder config;

    public X5InitCallback(ConfigHolder config) {
        this.config = config;
    }

    @Override
    public void onCoreInitFinished() {
    }

    @Override
    public void onViewInitFinished(boolean x5Loaded) {
        Log.d("WebApp", "X5 core " + (x5Loaded ? "loaded" : "not loaded, system web view in use"));
    }
}
