/*
 * One-method contract that is handed a String-keyed HashMap of ApiMeat entries.
 */
package com.brivitro.framework.zmas.window.manager;

import com.brivitro.framework.zmas.window.annotation.ApiMeat;

import java.util.HashMap;

public interface IZMASWindowApi {
    void addApi(HashMap<String, ApiMeat> apiHashMap);
}
