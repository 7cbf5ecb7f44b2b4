/*
 * Connects the population screen's @BindView fields to views found by id: the toolbar, three
 * RoundProgressBar rings and seven text views. unbind clears them again. The one-argument
 * constructor searches the activity's whole window.
 */
package com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.ui.activity.quyugaikuang;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.lingdaoModule_shi.view.RoundProgressBar;

public class QuYuGaiKuang_RenKouActivity_ViewBinding implements Unbinder {
  private QuYuGaiKuang_RenKouActivity target;

  @UiThread
  public QuYuGaiKuang_RenKouActivity_ViewBinding(QuYuGaiKuang_RenKouActivity target) {
    // The decor view is the window's top view, so every view set through setContentView can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuYuGaiKuang_RenKouActivity_ViewBinding(QuYuGaiKuang_RenKouActivity target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw. The quoted field name is used in
    // that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.id_tool_bar, "field 'toolbar'", Toolbar.class);
    // The rings are looked up as the app's own RoundProgressBar class, so the layout must use that
    // view class for these ids.
    target.yuan = Utils.findRequiredViewAsType(source, R.id.yuan, "field 'yuan'", RoundProgressBar.class);
    target.yuan2 = Utils.findRequiredViewAsType(source, R.id.yuan2, "field 'yuan2'", RoundProgressBar.class);
    target.yuan3 = Utils.findRequiredViewAsType(source, R.id.yuan3, "field 'yuan3'", RoundProgressBar.class);
    target.centerText = Utils.findRequiredViewAsType(source, R.id.center_text, "field 'centerText'", TextView.class);
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.txt3 = Utils.findRequiredViewAsType(source, R.id.txt3, "field 'txt3'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
  }

  @Override
  public void unbind() {
    QuYuGaiKuang_RenKouActivity target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before the fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    // After this, any use of these fields, such as a request callback arriving late, would find
    // null.
    target.toolbar = null;
    target.yuan = null;
    target.yuan2 = null;
    target.yuan3 = null;
    target.centerText = null;
    target.txt1 = null;
    target.tv1 = null;
    target.txt2 = null;
    target.tv2 = null;
    target.txt3 = null;
    target.tv3 = null;
  }
}
