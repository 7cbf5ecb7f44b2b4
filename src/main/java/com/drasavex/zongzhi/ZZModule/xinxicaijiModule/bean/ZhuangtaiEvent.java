package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

/**
 * 房屋、人员数量变化后通知 XinxiCaijiActivity 刷新（msg 为 house 或 people）
 */
public class ZhuangtaiEvent {
    private String msg;
    private int sum;

    public ZhuangtaiEvent(String msg, int sum) {
        this.msg = msg;
        this.sum = sum;
    }

    public String getMsg() {
        return msg;
    }
}
