/*
 * Carries the full record of one event as read from a response: plain string fields, the int
 * jinJChDId, two boolean flags, the latest opinion in ZuixyjBean and two attachment lists of the
 * same element type. It has no setters or constructor, so values reach the private fields only by
 * reflection, as a JSON parser does; anything absent stays null, 0 or false.
 */
package com.drasavex.zongzhi.main.domain;

import java.util.List;

/**
 * 事件详情：上报内容、类型、位置、附件（上报时的 shangBTP 和处置结果的 jieGTP）与最新处理意见
 */
public class NewDaiBanDeatilBean {

    private String id;
    private String deptId;
    private String chuangJShJ;
    private String chuangJRHead;
    private String jinJChD;
    private String shiJMSh;
    private String lianXRName;
    private String lianXRPhone;
    private String shiFWZhMSh;
    private String shiJLX;
    private String shiJLXId;
    private String parentLX;
    private String shiJEJLX;
    private String shiJEJLXId;
    private String shiJEJLXP;
    private String canChange;
    /**
     * Coordinates arrive as strings and must be parsed, for example with Double.parseDouble,
     * before going to a method that takes doubles such as MapUtil.setMapCenter; a null or empty
     * value makes parseDouble throw.
     */
    private String lat;
    private String lng;
    /**
     * An int beside the String jinJChD, so an absent id reads as 0, not null.
     */
    private int jinJChDId;
    private boolean shiJSHS;
    private boolean back;
    /**
     * Typed as Object, so it keeps whatever structure the parser builds for it and must be cast
     * before use.
     */
    private Object mdjfbcxx;
    private ZuixyjBean zuixyj;
    /**
     * Both attachment lists share ShangBTPMyMessageBean, so the same code can show reported files
     * and result files; either list is null when the response omits it.
     */
    private List<ShangBTPMyMessageBean> shangBTP;
    private List<ShangBTPMyMessageBean> jieGTP;

    public String getId() {
        return id;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getChuangJShJ() {
        return chuangJShJ;
    }

    public String getChuangJRHead() {
        return chuangJRHead;
    }

    public String getJinJChD() {
        return jinJChD;
    }

    public String getShiJMSh() {
        return shiJMSh;
    }

    public String getLianXRName() {
        return lianXRName;
    }

    public String getLianXRPhone() {
        return lianXRPhone;
    }

    public String getShiFWZhMSh() {
        return shiFWZhMSh;
    }

    public String getShiJLX() {
        return shiJLX;
    }

    public String getShiJLXId() {
        return shiJLXId;
    }

    public String getParentLX() {
        return parentLX;
    }

    public String getShiJEJLX() {
        return shiJEJLX;
    }

    public String getShiJEJLXId() {
        return shiJEJLXId;
    }

    public String getShiJEJLXP() {
        return shiJEJLXP;
    }

    public String getCanChange() {
        return canChange;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getJinJChDId() {
        return jinJChDId;
    }

    public boolean isShiJSHS() {
        return shiJSHS;
    }

    public boolean isBack() {
        return back;
    }

    public Object getMdjfbcxx() {
        return mdjfbcxx;
    }

    public ZuixyjBean getZuixyj() {
        return zuixyj;
    }

    public List<ShangBTPMyMessageBean> getShangBTP() {
        return shangBTP;
    }

    public List<ShangBTPMyMessageBean> getJieGTP() {
        return jieGTP;
    }

    public static class ZuixyjBean {
        private String caozlx;
        private String caozshj;
        private String yij;

        public String getCaozlx() {
            return caozlx;
        }

        public String getCaozshj() {
            return caozshj;
        }

        public String getYij() {
            return yij;
        }
    }

    public static class ShangBTPMyMessageBean {
        private String attachName;
        private String fileName;

        public String getAttachName() {
            return attachName;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
