/*
 * Carries one record plus its list of attachments as a single Serializable object.
 * FuJianXiaZaiActivity receives it through the Intent extra "fujian" and reads only the attachment
 * list. For each AttachListBean, attachName decides the icon, the open action and the local file
 * name, uploadTime is formatted for display through DateUtils.StringToData, and id is appended to
 * the download URL. Because the bean travels inside a Bundle, both nested types must stay
 * Serializable; a field of a non-Serializable type would make writing the extra fail.
 */
package com.drasavex.zongzhi.ZZModule.gonggaomodule.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Built empty through its implicit constructor and filled with setters; no field is validated.
 */
public class GongGaoDetailsBean implements Serializable{

    private TongzhggBean tongzhgg;
    /**
     * May be null or empty; FuJianXiaZaiActivity checks both cases and shows a failure toast
     * instead of a list.
     */
    private List<AttachListBean> attachList;

    public TongzhggBean getTongzhgg() {
        return tongzhgg;
    }

    public void setTongzhgg(TongzhggBean tongzhgg) {
        this.tongzhgg = tongzhgg;
    }

    /**
     * Returns the stored list reference, not a copy.
     */
    public List<AttachListBean> getAttachList() {
        return attachList;
    }

    public void setAttachList(List<AttachListBean> attachList) {
        this.attachList = attachList;
    }

    /**
     * Static nested record of String fields only; any date, flag or id it holds stays text and is
     * never parsed here. It is Serializable so the enclosing bean can be written whole.
     */
    public static class TongzhggBean implements Serializable{

        private String biaoT;
        private String shiFYX;
        private String jieShQH;
        private String chuangJShJ;
        private String id;
        private String neiR;
        private String xiuGR;
        private String xiuGShJ;
        private String faBR;
        private String faBRID;
        private String shiFZhD;
        private String faBRQ;
        private String jieShQHID;
        private String jieShQHCJ;
        private String shiFChSGZh;
        private String chuangJR;

        public String getShiFChSGZh() {
            return shiFChSGZh;
        }

        public void setShiFChSGZh(String shiFChSGZh) {
            this.shiFChSGZh = shiFChSGZh;
        }

        public String getFaBRID() {
            return faBRID;
        }

        public void setFaBRID(String faBRID) {
            this.faBRID = faBRID;
        }

        public String getXiuGR() {
            return xiuGR;
        }

        public void setXiuGR(String xiuGR) {
            this.xiuGR = xiuGR;
        }

        public String getFaBR() {
            return faBR;
        }

        public void setFaBR(String faBR) {
            this.faBR = faBR;
        }

        public String getJieShQH() {
            return jieShQH;
        }

        public void setJieShQH(String jieShQH) {
            this.jieShQH = jieShQH;
        }

        public String getJieShQHID() {
            return jieShQHID;
        }

        public void setJieShQHID(String jieShQHID) {
            this.jieShQHID = jieShQHID;
        }

        public String getChuangJShJ() {
            return chuangJShJ;
        }

        public void setChuangJShJ(String chuangJShJ) {
            this.chuangJShJ = chuangJShJ;
        }

        public String getBiaoT() {
            return biaoT;
        }

        public void setBiaoT(String biaoT) {
            this.biaoT = biaoT;
        }

        public String getShiFZhD() {
            return shiFZhD;
        }

        public void setShiFZhD(String shiFZhD) {
            this.shiFZhD = shiFZhD;
        }

        public String getFaBRQ() {
            return faBRQ;
        }

        public void setFaBRQ(String faBRQ) {
            this.faBRQ = faBRQ;
        }

        public String getJieShQHCJ() {
            return jieShQHCJ;
        }

        public void setJieShQHCJ(String jieShQHCJ) {
            this.jieShQHCJ = jieShQHCJ;
        }

        public String getNeiR() {
            return neiR;
        }

        public void setNeiR(String neiR) {
            this.neiR = neiR;
        }

        public String getShiFYX() {
            return shiFYX;
        }

        public void setShiFYX(String shiFYX) {
            this.shiFYX = shiFYX;
        }

        public String getXiuGShJ() {
            return xiuGShJ;
        }

        public void setXiuGShJ(String xiuGShJ) {
            this.xiuGShJ = xiuGShJ;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getChuangJR() {
            return chuangJR;
        }

        public void setChuangJR(String chuangJR) {
            this.chuangJR = chuangJR;
        }
    }

    /**
     * One attachment entry, all values as Strings. FuJianXiaZaiActivity needs attachName to be
     * non-null, because it reads the extension with lastIndexOf before anything else.
     */
    public static class AttachListBean implements Serializable{

        private String fileName;
        private String attachType;
        /**
         * size is text, not a number, so it must be parsed before any arithmetic.
         */
        private String size;
        private String physicalName;
        private String attachName;
        /**
         * id is appended unchanged to the download URL path, with no encoding.
         */
        private String id;
        private String uploadTime;

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getAttachType() {
            return attachType;
        }

        public void setAttachType(String attachType) {
            this.attachType = attachType;
        }

        public String getSize() {
            return size;
        }

        public void setSize(String size) {
            this.size = size;
        }

        public String getPhysicalName() {
            return physicalName;
        }

        public void setPhysicalName(String physicalName) {
            this.physicalName = physicalName;
        }

        /**
         * The activity treats the text from the last dot onward as the file type, compared
         * case-sensitively, and keeps only the last path segment as the saved file's name; for
         * "docs/plan.v2.pdf" that gives ".pdf" and "plan.v2.pdf".
         */
        public String getAttachName() {
            return attachName;
        }

        public void setAttachName(String attachName) {
            this.attachName = attachName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Passed as is to DateUtils.StringToData for display; the expected format is set by that
         * method, not here.
         */
        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
