/*
 * Holds six user and organization fields, each read through a plain getter. Each setter returns
 * this, so calls chain. Any field that is never set stays null.
 */
package com.brivitro.framework.webapp.bridge.bean.response;

import androidx.annotation.Keep;

@Keep
public class UserBean {
    private String userCode;
    private String fullname;
    private String nickname;
    private String nodeCode;
    private String nodeName;
    private String deptName;

    /**
     * Because setters return the same instance, new UserBean().setUserCode(a).setFullname(b) fills
     * two fields in one expression.
     */
    public UserBean setDeptName(String deptName) {
        this.deptName = deptName;
        return this;
    }

    public String getDeptName() {
        return deptName;
    }

    public UserBean setNodeName(String nodeName) {
        this.nodeName = nodeName;
        return this;
    }

    public String getNodeName() {
        return nodeName;
    }

    public UserBean setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
        return this;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public UserBean setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public UserBean setFullname(String fullname) {
        this.fullname = fullname;
        return this;
    }

    public String getFullname() {
        return fullname;
    }

    public UserBean setUserCode(String userCode) {
        this.userCode = userCode;
        return this;
    }

    public String getUserCode() {
        return userCode;
    }
}
