/*
 * Holds the logged-in user as stored in the app config: credentials, tokens, profile text and a
 * few numbers. AgoraManager reads it with getConfig(Staff.class), using agoraAppId to create its
 * client and name and id as the caller and channel in call invitations. Only some fields have
 * setters; the rest can be filled from outside only by reflection, as a JSON parser does.
 */
package com.drasavex.zongzhi.main.domain;

/**
 * 登录用户
 */
public class Staff {
    /**
     * Every String field starts as an empty string, so a Staff built with new returns "" rather
     * than null from its getters; a check for a missing value must test isEmpty, not null.
     */
    private String id = "";
    private String loginName = "";
    private String password = "";
    private String access_token = "";
    private String refresh_token = "";
    private String mobile = "";
    private String name = "";
    private String sex = "";
    private String head = "";
    private String yongHLB = "";
    private String climecode = "";
    private String climename = "";
    private String danWMCh = "";
    private String siteId = "";
    private String shiPRH = "";
    private String zhiHZhLLDT = "";
    private String agoraAppId = "";
    private String statusCode = "";
    private String errorMessage = "";
    /**
     * bfxz and czfgl read 0, and login_time 0, until something sets them.
     */
    private int bfxz;
    private int czfgl;
    private long login_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getYongHLB() {
        return yongHLB;
    }

    public String getClimecode() {
        return climecode;
    }

    public String getClimename() {
        return climename;
    }

    public String getDanWMCh() {
        return danWMCh;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getShiPRH() {
        return shiPRH;
    }

    public String getZhiHZhLLDT() {
        return zhiHZhLLDT;
    }

    public String getAgoraAppId() {
        return agoraAppId;
    }

    public void setAgoraAppId(String agoraAppId) {
        this.agoraAppId = agoraAppId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getBfxz() {
        return bfxz;
    }

    public int getCzfgl() {
        return czfgl;
    }

    public void setLogin_time(long login_time) {
        this.login_time = login_time;
    }
}
