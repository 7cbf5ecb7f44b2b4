/*
 * Read-only holder for the supplementary dispute record: plain string fields, one nested name/code
 * pair and two lists of file references, each exposed through a getter. Nothing in the class
 * assigns a field, so every getter returns null until the fields are filled from outside the
 * class, and callers must check before use.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.bean;

import java.util.List;

/**
 * 矛盾纠纷补充信息
 */
public class MaoDunXinXiBean {

    private String id;
    private String shiJGM;
    private String sheJRSh;
    private String sheJDW;
    private String dangShRXM;
    private String dangShRZhJHM;
    private String dangShRJZhXZh;
    private String huaJZhZh;
    private String huaJRXM;
    /**
     * Name/code pair held as a nested object rather than a flat string; it may be null like the
     * other fields.
     */
    private HuaJFShEntityBean huaJFShEntity;
    private String huaJRLXFSh;
    private String huaJShFChG;
    private String huaJQK;
    /**
     * Attachment references, each with a name and an id; there is no empty-list default, so the
     * field itself can be null.
     */
    private List<AttchIdArrBean> attchIdArr;
    /**
     * Image references as an id plus a file name; this is null when never filled, not an empty
     * list.
     */
    private List<ImgArrBean> imgArr;

    public String getId() {
        return id;
    }

    public String getShiJGM() {
        return shiJGM;
    }

    public String getSheJRSh() {
        return sheJRSh;
    }

    public String getSheJDW() {
        return sheJDW;
    }

    public String getDangShRXM() {
        return dangShRXM;
    }

    public String getDangShRZhJHM() {
        return dangShRZhJHM;
    }

    public String getDangShRJZhXZh() {
        return dangShRJZhXZh;
    }

    public String getHuaJZhZh() {
        return huaJZhZh;
    }

    public String getHuaJRXM() {
        return huaJRXM;
    }

    public HuaJFShEntityBean getHuaJFShEntity() {
        return huaJFShEntity;
    }

    public String getHuaJRLXFSh() {
        return huaJRLXFSh;
    }

    public String getHuaJShFChG() {
        return huaJShFChG;
    }

    public String getHuaJQK() {
        return huaJQK;
    }

    public List<AttchIdArrBean> getAttchIdArr() {
        return attchIdArr;
    }

    public List<ImgArrBean> getImgArr() {
        return imgArr;
    }

    public static class HuaJFShEntityBean {
        private String name;
        private String code;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    public static class AttchIdArrBean {
        private String attachName;
        private String id;

        public String getAttachName() {
            return attachName;
        }

        public String getId() {
            return id;
        }
    }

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
