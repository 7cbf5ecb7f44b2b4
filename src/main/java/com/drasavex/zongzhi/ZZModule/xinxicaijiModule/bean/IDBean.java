/*
 * Holds one fangWXXId string. The field has package-level access, so code in the same package can
 * read or write it without the accessors.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

public class IDBean {

    String fangWXXId;
    public String getFangWXXId() {
        return fangWXXId;
    }

    public void setFangWXXId(String fangWXXId) {
        this.fangWXXId = fangWXXId;
    }
}
