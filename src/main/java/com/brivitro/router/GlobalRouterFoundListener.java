/*
 * Global handler given the url and client; ZRouter.setGlobalRouterFoundListener stores it in
 * Warehouse.
 */
package com.brivitro.router;

/**
 * 全局性的未找到页面的拦截
 */
public interface GlobalRouterFoundListener {

    void notFound(String url, ZRouterClient client);

}
