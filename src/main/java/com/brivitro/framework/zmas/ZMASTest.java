/*
 * Forwards start and close requests, each with its listener, to the ZPowerManager singleton. All
 * behaviour and callback timing is defined by ZPowerManager.
 */
package com.brivitro.framework.zmas;

import com.brivitro.framework.zmas.power.ZPowerManager;
import com.brivitro.framework.zmas.power.listener.ZPowerCloseListener;
import com.brivitro.framework.zmas.power.listener.ZPowerStartListener;

/**
 * 测试类
 */
public class ZMASTest {

    /**
     * 开启
     */
    public static void start(final ZPowerStartListener listener) {
        ZPowerManager.getInstance().start(listener);
    }

    /**
     * 关闭
     */
    public static void close(final ZPowerCloseListener listener) {
        ZPowerManager.getInstance().close(listener);
    }
}
