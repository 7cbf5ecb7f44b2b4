/*
 * Holds a list of selectable entries. Each FdListBean has three strings, a nested FangZhXBBean
 * with one string, and a check flag. Only check has a setter, so it is the one value that local
 * code changes, for example to mark the picked entry; reflection fills everything else.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

/**
 * 可选的房主或房东列表，check 为当前选中
 */
public class RtnXXBean {
    private List<FdListBean> fdList;

    public List<FdListBean> getFdList() {
        return fdList;
    }

    public static class FdListBean {
        private String id;
        private String fangZhXm;
        private FangZhXBBean fangZhXB;
        private String fangZhShFZhH;
        /**
         * A primitive boolean defaults to false, so every entry starts unchecked unless the source
         * supplies true.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getFangZhXm() {
            return fangZhXm;
        }

        public FangZhXBBean getFangZhXB() {
            return fangZhXB;
        }

        public String getFangZhShFZhH() {
            return fangZhShFZhH;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public static class FangZhXBBean {
            private String xingb;

            public String getXingb() {
                return xingb;
            }
        }
    }
}
