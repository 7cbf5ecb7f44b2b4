/*
 * A LoadSir callback whose onCreateView supplies layout_error for the error state.
 */
package com.drasavex.zongzhi.common.adapter.callback;

import com.drasavex.zongzhi.R;
import com.kingja.loadsir.callback.Callback;

/**
 * 加载失败，点击重试
 */
public class ErrorCallback extends Callback {

    @Override
    public int onCreateView() {
        return R.layout.layout_error;
    }
}
