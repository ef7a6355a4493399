/*
 * Reports a log file upload's outcome: the resulting URL, or failure.
 */
package com.brivitro.framework.zmas.logger;

public interface LogUploadCallBack {
    void onSuccess(String url);

    void onFail();
}
