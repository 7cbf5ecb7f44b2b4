/*
 * Holds the available dates as a plain list of strings.
 */
package com.drasavex.zongzhi.ZZModule.rizhimodule.bean;

import java.util.List;

/**
 * 可以填写日志的日期
 */
public class ShangBaoTimeBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
