/*
 * Callback that receives each forwarded router log message with a numeric level.
 */
package com.brivitro.router.log;

/**
 * 日记输出,单独接口留给外部使用
 */
@Deprecated
public interface ZRouterLogInterface {

    void onLog(int level, String msg);
}
