/*
 * Holds one list of entries. Each ListBean has seven string fields with both getters and setters,
 * so entries can be built or edited locally as well as read from a response. ListBean implements
 * Serializable, which lets a single entry be put into a Bundle or Intent extra. The outer class
 * does not implement it.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 随行人员列表
 */
public class RentPeopleSuiXingBean {
    /**
     * May be null when absent, and the getter returns this same list, so changes made through it
     * change this object.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String guanX;
        private String xingM;
        private String xingB;
        private String chuShRQ;
        private String youWYFJZhZh;
        private String shiFBShJX;

        public String getId() {
            return id;
        }

        public String getGuanX() {
            return guanX;
        }

        public String getXingM() {
            return xingM;
        }

        public String getXingB() {
            return xingB;
        }

        public String getChuShRQ() {
            return chuShRQ;
        }

        public String getYouWYFJZhZh() {
            return youWYFJZhZh;
        }

        public String getShiFBShJX() {
            return shiFBShJX;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGuanX(String guanX) {
            this.guanX = guanX;
        }

        public void setXingM(String xingM) {
            this.xingM = xingM;
        }

        public void setXingB(String xingB) {
            this.xingB = xingB;
        }

        public void setChuShRQ(String chuShRQ) {
            this.chuShRQ = chuShRQ;
        }

        public void setYouWYFJZhZh(String youWYFJZhZh) {
            this.youWYFJZhZh = youWYFJZhZh;
        }

        public void setShiFBShJX(String shiFBShJX) {
            this.shiFBShJX = shiFBShJX;
        }
    }
}
