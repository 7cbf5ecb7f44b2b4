/*
 * Holds the id and file name strings returned for one upload, with getters only.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

/**
 * 上传文件的返回：附件 id 和保存路径
 */
public class ImageBean {

    private String id;
    private String fileName;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }
}
