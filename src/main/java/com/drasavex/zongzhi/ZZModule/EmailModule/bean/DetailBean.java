/*
 * Read-only holder for one email detail: six String values plus two nested lists, attachments as
 * AttachArrBean (id and attachName) and images as ImgArrBean (id and fileName). There are no
 * setters, so the fields are filled directly on the object.
 */
package com.drasavex.zongzhi.ZZModule.EmailModule.bean;

import java.util.List;

/**
 * 邮件详情
 */
public class DetailBean {
    private String zhuT;
    private String neiR;
    private String fajr;
    private String shouDRQ;
    private String shouJRName;
    private String faSShJ;
    /**
     * Both lists are null, not empty, when never set, so callers check before iterating. The
     * getters return these same list objects, so a caller's changes show up in this bean.
     */
    private List<AttachArrBean> attachArr;
    private List<ImgArrBean> imgArr;

    public String getZhuT() {
        return zhuT;
    }

    public String getNeiR() {
        return neiR;
    }

    public String getFajr() {
        return fajr;
    }

    public String getShouDRQ() {
        return shouDRQ;
    }

    public String getShouJRName() {
        return shouJRName;
    }

    public String getFaSShJ() {
        return faSShJ;
    }

    public List<AttachArrBean> getAttachArr() {
        return attachArr;
    }

    public List<ImgArrBean> getImgArr() {
        return imgArr;
    }

    /**
     * One attachment entry, an id paired with attachName.
     */
    public static class AttachArrBean {
        private String id;
        private String attachName;

        public String getId() {
            return id;
        }

        public String getAttachName() {
            return attachName;
        }
    }

    /**
     * One image entry, an id paired with fileName.
     */
    public static class ImgArrBean {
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
