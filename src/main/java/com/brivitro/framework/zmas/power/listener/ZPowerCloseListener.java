package com.brivitro.framework.zmas.power.listener;

/**
 * Reports either a finished close through onClose or a failure with a message.
 */
public interface ZPowerCloseListener {

    void onClose();

    void onFail(String message);
}
