package com.drasavex.zongzhi.ZZModule.rizhimodule.bean;

import java.util.List;

/**
 * 某天的日志，code 为 1 时已有日志
 */
public class RiZhiDetailsBean2 {
    private String code;
    private WangGYRZhBean wangGYRZh;
    private List<ShangBTPBean> attaList;

    public String getCode() {
        return code;
    }

    public WangGYRZhBean getWangGYRZh() {
        return wangGYRZh;
    }

    public List<ShangBTPBean> getAttaList() {
        return attaList;
    }

    public static class WangGYRZhBean {
        private String id;
        private String shangBNR;
        private String lx;
        private String lxcode;

        public String getId() {
            return id;
        }

        public String getShangBNR() {
            return shangBNR;
        }

        public String getLx() {
            return lx;
        }

        public String getLxcode() {
            return lxcode;
        }
    }

    public static class ShangBTPBean {
        private String id;
        private String fileName;

        public String getId() {
            return id;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
