/*
 * Binds the views of a JibenZSFragment form under a given root into the fragment's fields. Text
 * inputs and containers are looked up by id and type only. Eighteen clickable text views and one
 * image view also get debouncing click listeners. Eighteen of those listeners forward the clicked
 * view to the shared onViewClicked, while the sousuo image calls onViewsousuo with no argument.
 * Each clickable view is also kept in a private field so unbind can detach its listener after
 * nulling the fragment's fields. The constructor runs once per inflated layout, and unbind may
 * follow it only once.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

/**
 * Holds the fragment plus one private View for each of the nineteen widgets that get a listener.
 */
public class JibenZSFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind; null means the bindings are already
   * gone.
   */
  private JibenZSFragment target;

  /**
   * Each entry mirrors a fragment field that gets a listener, and it stays usable in unbind after
   * the fragment's copy has been nulled.
   */
  private View jzfsView;
  private View jzsyView;
  private View slyyView;
  private View xbView;
  private View csrqView;
  private View lydView;
  private View wmslzsView;
  private View hjdView;
  private View mzView;
  private View whcdView;
  private View zzmmView;
  private View zjxyView;
  private View xxView;
  private View jkzkView;
  private View cyzkView;
  private View hyzkView;
  private View mDelectView;
  private View mBtnSaveView;
  private View sousuoView;

  /**
   * Every lookup throws if source lacks the id, and the cast throws if the view has another type;
   * the quoted text, which names the field and the handler method where one is wired, ends up in
   * that error. A layout that renames or retypes any of these ids therefore fails when the binding
   * is created, not at first use.
   */
  public JibenZSFragment_ViewBinding(final JibenZSFragment target, View source) {
    this.target = target;

    // Holder reused for each clickable view. The view is found untyped, cast into the fragment
    // field, stored in its private copy and only then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.jzfs, "field 'jzfs' and method 'onViewClicked'");
    target.jzfs = Utils.castView(view, R.id.jzfs, "field 'jzfs'", TextView.class);
    jzfsView = view;
    // The debouncing base ignores a click that arrives before the previous click's reset has run
    // on the main thread, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Eighteen listeners call this one method, and p0, the clicked view, is its only way to
        // tell which widget fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jzsy, "field 'jzsy' and method 'onViewClicked'");
    target.jzsy = Utils.castView(view, R.id.jzsy, "field 'jzsy'", TextView.class);
    jzsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.slyy, "field 'slyy' and method 'onViewClicked'");
    target.slyy = Utils.castView(view, R.id.slyy, "field 'slyy'", TextView.class);
    slyyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text inputs get no listener and therefore need no private copy; findRequiredViewAsType does
    // the lookup and the cast in one call.
    target.sfzh = Utils.findRequiredViewAsType(source, R.id.sfzh, "field 'sfzh'", EditText.class);
    target.xm = Utils.findRequiredViewAsType(source, R.id.xm, "field 'xm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xb, "field 'xb' and method 'onViewClicked'");
    target.xb = Utils.castView(view, R.id.xb, "field 'xb'", TextView.class);
    xbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.csrq, "field 'csrq' and method 'onViewClicked'");
    target.csrq = Utils.castView(view, R.id.csrq, "field 'csrq'", TextView.class);
    csrqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyd, "field 'lyd' and method 'onViewClicked'");
    target.lyd = Utils.castView(view, R.id.lyd, "field 'lyd'", TextView.class);
    lydView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wmslzs, "field 'wmslzs' and method 'onViewClicked'");
    target.wmslzs = Utils.castView(view, R.id.wmslzs, "field 'wmslzs'", TextView.class);
    wmslzsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cym = Utils.findRequiredViewAsType(source, R.id.cym, "field 'cym'", EditText.class);
    view = Utils.findRequiredView(source, R.id.hjd, "field 'hjd' and method 'onViewClicked'");
    target.hjd = Utils.castView(view, R.id.hjd, "field 'hjd'", TextView.class);
    hjdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Four plain inputs in a row. Only lookups whose quoted text also names a method are followed
    // by a listener.
    target.hjxxdz = Utils.findRequiredViewAsType(source, R.id.hjxxdz, "field 'hjxxdz'", EditText.class);
    target.hjszdpcs = Utils.findRequiredViewAsType(source, R.id.hjszdpcs, "field 'hjszdpcs'", EditText.class);
    target.gddh = Utils.findRequiredViewAsType(source, R.id.gddh, "field 'gddh'", EditText.class);
    target.yddh = Utils.findRequiredViewAsType(source, R.id.yddh, "field 'yddh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mz, "field 'mz' and method 'onViewClicked'");
    target.mz = Utils.castView(view, R.id.mz, "field 'mz'", TextView.class);
    mzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.whcd, "field 'whcd' and method 'onViewClicked'");
    target.whcd = Utils.castView(view, R.id.whcd, "field 'whcd'", TextView.class);
    whcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jjlxrxm = Utils.findRequiredViewAsType(source, R.id.jjlxrxm, "field 'jjlxrxm'", EditText.class);
    target.jjlxrgddh = Utils.findRequiredViewAsType(source, R.id.jjlxrgddh, "field 'jjlxrgddh'", EditText.class);
    target.jjlxryddh = Utils.findRequiredViewAsType(source, R.id.jjlxryddh, "field 'jjlxryddh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.zzmm, "field 'zzmm' and method 'onViewClicked'");
    target.zzmm = Utils.castView(view, R.id.zzmm, "field 'zzmm'", TextView.class);
    zzmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zjxy, "field 'zjxy' and method 'onViewClicked'");
    target.zjxy = Utils.castView(view, R.id.zjxy, "field 'zjxy'", TextView.class);
    zjxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sg = Utils.findRequiredViewAsType(source, R.id.sg, "field 'sg'", EditText.class);
    target.tz = Utils.findRequiredViewAsType(source, R.id.tz, "field 'tz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.xx, "field 'xx' and method 'onViewClicked'");
    target.xx = Utils.castView(view, R.id.xx, "field 'xx'", TextView.class);
    xxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jkzk, "field 'jkzk' and method 'onViewClicked'");
    target.jkzk = Utils.castView(view, R.id.jkzk, "field 'jkzk'", TextView.class);
    jkzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound without a listener even though it sits between clickable views; the order of lookups
    // has no effect on the result.
    target.cjzbh = Utils.findRequiredViewAsType(source, R.id.cjzbh, "field 'cjzbh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cyzk, "field 'cyzk' and method 'onViewClicked'");
    target.cyzk = Utils.castView(view, R.id.cyzk, "field 'cyzk'", TextView.class);
    cyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hyzk, "field 'hyzk' and method 'onViewClicked'");
    target.hyzk = Utils.castView(view, R.id.hyzk, "field 'hyzk'", TextView.class);
    hyzkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is mDelect but the layout id is btn_delect, so the two names must be matched by
    // hand when either changes.
    view = Utils.findRequiredView(source, R.id.btn_delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.btn_delect, "field 'mDelect'", TextView.class);
    mDelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same split between names as above: the field is mBtnSave and the id is btn_save.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    mBtnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The only clickable ImageView. Its listener drops the clicked view and calls onViewsousuo, a
    // separate no-argument method, instead of the shared handler.
    view = Utils.findRequiredView(source, R.id.sousuo, "field 'sousuo' and method 'onViewsousuo'");
    target.sousuo = Utils.castView(view, R.id.sousuo, "field 'sousuo'", ImageView.class);
    sousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewsousuo();
      }
    });
    // Containers are bound without listeners; a view of another type under the scrollview id makes
    // the cast fail at bind time.
    target.jibenLay = Utils.findRequiredViewAsType(source, R.id.jiben_lay, "field 'jibenLay'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the field before any other work makes a
    // repeated unbind throw instead of running twice.
    JibenZSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty-four fields the constructor set, so none of the fragment's bound fields
    // still points at a view afterward.
    target.jzfs = null;
    target.jzsy = null;
    target.slyy = null;
    target.sfzh = null;
    target.xm = null;
    target.xb = null;
    target.csrq = null;
    target.lyd = null;
    target.wmslzs = null;
    target.cym = null;
    target.hjd = null;
    target.hjxxdz = null;
    target.hjszdpcs = null;
    target.gddh = null;
    target.yddh = null;
    target.mz = null;
    target.whcd = null;
    target.jjlxrxm = null;
    target.jjlxrgddh = null;
    target.jjlxryddh = null;
    target.zzmm = null;
    target.zjxy = null;
    target.sg = null;
    target.tz = null;
    target.xx = null;
    target.jkzk = null;
    target.cjzbh = null;
    target.cyzk = null;
    target.hyzk = null;
    target.mDelect = null;
    target.mBtnSave = null;
    target.sousuo = null;
    target.jibenLay = null;
    target.scrollview = null;

    // Listeners come off through the private copies because the fragment's fields were nulled
    // above, and each copy is cleared afterward. This block relies on the check at the top: a
    // second call reaching it would dereference copies that are already null.
    jzfsView.setOnClickListener(null);
    jzfsView = null;
    jzsyView.setOnClickListener(null);
    jzsyView = null;
    slyyView.setOnClickListener(null);
    slyyView = null;
    xbView.setOnClickListener(null);
    xbView = null;
    csrqView.setOnClickListener(null);
    csrqView = null;
    lydView.setOnClickListener(null);
    lydView = null;
    wmslzsView.setOnClickListener(null);
    wmslzsView = null;
    hjdView.setOnClickListener(null);
    hjdView = null;
    mzView.setOnClickListener(null);
    mzView = null;
    whcdView.setOnClickListener(null);
    whcdView = null;
    zzmmView.setOnClickListener(null);
    zzmmView = null;
    zjxyView.setOnClickListener(null);
    zjxyView = null;
    xxView.setOnClickListener(null);
    xxView = null;
    jkzkView.setOnClickListener(null);
    jkzkView = null;
    cyzkView.setOnClickListener(null);
    cyzkView = null;
    hyzkView.setOnClickListener(null);
    hyzkView = null;
    mDelectView.setOnClickListener(null);
    mDelectView = null;
    mBtnSaveView.setOnClickListener(null);
    mBtnSaveView = null;
    // Released like the others, although its listener called onViewsousuo rather than
    // onViewClicked.
    sousuoView.setOnClickListener(null);
    sousuoView = null;
  }
}
