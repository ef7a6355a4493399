/*
 * Holds the SDK's one shared instance, its init state, app and user identity fields, and the
 * on/off answers for each monitoring module. init checks its input, records config values, marks
 * the SDK initialised and queues the startup tasks. Each isEnable… method then combines three
 * conditions: init has passed its checks, the matching switch from ZMASConfigManager is on, and
 * the local switch set by configModules is on. The numeric getters read ZMASConfigManager rather
 * than the DEFAULT constants declared here. login and logout flush the logger and then set or
 * clear the user fields, and the two domain checks match a domain against lists held by
 * ZMASConfigManager.
 */
package com.brivitro.framework.zmas.manager;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.app.ApplicationManager;
import com.brivitro.framework.zmas.base.util.LogPrintUtil;
import com.brivitro.framework.zmas.cat.net.TrackNetHelper;
import com.brivitro.framework.zmas.config.ZMASConfig;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.config.ZMASEnvironmentType;
import com.brivitro.framework.zmas.logger.LoggerManager;
import com.brivitro.framework.zmas.manager.task.AppAccessPath;
import com.brivitro.framework.zmas.manager.task.AppActivityLifeCycleRegister;
import com.brivitro.framework.zmas.manager.task.AppRenderingTime;
import com.brivitro.framework.zmas.manager.task.Crash;
import com.brivitro.framework.zmas.manager.task.ForegroundListener;
import com.brivitro.framework.zmas.manager.task.ModuleInit;
import com.brivitro.framework.zmas.manager.task.PageRenderingTime;
import com.brivitro.framework.zmas.manager.task.RefreshConfig;
import com.brivitro.framework.zmas.manager.task.Timer;
import com.brivitro.framework.zmas.task.ZMASTakeQueue;
import com.brivitro.framework.zmas.zpackage.PackageManager;

import java.util.List;

/**
 * ZMAS管理者
 */
public class ZMASManager {

    /**
     * 核心模块启动默认开关
     */
    public static final boolean ZMAS_ENABLE_DEFAULT = true;

    /**
     * Crash异常模块启动默认开关
     */
    public static final boolean ZMAS_CRASH_ENABLE_DEFAULT = true;

    /**
     * CAT模块启动默认开关
     */
    public static final boolean ZMAS_CAT_ENABLE_DEFAULT = true;

    /**
     * Feedback模块启动默认开关
     */
    public static final boolean ZMAS_FEEDBACK_ENABLE_DEFAULT = true;

    /**
     * Log模块启动默认开关
     */
    public static final boolean ZMAS_LOG_ENABLE_DEFAULT = true;

    /**
     * LogCat模块启动默认开关
     */
    public static final boolean ZMAS_LOG_CAT_ENABLE_DEFAULT = true;

    /**
     * LogFile模块启动默认开关
     */
    public static final boolean ZMAS_LOG_FILE_ENABLE_DEFAULT = false;

    /**
     * 网络模块启动默认开关
     */
    public static final boolean ZMAS_NETWORK_REPORTER_DEFAULT = true;

    /**
     * 定时任务周期默认值
     */
    public static final long ZMAS_TIMER_DEFAULT = 4 * 60 * 1000L;

    /**
     * App启动耗时上报的最大值
     */
    public static final long ZMAS_CAT_MAX_STARTTIME_DEFAULT = 20 * 1000;

    /**
     * CAT最大存储数量
     */
    public static final long ZMAS_CAT_MAX_STORE_NUMBER_DEFAULT = 2 * 1000;

    /**
     * CAT最大存储时长
     */
    public static final long ZMAS_CAT_MAX_STORE_TIME_DEFAULT = 4 * 60 * 1000;

    /**
     * CAT每次上传的条数
     */
    public static final long ZMAS_CAT_UPLOAD_NUMBER_DEFAULT = 100;

    /**
     * CAT上传触发的条数
     */
    public static final long ZMAS_CAT_UPLOAD_TIRGGER_NUMBER_DEFAULT = 100;

    /**
     * CAT上传重试次数
     */
    public static final long ZMAS_CAT_UPLOAD_RETRY_COUNT_DEFAULT = 5;

