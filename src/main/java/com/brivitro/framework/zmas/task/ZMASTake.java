/*
 * Task for ZMASTakeQueue; anything onRun throws is caught and logged there.
 */
package com.brivitro.framework.zmas.task;

/**
 * 扩展点任务
 */
public interface ZMASTake {
    void onRun() throws Throwable;
}
