package com.drasavex.zongzhi.ZZModule.teshurenqunModule.domain;

import java.util.List;

/**
 * 房东房主信息
 */
public class RtnAddFangZhuBean {
    private ZfxxBean zfxx;
    private List<FdListBean> fdList;

    public ZfxxBean getZfxx() {
        return zfxx;
    }

    public List<FdListBean> getFdList() {
        return fdList;
    }

    public static class ZfxxBean {
        private int fangDFZhYZh;
        private int shiFZZh;
        private String fangZhXm;
        private FangZhXBBean fangZhXB;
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

        public FangZhXBBean getFangZhXB() {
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

        public static class FangZhXBBean {
            private String xingb;

            public String getXingb() {
                return xingb;
            }
        }
    }

    public static class FdListBean {
        private String id;
        private String fangZhXm;
        private FangZhXBBean fangZhXB;
        private String fangZhShFZhH;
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
