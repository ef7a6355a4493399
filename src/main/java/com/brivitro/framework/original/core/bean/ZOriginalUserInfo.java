/*
 * Plain mutable holder for four strings set through the constructor; toString prints them, labels
 * siteCode as site, and shows a null field as the text null.
 */
package com.brivitro.framework.original.core.bean;

public class ZOriginalUserInfo {

    public String userId;
    public String userCode;
    public String userName;
    public String siteCode;

    public ZOriginalUserInfo(String userId, String userCode, String userName, String siteCode) {
        this.userId = userId;
        this.userCode = userCode;
        this.userName = userName;
        this.siteCode = siteCode;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "userId='" + userId + '\'' +
                ", userCode='" + userCode + '\'' +
                ", userName='" + userName + '\'' +
                ", site='" + siteCode + '\'' +
                '}';
    }
}
