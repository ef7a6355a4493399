/*
 * Singleton front end for collecting monitoring events. Most public methods first check
 * ZMASManager's enable flag, then wrap their arguments in a task object and hand it to
 * ThreadPoolManager. Page-scoped calls fall back to PageNameManager for the module id and page
 * name when these are null, while clearArgs and updateArgs maintain the per-page names and
 * arguments held by PageNameManager and PageArgManager. timeMap keeps start timestamps keyed by
 * page objects or by the APP_ENTER and APP_START markers, so enterPage/leavePage, appEnter/appExit
 * and startUp/startEnd must be called in pairs for a duration task to be sent.
 */
package com.brivitro.framework.zmas.cat;

import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum;
import com.brivitro.framework.zmas.cat.constants.WSCatModel;
import com.brivitro.framework.zmas.cat.page.PageArgManager;
import com.brivitro.framework.zmas.cat.page.PageNameManager;
import com.brivitro.framework.zmas.cat.page.PageRenderingTimeManager;
import com.brivitro.framework.zmas.cat.queue.ThreadPoolManager;
import com.brivitro.framework.zmas.cat.task.CpuTask;
import com.brivitro.framework.zmas.cat.task.CrashTask;
import com.brivitro.framework.zmas.cat.task.CustomTask;
import com.brivitro.framework.zmas.cat.task.DurationModuleTask;
import com.brivitro.framework.zmas.cat.task.DurationTask;
import com.brivitro.framework.zmas.cat.task.EventTask;
import com.brivitro.framework.zmas.cat.task.FpsTask;
import com.brivitro.framework.zmas.cat.task.H5ErrorTask;
import com.brivitro.framework.zmas.cat.task.MemoryTask;
import com.brivitro.framework.zmas.cat.task.NetWorkTask;
import com.brivitro.framework.zmas.cat.task.PageTask;
import com.brivitro.framework.zmas.cat.task.PortalTask;
import com.brivitro.framework.zmas.cat.task.RNErrorTask;
import com.brivitro.framework.zmas.cat.task.StartTask;
import com.brivitro.framework.zmas.cat.task.StartUpModuleTask;
import com.brivitro.framework.zmas.cat.task.StartUpTask;
import com.brivitro.framework.zmas.cat.task.TrackTask;
import com.brivitro.framework.zmas.cat.task.WebSocketTask;
import com.brivitro.framework.zmas.config.ZMASConfigManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.util.HashMap;
import java.util.Map;

/**
 * CAT管理器 各方法提供给外部调用
 */
public class CatManager {

    /**
     * 打上APP_ENTER 标记
     */
    private static final String APP_ENTER = "APP_ENTER";

    /**
     * Key under which startUp records the launch timestamp for the deprecated startUp/startEnd
     * pair.
     */
    private static final String APP_START = "APP_START";

    /**
     * Created lazily by getInstance; the constructor is private.
     */
    private static CatManager mInstance;

    /**
     * Stored as given by setExtraParams and returned as is; this class does not read it.
     */
    private Map<String, Object> extraParams;

    /**
     * 页时间Map
     */
    private final Map<Object, Long> timeMap = new HashMap<>();

    /**
     * Copy of the APP_START timestamp taken in startUp; it stays set after startEnd removes the
     * map entry, so getStartAppTime keeps reporting it.
     */
    private long mStartAppTime;

    private CatManager() {

    }

    /**
     * The instance is created on first use and later calls return the same object.
     */
    public static CatManager getInstance() {
        if (mInstance == null) {
            synchronized (CatManager.class) {
                mInstance = new CatManager();
            }
        }
        return mInstance;
    }

