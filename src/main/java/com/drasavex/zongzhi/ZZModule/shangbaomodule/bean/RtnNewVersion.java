/*
 * The version string sits one level down and is read as getData().getBbh(); data is null until
 * filled.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 最新版本号
 */
public class RtnNewVersion {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String bbh;

        public String getBbh() {
            return bbh;
        }
    }
}
