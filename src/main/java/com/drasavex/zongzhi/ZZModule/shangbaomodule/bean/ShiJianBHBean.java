/*
 * Serializable holder for three string values (shiJID, climecode and folder), each read and
 * written through a plain getter and setter with no checks, so unset values stay null.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

import java.io.Serializable;

/**
 * 事件编号
 *
 */

public class ShiJianBHBean implements Serializable {

    private String shiJID;
    private String climecode;
    private String folder;

    public String getShiJID() {
        return shiJID;
    }

    public void setShiJID(String shiJID) {
        this.shiJID = shiJID;
    }

    public String getClimecode() {
        return climecode;
    }

    public void setClimecode(String climecode) {
        this.climecode = climecode;
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }
}