    /**
     * 添加CPU事件
     *
     * @param event   事件名称
     * @param cpu     cpu使用率
     * @param pageArg 页面参数
     */
    public void addCpuEvent(String event, float cpu, Map<String, Object> pageArg) {
        // When CAT is disabled the event is dropped, not held for later.
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new CpuTask(event, cpu, pageArg));
    }

    /**
     * 添加Crash事件
     *
     * @param event     事件名称
     * @param eventArgs 事件参数
     * @param pageArg   页面参数
     */
    public void addCrashEvent(String event, String eventArgs, Map<String, Object> pageArg) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new CrashTask(event, eventArgs, pageArg));
    }

    /**
     * 添加自定义事件
     *
     * @param page      指定页面
     * @param event     事件名称
     * @param eventArgs 事件参数
     */
    @Deprecated
    public void addCustomEvent(Object page, String event, Map<String, Object> eventArgs) {
        // Passing null moduleId and pageName makes the full overload look both up from
        // PageNameManager.
        addCustomEvent(page, event, null, null, eventArgs);
    }

    /**
     * 添加埋点事件
     *
     * @param page      指定页面
     * @param event     事件名称
     * @param eventArgs 事件参数
     */
    @Deprecated
    public void addEvent(Object page, String event, Map<String, Object> eventArgs) {
        addEvent(page, event, null, null, eventArgs);
    }

    /**
     * 添加FPS事件
     *
     * @param event   事件名称
     * @param fps     FPS数据
     * @param pageArg 页面参数
     */
    public void addFpsEvent(String event, float fps, Map<String, Object> pageArg) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new FpsTask(event, fps, pageArg));
    }

    /**
     * 添加 H5 Error 事件
     *
     * @param page      异常页面
     * @param errorArgs 页面参数
     */
    public void addH5ErrorEvent(String page, String event, ErrorLevelEnum levelEnum, Map<String, Object> errorArgs) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new H5ErrorTask(page, event, levelEnum, errorArgs));
    }

    /**
     * 添加内存事件
     *
     * @param event   事件名称
     * @param memory  内存数据
     * @param pageArg 页面参数
     */
    public void addMemoryEvent(String event, float memory, Map<String, Object> pageArg) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new MemoryTask(event, memory, pageArg));
    }

    /**
     * 添加网络事件
     *
     * @param adapterName 绑定代理名
     * @param data        数据
     */
    public void addNetWorkEvent(String adapterName, Map<String, Object> data) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        // The network task receives null as its first argument; only the adapter name and data
        // come from the caller.
        ThreadPoolManager.getThreadPoolManager().addTask(new NetWorkTask(null, adapterName, data));
    }

    /**
     * 添加 页面 事件
     *
     * @param page 指定页面
     */
    public void addPageEvent(Object page, String moduleId, String pageName, long pageStartTime, Map<String, Object>
            eventArgs) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        // Explicit values win; only a null triggers the lookup, so an empty string is passed
        // through unchanged.
        if (null == moduleId) {
            moduleId = PageNameManager.getInstance().getModuleId(page);
        }
        if (null == pageName) {
            pageName = PageNameManager.getInstance().getPageName(page);
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new PageTask(moduleId, pageName, pageStartTime, eventArgs));
    }

    /**
     * 添加门户事件
     *
     * @param url         门户url
     * @param pageCode    门户页面CODE
     * @param elementCode 门户元素CODE
     * @param eventArgs   事件参数
     */
    public void addPortalEvent(String url, String pageCode, String elementCode, Map<String, Object> eventArgs) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new PortalTask(url, pageCode, elementCode, eventArgs));
    }

    /**
     * 添加RN异常事件
     *
     * @param page      发生异常的页面
     * @param errorArgs 异常的内容
     */
    public void addRNErrorEvent(String page, String event, ErrorLevelEnum levelEnum, Map<String, Object> errorArgs) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new RNErrorTask(page, event, levelEnum, errorArgs));
    }

    /**
     * 添加追踪事件
     *
     * @param page      指定页面
     * @param event     事件名称
     * @param eventType 事件类型
     */
    public void addTrackEvent(Object page, String event, String eventType, String moduleId, String pageName, Map<String,
            Object> eventArgs) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        if (null == moduleId) {
            moduleId = PageNameManager.getInstance().getModuleId(page);
        }
        if (null == pageName) {
            pageName = PageNameManager.getInstance().getPageName(page);
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new TrackTask(moduleId, eventType, event, pageName,
                eventArgs));
    }

    /**
     * 添加WebSocket事件
     *
     * @param event   事件名称
     * @param message 事件消息
     * @param model   事件详细信息
     */
    public void addWebSocketEvent(String event, String message, WSCatModel model) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        if (model == null) {
            return;
        }
        // The model is serialized to JSON and parsed back into a generic Map so the task receives
        // plain key-value data; a failed parse drops the event.
        String value = GsonUtil.toJson(model);
        Map<String, Object> data = GsonUtil.parse(value, Map.class);
        if (data == null) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new WebSocketTask(event, message, data));
    }

    /**
     * 应用程序进入
     */
    public void appEnter() {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        // Calling this again before appExit overwrites the earlier timestamp, so the session is
        // measured from the latest call.
        timeMap.put(APP_ENTER, System.currentTimeMillis());
    }

    /**
     * 应用程序退出
     */
    public void appExit() {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        // Without a prior appEnter there is nothing to measure.
        if (!timeMap.containsKey(APP_ENTER)) {
            return;
        }
        long start = timeMap.get(APP_ENTER);
        if (start > 0) {
            // The string round trip returns the same long; e.g. entering at 10,000 and exiting at
            // 70,000 sends a 60,000 ms DurationTask.
            long duration = Long.parseLong(String.valueOf(System.currentTimeMillis() - start));
            // A zero or negative span is discarded.
            if (duration > 0) {
                ThreadPoolManager.getThreadPoolManager().addTask(new DurationTask(duration));
            }
        }
        // Removed even when no task was sent, so the next appEnter starts fresh.
        timeMap.remove(APP_ENTER);
    }

    /**
     * 应用程序启动时间
     *
     * @param duration 启动时长
     */
    public void appStartDuration(long duration) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new StartUpTask(duration));
    }

    /**
     * 清除页面参数
     *
     * @param page 指定页面
     */
    public void clearArgs(Object page) {
        // Runs regardless of the enable flag, so per-page data is cleared even while CAT is off.
        PageNameManager.getInstance().remove(page);
        PageArgManager.getInstance().remove(page);
    }

    /**
     * 进入页面
     *
     * @param page 指定页面
     */
    public void enterPage(Object page) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        if (page == null) {
            return;
        }
        // A repeated enterPage keeps the first timestamp, so the duration covers the whole visit
        // until leavePage.
        if (timeMap.containsKey(page)) {
            return;
        }
        timeMap.put(page, System.currentTimeMillis());
    }

    public Map<String, Object> getExtraParams() {
        return extraParams;
    }

    public void setExtraParams(Map<String, Object> extras) {
        this.extraParams = extras;
    }

    public long getStartAppTime() {
        long time = mStartAppTime;
        // Returns 0 until startUp has stored a positive timestamp.
        return time <= 0 ? 0 : time;
    }

    /**
     * 初始化页面名称管理器
     */
    public void init() {
        // Not guarded by the enable flag.
        PageNameManager.getInstance().init();
    }

    /**
     * 离开页面
     *
     * @param page 指定页面
     */
    public void leavePage(Object page) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        if (page == null) {
            return;
        }
        if (!timeMap.containsKey(page)) {
            return;
        }
        long start = timeMap.get(page);
        if (start > 0) {
            // Name, module, data type, rendering time and arguments are all looked up by the same
            // page object, so updateArgs must run before leavePage for them to be included.
            String moduleId = PageNameManager.getInstance().getModuleId(page);
            String pageName = PageNameManager.getInstance().getPageName(page);
            String pageDataType = PageNameManager.getInstance().getPageDateType(page);
            long duration = Long.parseLong(String.valueOf(System.currentTimeMillis() - start));
            long renderingTime = PageRenderingTimeManager.getInstance().get(page);
            ThreadPoolManager.getThreadPoolManager().addTask(new PageTask(moduleId, pageName, duration,
                    renderingTime, pageDataType, PageArgManager.getInstance().get(page)));
        }
        // Removing the entry lets the next enterPage for this page record a new start.
        timeMap.remove(page);
    }

    public void start() {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new StartTask());
    }

    public void startDuration(String moduleId, long duration) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new StartUpModuleTask(moduleId, duration));
    }

    /**
     * 应用程序结束启动
     */
    @Deprecated
    public void startEnd() {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        if (!timeMap.containsKey(APP_START)) {
            return;
        }
        long start = timeMap.get(APP_START);
        if (start > 0) {
            long duration = Long.parseLong(String.valueOf(System.currentTimeMillis() - start));
            // Launch durations above the maximum from ZMASConfigManager are dropped, as are
            // non-positive ones; e.g. with a maximum of 10,000 ms a 12,000 ms launch is not
            // reported.
            if (duration > 0 && duration <= ZMASConfigManager.getInstance().getCatMaxStartTime()) {
                ThreadPoolManager.getThreadPoolManager().addTask(new StartUpTask(duration));
            }
        }
        timeMap.remove(APP_START);
    }

    /**
     * 应用程序启动时间
     */
    @Deprecated
    public void startUp() {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        timeMap.put(APP_START, System.currentTimeMillis());

        // Also kept outside timeMap so getStartAppTime can report it after startEnd clears the
        // entry.
        mStartAppTime = timeMap.get(APP_START);
    }

    /**
     * 更新页面参数
     *
     * @param page      指定页面
     * @param module    模块
     * @param pageName  页面名称
     * @param eventArgs 事件参数
     */
    public void updateArgs(Object page, String module, String pageName,
                           Map<String, Object> eventArgs) {
        // This overload passes an empty page type; the five-argument overload sets it explicitly.
        PageNameManager.getInstance().updatePage(page, module, pageName, "");
        PageArgManager.getInstance().put(page, eventArgs);
    }

    /**
     * 统计模块的使用时长
     *
     * @param module   模块名
     * @param duration 时长
     */
    public void usageDuration(String module, long duration) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new DurationModuleTask(module, duration));
    }

    /**
     * 添加自定义事件
     *
     * @param page      指定页面
     * @param event     事件名称
     * @param eventArgs 事件参数
     */
    public void addCustomEvent(Object page, String event,
                               String moduleId, String pageName,
                               Map<String, Object> eventArgs) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        // Same fallback as addPageEvent: null values are looked up from the page object.
        if (null == moduleId) {
            moduleId = PageNameManager.getInstance().getModuleId(page);
        }
        if (null == pageName) {
            pageName = PageNameManager.getInstance().getPageName(page);
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new CustomTask(moduleId, event,
                pageName, eventArgs));
    }

    /**
     * 添加埋点事件
     *
     * @param page      指定页面
     * @param event     事件名称
     * @param eventArgs 事件参数
     */
    public void addEvent(Object page, String event,
                         String moduleId, String pageName,
                         Map<String, Object> eventArgs) {
        if (!ZMASManager.getInstance().isEnableCat()) {
            return;
        }
        if (null == moduleId) {
            moduleId = PageNameManager.getInstance().getModuleId(page);
        }
        if (null == pageName) {
            pageName = PageNameManager.getInstance().getPageName(page);
        }
        ThreadPoolManager.getThreadPoolManager().addTask(new EventTask(event, moduleId, pageName, eventArgs));
    }

    /**
     * 添加 H5 Error 事件
     *
     * @param event     事件
     * @param errorArgs 页面参数
     */
    public void addH5ErrorEvent(String event, ErrorLevelEnum levelEnum, Map<String, Object> errorArgs) {
        // A null page is passed to the four-argument overload, which forwards it to H5ErrorTask
        // unchanged.
        addH5ErrorEvent(null, event, levelEnum, errorArgs);
    }

    /**
     * 添加RN异常事件
     *
     * @param event     事件
     * @param errorArgs 异常的内容
     */
    public void addRNErrorEvent(String event, ErrorLevelEnum levelEnum, Map<String, Object> errorArgs) {
        // A null page is passed to the four-argument overload, which forwards it to RNErrorTask
        // unchanged.
        addRNErrorEvent(null, event, levelEnum, errorArgs);
    }

    /**
     * 更新页面参数
     *
     * @param page      指定页面
     * @param module    模块
     * @param pageName  页面名称
     * @param pageType  页面类型
     * @param eventArgs 事件参数
     */
    public void updateArgs(Object page,
                           String module,
                           String pageName,
                           String pageType,
                           Map<String, Object> eventArgs) {
        PageNameManager.getInstance().updatePage(page, module, pageName, pageType);
        PageArgManager.getInstance().put(page, eventArgs);
    }
}
