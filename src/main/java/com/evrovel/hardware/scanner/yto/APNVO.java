/*
 * Holds one APN (mobile access point) configuration as plain string fields, each starting as an
 * empty string. YTODeviceControler reads every field through its getters to build the JSON text
 * sent with the SET_APN broadcast. A field added here only reaches the device if it is also added
 * to that JSON builder.
 */
package com.evrovel.hardware.scanner.yto;

/**
 * APN实体类
 */
public class APNVO {
    /**
     * Every field is initialised, so a field the caller never sets still appears in the JSON as an
     * empty quoted value rather than as the text null.
     */
    private String apn = "";       //网络名称
    private String authtype = "";  //APN网络的加密类型
    private String current = "";
    /**
     * mcc and mnc are kept as separate strings next to numeric, and nothing here checks that they
     * agree with each other.
     */
    private String mcc = "";
    private String mnc = "";
    private String mmsc = "";
    private String mmsport = "";
    private String mmsproxy = "";
    private String name = "";      //APN网络的名字
    private String numeric = "";   //网络代码
    /**
     * The password is held as a plain string and copied unchanged into the JSON sent with the APN
     * broadcast.
     */
    private String password = "";  //密码
    private String port = "";      //网络端口
    private String proxy = "";     //代理
    private String server = "";
    private String type = "";      //APN网络类型
    private String user = "";      //用户名

    public String getApn() {
        return apn;
    }

    public String getAuthtype() {
        return authtype;
    }

    public String getCurrent() {
        return current;
    }

    public String getMcc() {
        return mcc;
    }

    public String getMmsc() {
        return mmsc;
    }

    public String getMmsport() {
        return mmsport;
    }

    public String getMmsproxy() {
        return mmsproxy;
    }

    public String getMnc() {
        return mnc;
    }

    public String getName() {
        return name;
    }

    public String getNumeric() {
        return numeric;
    }

    public String getPassword() {
        return password;
    }

    public String getPort() {
        return port;
    }

    public String getProxy() {
        return proxy;
    }

    public String getServer() {
        return server;
    }

    public String getType() {
        return type;
    }

    public String getUser() {
        return user;
    }

    /**
     * Setters store the reference as given with no validation. Passing null replaces the initial
     * value, and string concatenation then writes the text null into the JSON for that key.
     */
    public void setApn(String apn) {
        this.apn = apn;
    }

    public void setAuthtype(String authtype) {
        this.authtype = authtype;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMmsc(String mmsc) {
        this.mmsc = mmsc;
    }

    public void setMmsport(String mmsport) {
        this.mmsport = mmsport;
    }

    public void setMmsproxy(String mmsproxy) {
        this.mmsproxy = mmsproxy;
    }

    public void setMnc(String mnc) {
        this.mnc = mnc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumeric(String numeric) {
        this.numeric = numeric;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
