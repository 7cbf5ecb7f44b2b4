package com.drasavex.zongzhi.ZZModule.ShuShaiXuan;

import java.util.List;

/**
 * 事件类型树：顶层节点，每个 DATA 的子节点同样在 data 中
 */
public class ShaiXuanData {

    private List<DATA> data;

    public List<DATA> getData() {
        return data;
    }
}
