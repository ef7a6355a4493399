/*
 * Plugs the web-app module into the host through IOriginal, and only init does real work. init
 * prepares storage and the app context, starts the X5 web engine at most once per ConfigHolder,
 * and points the shared API manager at a debug or release gateway. It then creates the offline
 * root directory, registers the router page intercepts and fills the config's extra bridge
 * handlers. The ConfigHolder and WebAppApiManager singletons hold the state this method sets up.
 */
package com.brivitro.framework.webapp.original;

import android.app.Application;

import androidx.annotation.Keep;

import com.tencent.smtt.sdk.QbSdk;
import com.brivitro.framework.net.HttpServiceBuilder;
import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.router.ZRouter;

import router.MiniAppRouterIntercept;
import router.WebAppRouterIntercept;

import storage.StorageManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.util2.AppContext;

import offline.OfflineDirectory;
import offline.OfflineManager;

import config.ConfigHolder;
import webconfig.X5InitCallback;

import webapi.WebAppApiManager;
import webapi.WebAppApiService;

@Keep
public class WebAppOriginal implements IOriginal{
    @Override
    public String getName() {
        return "WebApp";
    }

    /**
     * Accepts and ignores the parameters; nothing here reads them.
     */
    @Override
    public void setConfigParameters(Map<String, Object> parameters) throws Throwable {

    }

    @Override
    public void init(final Application app, String productId, int buildType) throws Throwable {
        ConfigHolder config = ConfigHolder.getInstance();
        // buildType 0 or 1 counts as debug; any other value, for example 2, selects the release
        // gateway below.
        boolean isDebug = buildType == 0 || 1 == buildType;
        StorageManager.instance.init(app);
        AppContext.init(app);
        // X5内核只初始化一次
        synchronized (config) {
            // The flag is tested and set under the ConfigHolder lock, before initX5Environment
            // starts. A second or concurrent init call therefore skips engine setup, even while
            // the first one is still running.
            if (!config.x5Initialized) {
                config.x5Initialized = true;
                HashMap<String, Object> settings = new HashMap<>(2);
                Boolean enabled = Boolean.TRUE;
                settings.put("use_speedy_classloader", enabled);
                settings.put("use_dexloader_service", enabled);
                QbSdk.initTbsSettings(settings);
                X5InitCallback callback = new X5InitCallback(config);
                // Lets the X5 core be fetched over mobile data as well as Wi-Fi.
                QbSdk.setDownloadWithoutWifi(true);
                QbSdk.initX5Environment(app, callback);
            }
        }
        WebAppApiManager apiManager = WebAppApiManager.INSTANCE;
        apiManager.debug = isDebug;
        // Debug builds use a plain-HTTP internal endpoint and the others use the HTTPS gateway.
        // The service is rebuilt on each init call and replaces any earlier one.
        apiManager.apiService = new HttpServiceBuilder(apiManager.debug ? "http://10.9.47.106:8081/" : "https://gateway.example")
                .createService(WebAppApiService.class);
        // 离线化
        File offlineDir = new File(app.getFilesDir(), "zmas/webapp/offline");
        // Creates the offline-directory singleton on first use; its rootDir is reassigned on every
        // init to the files-dir path above.
        if (OfflineDirectory.instance == null) {
            OfflineDirectory.instance = new OfflineDirectory();
        }
        OfflineDirectory offlineDirectory = OfflineDirectory.instance;
        String absolutePath = offlineDir.getAbsolutePath();
        // mkdirs also creates any missing parent directories; an existing directory is left as it
        // is.
        if (!(offlineDirectory.rootDir = new File(absolutePath)).exists()) {
            offlineDirectory.rootDir.mkdirs();
        }

        ZRouter.addGlobalPageIntercept(new MiniAppRouterIntercept(),new WebAppRouterIntercept());
        // the bridge calls the page fragment's own list leaves out (storage set, title, left/right
        // buttons, landscape, ...): handed to every page fragment as the container's extra handlers
        for (Class handler : new Class[]{app.bridge.handler.SetStorageHandler.class, app.bridge.handler.GetStorageHandler2.class,
                app.bridge.handler.SetTitleHandler.class, app.bridge.handler.SetLeftHandler.class, app.bridge.handler.SetRightHandler.class,
                app.bridge.handler.SetCloseHandler.class, app.bridge.handler.SetLandscapeHandler.class, app.bridge.handler.SetNavigationStatusHandler.class,
                app.bridge.handler.SetThemeStyleHandler.class, app.bridge.handler.SetShareMenuHandler.class, app.bridge.handler.ChooseImageHandler.class,
                app.bridge.handler.InvokeBrowserHandler.class, app.bridge.handler.OpenUrlHandler2.class}) {
            // Each handler is stored under its fully qualified class name.
            config.extraHandlers.put(handler.getName(), handler);
        }
        // Called only to obtain the instance; the return value is not used.
        OfflineManager.getInstance();

    }
}
