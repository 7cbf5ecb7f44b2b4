/*
 * Connects YiZhiHuLubanActivity's view fields and click handler to the inflated layout: the
 * constructor looks up four views by id, assigns them to the activity's fields and routes clicks
 * on the event-type row and the confirm button to onViewClicked. unbind reverses this by clearing
 * the fields and listeners, and works only once.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class YiZhiHuLubanActivity_ViewBinding implements Unbinder {
    private YiZhiHuLubanActivity target;

    private View shijianleixingClickView;
    private View sureClickView;

    /**
     * Uses the window's decor view as root, so setContentView must already have run, as onCreate
     * does before ButterKnife.bind.
     */
    public YiZhiHuLubanActivity_ViewBinding(YiZhiHuLubanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YiZhiHuLubanActivity_ViewBinding(final YiZhiHuLubanActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw when the id is absent from the layout, so the activity's fields
        // are non-null after binding.
        view = Utils.findRequiredView(source, R.id.tv_shijianleixing, "field 'mTvShijianleixing' and method 'onViewClicked'");
        target.mTvShijianleixing = Utils.castView(view, R.id.tv_shijianleixing, "field 'mTvShijianleixing'", TextView.class);
        // Kept so unbind can detach the listener.
        shijianleixingClickView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not start two handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvTiaojiezhongxin = Utils.findRequiredViewAsType(source, R.id.tv_tiaojiezhongxin, "field 'mTvTiaojiezhongxin'", TextView.class);
        target.mEdt = Utils.findRequiredViewAsType(source, R.id.edt, "field 'mEdt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure, "field 'mSure' and method 'onViewClicked'");
        target.mSure = Utils.castView(view, R.id.sure, "field 'mSure'", Button.class);
        sureClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YiZhiHuLubanActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.mTvShijianleixing = null;
        target.mTvTiaojiezhongxin = null;
        target.mEdt = null;
        target.mSure = null;

        shijianleixingClickView.setOnClickListener(null);
        shijianleixingClickView = null;
        sureClickView.setOnClickListener(null);
        sureClickView = null;
    }
}
