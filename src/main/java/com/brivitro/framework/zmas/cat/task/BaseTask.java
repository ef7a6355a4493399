/*
 * Base of the task classes that produce a Track. The constructor snapshots user, page path,
 * device, network and app fields into a fresh data map. call() later lets the subclass add its own
 * entries through initData, then copies everything into a new Track with a generated message id.
 * Because initData runs after the base keys are set, a subclass entry under the same key replaces
 * the base value.
 */
package com.brivitro.framework.zmas.cat.task;

import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.AppUtil;
import com.brivitro.framework.zmas.base.util.DeviceUtil;
import com.brivitro.framework.zmas.base.util.NetworkUtil;
import com.brivitro.framework.zmas.base.util.UuidUtil;
import com.brivitro.framework.zmas.cat.CatManager;
import com.brivitro.framework.zmas.cat.db.entity.Track;
import com.brivitro.framework.zmas.cat.page.PagePathManager;
import com.brivitro.framework.zmas.manager.ZMASManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * 异步任务
 *
 */
abstract class BaseTask implements Callable<Track> {
    public final String moduleId;
    public final String metricKey;
    public final String type;
    /**
     * Used in place of a null or empty moduleId; the substituted value is what goes into data and
     * into the Track.
     */
    public final String defaultModuleId = "_default";
    public final Map<String, Object> data;
    /**
     * Time the task is constructed, not when call() runs; subclasses may reassign it before
     * call(), and it feeds both reportTime and the hour part of messageId.
     */
    public long time = System.currentTimeMillis();
    public String userId;
    public String userName;
    public String userCode;

    public BaseTask(String moduleId, String metricKey, String type, Map<String, Object> params) {

        this.moduleId = TextUtils.isEmpty(moduleId) ? defaultModuleId : moduleId;
        this.metricKey = metricKey;
        this.userId = ZMASManager.getInstance().getUserId();
        this.userName = ZMASManager.getInstance().getUserName();
        this.userCode = ZMASManager.getInstance().getUserCode();
        this.type = type;
        this.data = new HashMap<>();

        if (params == null) {
            params = new HashMap<>();
        }
        Map<String, Object> map = CatManager.getInstance().getExtraParams();
        // When params is non-null, the extra params are written into the caller's own map before
        // it is copied.
        if (map != null) {
            params.putAll(map);
        }
        // This order sets precedence: extra params replace same-named caller params, and the fixed
        // keys below replace both.
        this.data.putAll(params);
        this.data.put("path", PagePathManager.getInstance().getPath());
        this.data.put("userId", ZMASManager.getInstance().getUserId());
        this.data.put("userName", ZMASManager.getInstance().getUserName());
        this.data.put("userCode", ZMASManager.getInstance().getUserCode());
        this.data.put("moduleId", this.moduleId);
        this.data.put("net", NetworkUtil.getNetworkState());
        this.data.put("systemVersion", DeviceUtil.getSystemVersion());
        this.data.put("device", DeviceUtil.getBrandModel());
        this.data.put("deviceId", DeviceUtil.getDeviceId());
        this.data.put("appKey", ZMASManager.getInstance().getAppKey());
        this.data.put("channel", ZMASManager.getInstance().getChannelName());
        this.data.put("version", AppUtil.getVersion());
    }

    @Override
    public Track call() throws Exception {

        initData(data);

        Track track = new Track();
        // Math.random() is in [0,1), so random ranges from 100 to 999.
        int random = (int) (Math.random() * 900) + 100;
        // Hour bucket example: time 7,200,000 ms / 3,600,000 = 2, so the id ends in -2-<random>.
        String messageId = ZMASManager.getInstance().getAppKey() + "-" + UuidUtil.getShortUuid() + "-" + time / (60 * 60 * 1000L) + "-" + random;
        track.setMessageId(messageId);
        track.setModuleId(moduleId);
        track.setType(type);
        track.setMetricKey(metricKey);
        track.setReportTime(time);
        track.setData(data);
        // The fields, not the data map, feed these setters, so a subclass that reassigns them
        // after the base constructor changes only the Track values.
        track.setUserName(userName);
        track.setUserId(userId);
        track.setUserCode(userCode);
        return track;
    }

    /**
     * 设置数据
     *
     * @param data Map<String,Object>
     */
    public abstract void initData(Map<String, Object> data);
}
