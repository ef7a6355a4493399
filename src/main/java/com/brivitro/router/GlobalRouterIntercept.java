/*
 * Global hook returning a boolean per url and client; ZRouter adds it to Warehouse.
 */
package com.brivitro.router;

/**
 * 全局拦截
 */
public interface GlobalRouterIntercept {

    boolean onIntercept(String url, ZRouterClient client);

}
