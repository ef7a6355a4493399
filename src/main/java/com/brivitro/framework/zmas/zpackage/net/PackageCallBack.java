/*
 * Receives a version query's outcome: the result map or a failure message.
 */
package com.brivitro.framework.zmas.zpackage.net;

import java.util.Map;

public interface PackageCallBack {
    void onResult(Map<String, Object> result);


    void onFail(String message);
}
