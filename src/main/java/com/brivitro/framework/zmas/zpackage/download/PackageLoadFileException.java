/*
 * Failure passed to every load error callback; it always reports the same fixed message and
 * carries no cause.
 */
package com.brivitro.framework.zmas.zpackage.download;

import androidx.annotation.Nullable;

public class PackageLoadFileException extends Exception {

    private static final String LOAD_FILE_FAIL_MSG = "文件加载异常";

    @Nullable
    @Override
    public String getMessage() {
        return LOAD_FILE_FAIL_MSG;
    }
}
