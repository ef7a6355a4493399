/*
 * Forwards a log entry from a window request to two places under the name ZMLog. The level and the
 * JSON form of the data go into a map, which is posted to WebDebugManager tagged with the first
 * container type the context matches, checked in the order WEBAPP, RN, FLUTTER. The same JSON text
 * is also written to the framework logger, with the level turned into an int.
 */
package com.brivitro.framework.zmas.window.api;

import android.text.TextUtils;

import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.debug.WebDebugManager;
import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.log.LogContainerType;
import com.brivitro.framework.zmas.window.api.log.LogType;
import com.brivitro.framework.zmas.window.api.request.ZMASLogBean;
import com.brivitro.framework.zmas.window.container.ZMASWindowType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.HashMap;

/**
 * 设备类，打印日志
 */
@ZMASWindowApi(name = "ZMLog")
public class ZMASLog {

    @ZMASWindowMethod(name = "log")
    public void writeLog(ZMASWindowRequest<ZMASLogBean> request, ZMASWindowApiCallBack<Object> callBack) {
        // The map is built once and shared by whichever debug post is chosen below.
        HashMap<String, Object> logInfo = new HashMap<>();
        logInfo.put("level", request.getParams().level);
        logInfo.put("data", GsonUtil.toJson(request.getParams().data));
        // Only the first matching container is posted to. A context that matches none skips the
        // debug post but is still logged below.
        if (ZMASWindow.checkContainerProtocol(request.getContext(), ZMASWindowType.WEBAPP)) {
            WebDebugManager.getInstance().post(LogContainerType.WEBAPP.getValue(), logInfo);
        } else if (ZMASWindow.checkContainerProtocol(request.getContext(), ZMASWindowType.RN)) {
            WebDebugManager.getInstance().post(LogContainerType.RN.getValue(), logInfo);
        } else if (ZMASWindow.checkContainerProtocol(request.getContext(), ZMASWindowType.FLUTTER)) {
            WebDebugManager.getInstance().post(LogContainerType.FLUTTER.getValue(), logInfo);
        }
        // 1 = warning, 2 = error, 0 = info
        int logType;
        // TextUtils.equals handles null, so a missing level or any unknown level falls through to
        // 0.
        if (TextUtils.equals(request.getParams().level, LogType.WARN.getValue())) {
            logType = 1;
        } else if (TextUtils.equals(request.getParams().level, LogType.ERROR.getValue())) {
            logType = 2;
        } else {
            logType = 0;
        }
        // The fully qualified name is needed because this class has the same simple name as the
        // framework logger.
        com.brivitro.framework.zmas.ZMASLog.log(GsonUtil.toJson(request.getParams().data), null, null, logType);
    }
}
