/*
 * Keeps the list of login names in a Serializable wrapper so it can be stored with Java
 * serialization; the list is null until setName is called.
 */
package com.drasavex.zongzhi.main.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 登录过的用户名，序列化后保存
 */
public class LoginNameBean implements Serializable {
    private List<String> name;

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }
}