    /**
     * CAT上传的域名地址
     */
    public static String ZMAS_CAT_UPLOAD_HOST_DEFAULT() {
        // Computed on each call from TrackNetHelper instead of being held as a constant, so it
        // returns whatever URL that helper gives at the moment of the call.
        return TrackNetHelper.getInstance().getNetUrl();
    }

    /**
     * CAT连续超时几次之后，系统自动停用CAT服务
     */
    public static final long ZMAS_CAT_SERVICE_FAIL_COUNT_DEFAULT = 5;

    /**
     * Static, so the once-only guard in init holds across the whole process; volatile, so the
     * value written in init is seen by threads that later call isEnable or the module switches.
     */
    private static volatile boolean hasInit = false;

    private static ZMASManager manager;

    /**
     * Created lazily on the first call; until init, configModules or login run, every field keeps
     * its declared default, so all module switches start on except through isEnable, which stays
     * false.
     */
    public static ZMASManager getInstance() {
        if (manager == null) {
            manager = new ZMASManager();
        }
        return manager;
    }

    private ZMASManager() {
    }

    /**
     * 应用Key
     */
    private String appKey;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * RN的AppKey
     */
    private String zgpRnAppKey;

    /**
     * 是否开启CAT模块使用
     */
    private boolean catEnable = ZMAS_CAT_ENABLE_DEFAULT;

    /**
     * 是否开启反馈模块使用
     */
    private boolean feedbackEnable = ZMAS_FEEDBACK_ENABLE_DEFAULT;

    /**
     * 是否开启App日志模块使用
     */
    private boolean logEnable = ZMAS_ENABLE_DEFAULT;

    /**
     * 是否开启网络模块
     */
    private boolean networkReporterEnable = ZMAS_NETWORK_REPORTER_DEFAULT;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户姓名
     */
    private String userName;

    /**
     * 用户工号
     */
    private String userCode;

    /**
     * 站点编号
     */
    private String siteCode;

    /**
     * 运行环境
     */
    @ZMASEnvironmentType
    private int environment;

    /**
     * 清理缓存文件
     */
    public void clearCache() {
        // Nothing is cleared until init has run and ZMASConfigManager reports ZMAS as enabled.
        if (!isEnable()) {
            return;
        }
        PackageManager.getInstance().clearCache();
    }

    /**
     * 按位配置模块开关：1 反馈，2 日志，4 CAT，8 网络
     */
    public void configModules(int modules) {
        // Each switch comes from its own bit, and all four are overwritten on every call, so a bit
        // left out turns that module off. Example: modules = 6 (binary 0110) gives 6&4=4 so CAT
        // on, 6&1=0 feedback off, 6&2=2 log on, 6&8=0 network off; modules = 0 turns all four off.
        catEnable = (modules & 4) == 4;
        feedbackEnable = (modules & 1) == 1;
        logEnable = (modules & 2) == 2;
        networkReporterEnable = (modules & 8) == 8;
    }

    /**
     * @return 应用Key
     */
    public String getAppKey() {
        return appKey;
    }

    /**
     * @return App启动耗时上报的最大值
     */
    public long getCatMaxStartTime() {
        // This getter and the other CAT and timer getters read ZMASConfigManager each time, so
        // they return its current values and not the DEFAULT constants above.
        return ZMASConfigManager.getInstance().getCatMaxStartTime();
    }

    /**
     * @return CAT允许的最大存储量
     */
    public long getCatMaxStoreNumber() {
        return ZMASConfigManager.getInstance().getCatMaxStoreNumber();
    }

    /**
     * @return CAT允许的最大存储时长
     */
    public long getCatMaxStoreTime() {
        return ZMASConfigManager.getInstance().getCatMaxStoreTime();
    }

    /**
     * @return CAT允许的超时次数
     */
    public long getCatServiceFailCount() {
        return ZMASConfigManager.getInstance().getCatServiceFailCount();
    }

    /**
     * @return CAT上传域名
     */
    public String getCatUploadHost() {
        return ZMASConfigManager.getInstance().getCatUploadHost();
    }

    /**
     * @return CAT单次上传数量
     */
    public long getCatUploadNumber() {
        return ZMASConfigManager.getInstance().getCatUploadNumber();
    }

