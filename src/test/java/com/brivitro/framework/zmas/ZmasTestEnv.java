/*
 * Restarts the SDK's statically held managers for each Robolectric test so every test sees what a
 * fresh process would. reset clears, by reflection, each non-final static field whose type is its
 * own class and each static boolean named hasInit. start and startInApp reset a list of classes,
 * install in ZNet an HTTP client that rewrites calls to hosts ending in .example to the gateway
 * stub, and only then run the init, so the managers are created against that client. start also
 * owns the static gateway, stopping any earlier one, and stop releases it.
 */
package com.brivitro.framework.zmas;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.original.core.app.life.AppActivityLifeCycleListener;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.net.interceptor.data.IDataPoolHandleImpl;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkReporterImpl;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.cat.db.AppDatabase;
import com.brivitro.framework.zmas.cat.db.DBManager;
import com.brivitro.framework.zmas.cat.db.UpLoadManager;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.feedback.FeedBackManager;
import com.brivitro.framework.zmas.logger.FileLogManager;
import com.brivitro.framework.zmas.logger.LoggerManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.original.ZMASOriginal;
import com.brivitro.framework.zmas.task.ZMASTakeQueue;
import com.brivitro.framework.zmas.zpackage.PackageManager;
import com.brivitro.framework.zmas.feedback.shot.ScreenShotManager;
import com.brivitro.framework.zmas.power.ZPowerManager;
import com.brivitro.framework.original.core.ZOriginalManager;
import com.brivitro.framework.original.core.config.ZOriginalEnvironmentType;
import app.init.ReactNativeInitTask;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.function.BooleanSupplier;

import gateway.Gateway;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The ZMAS SDK as the app starts it, for each test: one gateway stub on 127.0.0.1 for all the
 * SDK's hosts (the HTTP client handed to ZNet sends every call to an *.example host there), and ZMAS initialised
 * through its module entry on this test's application.
 */
public final class ZmasTestEnv {

    public static final String APP_KEY = "jointdist";

    /**
     * Shared across tests: start replaces it and stop clears it, so at most one stub started here
     * runs at a time.
     */
    public static Gateway gateway;

    private ZmasTestEnv() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the gateway and the SDK afresh on this test's application. */
    public static Gateway start() throws Throwable {
        // A stub left running by a test that never called stop is shut first.
        if (gateway != null) {
            gateway.stop();
        }
        gateway = new Gateway();
        // Port 0 lets the stub bind a free port, and the address start returns becomes the target
        // of the rewrite.
        HttpUrl target = HttpUrl.get(gateway.start(0));
        // the SDK keeps its managers in statics; a test's application is new, so they start over
        // (ZOriginalManager too: an app started by an earlier test leaves its config there, which ZMAS would read)
        reset(ZOriginalManager.class, ZNet.class, ZMASManager.class, ApplicationManager.class, ZMASTakeQueue.class, ZMASConfigManager.class,
                AppDatabase.class, DBManager.class, UpLoadManager.class, CatManager.class, PackageManager.class,
                FeedBackManager.class, FileLogManager.class, LoggerManager.class, AppActivityLifeCycleListener.class);
        // Recording is reset before init, so no listener or record left by an earlier test sees
        // this test's calls.
        resetNetworkRecording();
        // The client must be in place before init, so requests made while the SDK initialises are
        // already redirected.
        routeTo(target);
        new ZMASOriginal().init(app(), APP_KEY, 0);
        return gateway;
    }

    /**
     * For tests of the whole app (AppTestRule): the framework modules started again as the app's start task
     * (ReactNativeInitTask) starts them, on this test's application (their statics outlive the previous test's),
     * with the SDK's hosts answered by the gateway stub at baseUrl.
     */
    public static void startInApp(String baseUrl) throws Throwable {
        // A wider list than in start: the router, screenshot and power managers are reset as well;
        // no stub is created here, the caller's baseUrl is the target.
        reset(ZOriginalManager.class, com.brivitro.router.ZRouter.class, ScreenShotManager.class, ZPowerManager.class, ZNet.class, ZMASManager.class,
                ApplicationManager.class, ZMASTakeQueue.class, ZMASConfigManager.class, AppDatabase.class, DBManager.class,
                UpLoadManager.class, CatManager.class, PackageManager.class, FeedBackManager.class, FileLogManager.class,
                LoggerManager.class, AppActivityLifeCycleListener.class);
        routeTo(HttpUrl.get(baseUrl));
        // Initialises through ZOriginalManager with the start task's app key and the PRO
        // environment.
        ZOriginalManager.getInstance().init(app(), ReactNativeInitTask.RN_APP_KEY, ZOriginalEnvironmentType.PRO);
    }

    /**
     * Every request to a host ending in .example keeps its path, query, method and body but goes
     * over plain http to the stub's host and port; for example, a call over https to api.example
     * with path /a?b=1 reaches the stub at /a?b=1. Other hosts, including one named exactly
     * example, pass through untouched.
     */
    private static void routeTo(HttpUrl target) {
        ZNet.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            if (!request.url().host().endsWith(".example")) {
                return chain.proceed(request);
            }
            HttpUrl url = request.url().newBuilder().scheme("http").host(target.host()).port(target.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        }).build());
    }

    /**
     * Network recording as a fresh process has it: reporter switch off, no listener registered (an earlier
     * test's debug tools may have left theirs), no recorded calls.
     */
    public static void resetNetworkRecording() throws ReflectiveOperationException {
        NetworkReporterImpl.getInstance().openReporter(false);
        // The listener list is private, so it is reached by reflection and cleared in place, which
        // keeps the reporter instance itself.
        Field listeners = NetworkReporterImpl.class.getDeclaredField("networkInfoListeners");
        listeners.setAccessible(true);
        ((java.util.List<?>) listeners.get(NetworkReporterImpl.getInstance())).clear();
        IDataPoolHandleImpl.getInstance().clearDataPool();
    }

    public static void stop() {
        // Does nothing when no stub is running; clearing the field lets the next start skip its
        // stop.
        if (gateway != null) {
            gateway.stop();
            gateway = null;
        }
    }

    /**
     * Only static, non-final fields are touched: a field whose type is exactly the class itself is
     * set to null, dropping a held instance, and a static boolean named hasInit is set to false.
     * Fields of other types, including subtypes or interfaces of the class, keep their values, and
     * classes are reset in the order given.
     */
    public static void reset(Class<?>... classes) throws IllegalAccessException {
        for (Class<?> c : classes) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                if (f.getType() == c) {
                    f.set(null, null);
                } else if (f.getType() == boolean.class && f.getName().equals("hasInit")) {
                    f.set(null, false);
                }
            }
        }
    }

    /** Runs the main looper until the condition holds (work goes on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        com.welretro.jointdist.testing.AppTestRule.waitFor(condition);
    }
}
