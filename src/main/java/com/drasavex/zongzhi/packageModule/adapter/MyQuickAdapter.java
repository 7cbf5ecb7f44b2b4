/*
 * Gives BaseQuickAdapter an empty convert, so it can be built directly from a layout and data but
 * binds nothing to the item views until a subclass overrides convert.
 */
package com.drasavex.zongzhi.packageModule.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 列表通用适配器：子类在 convert 中绑定每一项
 */
public class MyQuickAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public MyQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
    }
}
