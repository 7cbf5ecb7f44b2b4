/*
 * Wraps one list of entries, each pairing dangZZhMCh with an id; getData returns null, not an
 * empty list, when the list was never set.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.bean;

import java.util.List;

/**
 * 党组织列表
 */
public class DangzhibuBean {
    private List<DataMyMessageBean> data;

    public List<DataMyMessageBean> getData() {
        return data;
    }

    public static class DataMyMessageBean {
        private String dangZZhMCh;
        private String id;

        public String getDangZZhMCh() {
            return dangZZhMCh;
        }

        public String getId() {
            return id;
        }
    }
}
