/*
 * Adds a nested zfxx object to what RtnXXBean carries. zfxx holds four strings, three ints and a
 * fangZhXB object typed as FdListBean's nested FangZhXBBean.
 */
package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean.RtnXXBean;

/**
 * 房东房主信息
 */
public class RtnAddFangZhuBean extends RtnXXBean {
    /**
     * zfxx is null until set, so chained getters on it need a check.
     */
    private ZfxxBean zfxx;

    public ZfxxBean getZfxx() {
        return zfxx;
    }

    public static class ZfxxBean {
        /**
         * The int fields read 0 when never set, so a stored 0 and an absent value look the same to
         * callers.
         */
        private int fangDFZhYZh;
        private int shiFZZh;
        private String fangZhXm;
        private FdListBean.FangZhXBBean fangZhXB;
        private String fangZhShFZhH;
        private String fangZhLXDH;
        private int fangZhQDZhAZRBZhSh;

        public int getFangDFZhYZh() {
            return fangDFZhYZh;
        }

        public int getShiFZZh() {
            return shiFZZh;
        }

        public String getFangZhXm() {
            return fangZhXm;
        }

        public FdListBean.FangZhXBBean getFangZhXB() {
            return fangZhXB;
        }

        public String getFangZhShFZhH() {
            return fangZhShFZhH;
        }

        public String getFangZhLXDH() {
            return fangZhLXDH;
        }

        public int getFangZhQDZhAZRBZhSh() {
            return fangZhQDZhAZRBZhSh;
        }
    }
}