    /**
     * @return CAT上传接口请求重试次数
     */
    public long getCatUploadRetryCount() {
        return ZMASConfigManager.getInstance().getCatUploadRetryCount();
    }

    /**
     * @return CAT触发上传条数数量
     */
    public long getCatUploadTirggerNumber() {
        return ZMASConfigManager.getInstance().getCatUploadTirggerNumber();
    }

    /**
     * @return 获取渠道名称
     */
    public String getChannelName() {
        return channelName;
    }

    /**
     * @return 获取站点编码
     */
    public String getSiteCode() {
        return siteCode;
    }

    /**
     * @return 获取用户工号
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * @return 获取用户ID
     */
    public String getUserId() {
        return userId;
    }

    /**
     * @return 获取用户姓名
     */
    public String getUserName() {
        return userName;
    }

    /**
     * @return 获取定时任务周期
     */
    public long getZMASTimerPeriod() {
        return ZMASConfigManager.getInstance().getZMASTimerPeriod();
    }

    /**
     * @return 获取RN的AppKey
     */
    public String getZgpRnAppKey() {
        return zgpRnAppKey;
    }

    /**
     * 初始化
     */
    public void init(Application application, ZMASConfig config) {

        // 参数校验
        if (config == null) {
            // A null config leaves the SDK uninitialised: hasInit stays false, so every isEnable
            // check keeps returning false and a later call with a real config can still
            // initialise.
            return;
        }

        // 判断是否已经初始化
        if (hasInit) {
            // Every call after the first one that got past the null check returns here, so
            // settings from any later config are ignored.
            return;
        }

        // 设置是否显示Log
        LogPrintUtil.enable(config.isEnableLog());

        // 设置当前已经初始化成功
        hasInit = true;

        // 初始化ZMASApp
        ApplicationManager.getInstance().initApplication(application);

        // 打印初始化信息
        LogPrintUtil.d("init --> " + config.toString());

        // 记录参数信息
        this.appKey = config.getAppKey();
        this.channelName = config.getChannel();
        // Stored for isRelease; the Crash task added below takes the environment straight from
        // config. Tasks are added to the queue in the listed order, with the lifecycle register
        // added ahead of the tasks that attach activity listeners.
        this.environment = config.getEnvironment();

        // 启动任务队列
        ZMASTakeQueue.getInstance()
                .addTask(new ModuleInit(config))    // 核心模块初始化
                .addTask(new AppActivityLifeCycleRegister(application)) // 页面生命周期监听
                .addTask(new AppRenderingTime())    // 应用渲染耗时
                .addTask(new ForegroundListener())  // 前后台监听
                .addTask(new RefreshConfig())       // 刷新配置数据
                .addTask(new AppAccessPath())       // 应用访问路径
                .addTask(new PageRenderingTime())   // 页面渲染耗时
                .addTask(new Timer())
                .addTask(new Crash(application, config.getEnvironment()))   // 捕获异常
                .run();
    }

    /**
     * Crash的开关供操作
     */
    public boolean isCrashEnable() {
        // Crash capture is gated by logEnable, bit 2 of configModules, rather than by its own bit,
        // so clearing bit 2 turns off crash capture along with LogCat, file and app logging.
        return isEnable()
                && ZMASConfigManager.getInstance().isCrashEnable()
                && logEnable;
    }

    /**
     * ZMAS的开关供使用
     */
    public boolean isEnable() {
        // Base gate for every module switch: false before init has passed its checks, and false
        // whenever ZMASConfigManager reports ZMAS as disabled.
        return hasInit && ZMASConfigManager.getInstance().isZMASEnable();
    }

    /**
     * CAT开关供操作
     */
    public boolean isEnableCat() {
        // Same three-part test as the other module switches: the SDK is enabled, the CAT switch
        // from ZMASConfigManager is on, and bit 4 was set in the last configModules call.
        return isEnable()
                && ZMASConfigManager.getInstance().isCatEnable()
                && catEnable;
    }

    /**
     * LogCat开关供日志使用
     */
    public boolean isEnableCatLog() {
        return isEnable()
                && ZMASConfigManager.getInstance().isLogCatEnable()
                && logEnable;
    }

    /**
     * Feedback的开关
     */
    public boolean isEnableFeedback() {
        return isEnable()
                && ZMASConfigManager.getInstance().isFeedbackEnable()
                && feedbackEnable;
    }

