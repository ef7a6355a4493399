/*
 * Stand-in for the Baidu OCR SDK licence check (com.baidu.vis.unified.license.AndroidLicenser). The
 * licence stays in force: no licence file or key is accepted here, every authorisation is refused and
 * the status of every algorithm stays unauthorised.
 */
package com.baidu.vis.unified.license;

import android.content.Context;

public class AndroidLicenser {

    public enum ErrorCode {
        SUCCESS, LICENSE_NOT_AUTHORIZED
    }

    private static final AndroidLicenser INSTANCE = new AndroidLicenser();

    public static AndroidLicenser getInstance() {
        return INSTANCE;
    }

    public ErrorCode authFromFile(Context context, String appId, String licenseFilePath, boolean outline, int algorithmId) {
        return ErrorCode.LICENSE_NOT_AUTHORIZED;
    }

    public ErrorCode getAuthStatus(int algorithmId) {
        return ErrorCode.LICENSE_NOT_AUTHORIZED;
    }

    public String getErrorMsg(int algorithmId) {
        return "license not authorized for algorithm " + algorithmId;
    }
}
