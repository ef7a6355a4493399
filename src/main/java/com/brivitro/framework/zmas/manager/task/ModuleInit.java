/*
 * Builds the shared OkHttp client and then starts the framework's feature managers, as one startup
 * task. The constructor reads the network-reporting flag and the module value from ZMASConfig
 * ahead of time. onRun initialises AssetReader with the application and configures an
 * OkHttpClient.Builder with 10-second connect, read and write timeouts, a persistent cookie jar, a
 * retry interceptor, an event-listener factory and a network interceptor. It hands the built
 * client to ZNet, applies the stored module value and reporter flag, then calls init on the
 * feedback, package, cat, file-log and power managers in that order.
 */
package com.brivitro.framework.zmas.manager.task;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;
import com.brivitro.framework.network.RetryIntercepter;
import com.brivitro.framework.network.ZNet;
import com.brivitro.framework.network.cookie.CookieJarImpl;
import com.brivitro.framework.network.cookie.store.PersistentCookieStore;
import com.brivitro.framework.network.https.HttpsUtils;
import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkInterceptor;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkListener;
import com.brivitro.framework.zmas.base.net.interceptor.stetho.NetworkReporterImpl;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.config.ZMASConfig;
import com.brivitro.framework.zmas.feedback.FeedBackManager;
import com.brivitro.framework.zmas.logger.FileLogManager;
import com.brivitro.framework.zmas.manager.ZMASManager;
import com.brivitro.framework.zmas.power.ZPowerManager;
import com.brivitro.framework.zmas.task.ZMASTake;
import com.brivitro.framework.zmas.zpackage.PackageManager;

import java.util.concurrent.TimeUnit;

import asset.AssetReader;

import okhttp3.OkHttpClient;

/**
 * 功能模块初始化
 *
 */
@NBSInstrumented
public class ModuleInit implements ZMASTake {
    // SSL配置
    private final HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(null, null, null);

    // 是否打开网络回调上报
    private final boolean openReporter;

    // 模块配置信息
    private final int modules;

    /**
     * Both values are primitives copied here, so a change made to the config object after
     * construction does not reach onRun.
     */
    public ModuleInit(ZMASConfig config) {
        openReporter = config.isReportNetwork();
        modules = config.getModules();
    }

    @Override
    public void onRun() throws Throwable {
        LogPrintUtil.d("功能模块初始化启动...");

        // AssetReader and the persistent cookie store below both take the same Application
        // instance from ApplicationManager.
        AssetReader.init(ApplicationManager.getInstance().getApplication());

        // 进行网络请求对象的配置
        OkHttpClient.Builder ob =  new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(10000, TimeUnit.MILLISECONDS)
                .writeTimeout(10000, TimeUnit.MILLISECONDS)
                .cookieJar(new CookieJarImpl(new PersistentCookieStore(ApplicationManager.getInstance().getApplication())))
                .addInterceptor(new RetryIntercepter(1))
                .eventListenerFactory(NetworkListener.get())
                .addNetworkInterceptor(new NetworkInterceptor());

        // ob is always an OkHttpClient.Builder here, so the negated instanceof test is false and
        // the client is always produced by NBSOkHttp3Instrumentation.builderInit, never by
        // ob.build().
        OkHttpClient okHttpClient = !(ob instanceof OkHttpClient.Builder) ? ob.build() : NBSOkHttp3Instrumentation.builderInit(ob);

        // ZNet receives the finished client before any of the module and manager steps below run.
        ZNet.initClient(okHttpClient);

        // 进行模块配置
        ZMASManager.getInstance().configModules(modules);

        // 配置是否打开网络上报
        NetworkReporterImpl.getInstance().openReporter(openReporter);

        // 初始化反馈
        FeedBackManager.getInstance().init();
        // 初始化配置发布
        PackageManager.getInstance().init();
        // 初始化猫眼
        CatManager.getInstance().init();
        // 初始化文件日志记录
        FileLogManager.getInstance().init();
        // 初始化耗电核心
        ZPowerManager.getInstance().init();
    }
}
