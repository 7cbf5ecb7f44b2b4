/*
 * Plain holder for a staff name and a channel id, read only through getters.
 */
package com.drasavex.zongzhi.ZZModule.agoraIoModule.domain;

public class CallContentBean {
    private String staffName;

    public String getStaffName() {
        return this.staffName;
    }

    private String channelId;

    public String getChannelId() {
        return channelId;
    }
}
