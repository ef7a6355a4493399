/*
 * Contract for code that fills a shared map from route keys to RouterMeat entries.
 */
package com.brivitro.router;

import com.brivitro.router.annotation.RouterMeat;

import java.util.HashMap;

/**
 * 向路由表中添加路由
 */
public interface IRouter {

    void addRouter(HashMap<String, RouterMeat> routerMap);

}
