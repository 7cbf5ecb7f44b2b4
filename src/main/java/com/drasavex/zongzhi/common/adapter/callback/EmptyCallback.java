/*
 * A LoadSir callback whose onCreateView supplies layout_empty for the empty state.
 */
package com.drasavex.zongzhi.common.adapter.callback;

import com.drasavex.zongzhi.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 暂无数据
 */
public class EmptyCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_empty;
    }
}
