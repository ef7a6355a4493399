/*
 * Plugs the window API module into the IOriginal lifecycle: init hands the Application to the
 * ZMASWindowApiManager singleton, and login and logout keep that manager's user info map in step
 * with the signed-in user.
 */
package com.brivitro.framework.zmas.window.api.original;

import android.app.Application;

import androidx.annotation.Keep;

import com.brivitro.framework.original.core.IOriginal;
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo;
import com.brivitro.framework.zmas.base.util.GsonUtil;
import com.brivitro.framework.zmas.window.api.manager.ZMASWindowApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * desc：ZMAS窗口类接口实现
 */
@Keep
public class ZMASWindowApiOriginal implements IOriginal {

    @Override
    public String getName() {
        return "ZMASWindowApi";
    }


    @Override
    public void init(Application application, String key, int channel) throws Throwable {
        // Only the Application is passed on; key and channel are not used here.
        ZMASWindowApiManager.getInstance().init(application);
    }

    @Override
    public void setConfigParameters(Map<String, Object> map) throws Throwable {
    }

    @Override
    public void login(ZOriginalUserInfo userInfo) throws Throwable {
        HashMap<String, Object> userInfoMap = new HashMap<>();
        // Round-trips the user info through JSON so its fields become map entries; if parsing
        // gives null, an empty map is stored instead.
        String json = GsonUtil.toJson(userInfo);
        Map<String, Object> map = GsonUtil.parse(json, Map.class);
        if (map != null) {
            userInfoMap.putAll(map);
        }
        ZMASWindowApiManager.getInstance().setUserInfo(userInfoMap);
    }

    @Override
    public void logout() throws Throwable {
        ZMASWindowApiManager.getInstance().setUserInfo(new HashMap<String, Object>());
    }
}
