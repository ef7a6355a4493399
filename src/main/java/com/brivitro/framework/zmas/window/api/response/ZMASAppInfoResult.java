/*
 * Result holder for app information: version, build version, name and bundle id.
 */
package com.brivitro.framework.zmas.window.api.response;

/**
 * AppInfo 的返回结果
 * */
public class ZMASAppInfoResult {
    public String version;
    public String buildVersion;
    public String name;
    public String bundleId;

    /**
     * Each field is wrapped in single quotes; a null field prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "ZMASAppInfoResult{" + "version='" + version + '\'' + ", "
                + "buildVersion='" + buildVersion + '\'' + ", name='" + name +
                '\'' + ", bundleId='" + bundleId + '\'' + '}';
    }
}
