/*
 * Holds the details of one log entry: a nested entry object with id, shangBShJ, shangBNR, lx and
 * lxcode strings, and attaList, a list of attachments that each carry an id and a file name. Both
 * nested classes expose getters only and have no setters or constructors.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.bean;

import java.util.List;

/**
 * 日志详情
 */
public class RiZhiDetailsBean {
    private WangGYRZhBean wangGYRZh;
    private List<ShangBTPBean> attaList;

    public WangGYRZhBean getWangGYRZh() {
        return wangGYRZh;
    }

    public List<ShangBTPBean> getAttaList() {
        return attaList;
    }

    public static class WangGYRZhBean {
        private String id;
        private String shangBShJ;
        private String shangBNR;
        private String lx;
        private String lxcode;

        public String getId() {
            return id;
        }

        public String getShangBShJ() {
            return shangBShJ;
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
