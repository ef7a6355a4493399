package com.brivitro.framework.zmas.power.listener;

/**
 * Reports either a successful start through onStart or a failure with a message.
 */
public interface ZPowerStartListener {

    void onStart();

    void onFail(String message);
}