    /**
     * 文件Log的采集开关
     */
    public boolean isEnableFileLog() {
        return isEnable()
                && ZMASConfigManager.getInstance().isLogFileEnable()
                && logEnable;
    }

    /**
     * Log的采集开关
     */
    public boolean isEnableLog() {
        return isEnable()
                && ZMASConfigManager.getInstance().isLogEnable()
                && logEnable;
    }

    /**
     * 网络模块开关
     */
    public boolean isEnableNetworkReporter() {
        return isEnable()
                && ZMASConfigManager.getInstance().isZMASNetworkReporterEnable()
                && networkReporterEnable;
    }

    /**
     * @return 判断是否是正式环境
     */
    public boolean isRelease() {
        // Only environment value 2 counts as release, while the Crash task treats 0 and 1 as
        // debug. The field stays 0 until init stores the config value.
        return this.environment == 2;
    }

    /**
     * 登记用户
     */
    public void login(@NonNull String userId, @NonNull String userName, @NonNull String userCode, @NonNull String siteCode) {
        // 刷新日志
        LoggerManager.getInstance().flush();
        // The logger is flushed before the fields change, so the flush runs while the previous
        // user values are still held.
        this.userId = userId;
        this.userName = userName;
        this.userCode = userCode;
        this.siteCode = siteCode;
    }

    /**
     * 用户登出
     */
    public void logout() {
        // 刷新日志
        LoggerManager.getInstance().flush();

        // All four user fields are cleared together, so each user getter returns null until the
        // next login.
        this.userId = null;
        this.userName = null;
        this.userCode = null;
        this.siteCode = null;
    }

    /**
     * 判断一个域名，是否在网络黑名单范围中
     *
     * @param domain 待判断的域名
     * @return true：在网络黑名单中
     */
    public boolean networkDomainBlack(String domain) {
        // 参数校验
        if (TextUtils.isEmpty(domain)) {
            // An empty or null domain counts as blacklisted without the list being read.
            return true;
        }

        // 判断模块是否启动
        if (!isEnable()) {
            // Before init, or while ZMAS is switched off, every domain counts as blacklisted.
            return true;
        }

        return compareDomain(ZMASConfigManager.getInstance().getNetworkDomainBlackList(), domain);
    }

    /**
     * 判断一个域名，是否能在网络域名中找到映射
     *
     * @param domain 待判断的域名
     * @return true 能映射到
     */
    public boolean networkDomainMap(String domain) {
        // 参数校验
        if (TextUtils.isEmpty(domain)) {
            // As in networkDomainBlack, empty input and a disabled SDK both return true, which
            // here means the domain counts as mapped.
            return true;
        }

        // 判断是否已经启动
        if (!isEnable()) {
            return true;
        }

        return compareDomain(ZMASConfigManager.getInstance().getNetworkDomainMapList(), domain);
    }

    /**
     * 判断一个当前的域名是否能够在列表中查询到，如果查询到返回true，反之false；域名为空时返回true
     *
     * @param domainList 待比较的域名列表
     * @param domain     待比较的域名
     */
    private boolean compareDomain(List<String> domainList, String domain) {
        // Repeats the callers' empty check, so a direct call with an empty domain also returns
        // true.
        if (TextUtils.isEmpty(domain)) {
            return true;
        }

        // A null or empty list matches nothing, so the method falls through to false.
        if (domainList != null && domainList.size() > 0) {
            for (int i = 0; i < domainList.size(); i++) {
                // Whole-string comparison that ignores case: an entry differing only in letter
                // case matches, but neither a subdomain of an entry nor a longer host containing
                // one does.
                if (domain.equalsIgnoreCase(domainList.get(i))) {
                    return true;
                }
            }
        }

        // 默认返回false
        return false;
    }

    /**
     * 设置ZgpRnAppKey
     *
     * @param zgpRnAppKey zgpRnAppKey
     */
    public void setZgpRnAppKey(String zgpRnAppKey) {
        // Stored exactly as given, with no null or empty check, and returned unchanged by
        // getZgpRnAppKey.
        this.zgpRnAppKey = zgpRnAppKey;
    }

}
