/*
 * Connects a fragment's layout views to its fields and sends clicks on eight of those views to one
 * handler, then undoes all of it. The constructor finds each required view by id in the inflated
 * layout and casts it to the field's type. For clickable views it also keeps its own reference and
 * attaches a debouncing listener that calls target.onViewClicked. unbind is meant to be called
 * once after construction: it clears the fragment's fields, removes the listeners, and throws if
 * called a second time.
 */
package com.drasavex.zongzhi.ZZModule.xinxicaijiModule.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drasavex.zongzhi.R;

public class JiuyeZSFragment_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. Null afterwards marks the bindings as cleared, which the check in
   * unbind relies on.
   */
  private JiuyeZSFragment target;

  /**
   * These view references are kept separately because unbind nulls the target's fields before it
   * removes the listeners, and it still needs the views to do that.
   */
  private View dwlxViewRef;
  private View hylbViewRef;
  private View ldhtViewRef;
  private View cbqkViewRef;
  private View zcViewRef;
  private View zyjndjViewRef;
  private View delectViewRef;
  private View btnSaveViewRef;

  public JiuyeZSFragment_ViewBinding(final JiuyeZSFragment target, View source) {
    this.target = target;

    target.ygdwmc = Utils.findRequiredViewAsType(source, R.id.ygdwmc, "field 'ygdwmc'", EditText.class);
    // Lookup and cast are separate steps because the same View is used both for the field and for
    // the listener. A missing id or a wrong view type fails here with an exception that quotes the
    // description string.
    View view = Utils.findRequiredView(source, R.id.dwlx, "field 'dwlx' and method 'onViewClicked'");
    target.dwlx = Utils.castView(view, R.id.dwlx, "field 'dwlx'", TextView.class);
    dwlxViewRef = view;
    // The debouncing listener ignores rapid repeat clicks. Every clickable view forwards to the
    // same onViewClicked, so that method has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hylb, "field 'hylb' and method 'onViewClicked'");
    target.hylb = Utils.castView(view, R.id.hylb, "field 'hylb'", TextView.class);
    hylbViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dwdz = Utils.findRequiredViewAsType(source, R.id.dwdz, "field 'dwdz'", EditText.class);
    target.zzjgdm = Utils.findRequiredViewAsType(source, R.id.zzjgdm, "field 'zzjgdm'", EditText.class);
    target.frdb = Utils.findRequiredViewAsType(source, R.id.frdb, "field 'frdb'", EditText.class);
    target.lxdh = Utils.findRequiredViewAsType(source, R.id.lxdh, "field 'lxdh'", EditText.class);
    target.dwsbh = Utils.findRequiredViewAsType(source, R.id.dwsbh, "field 'dwsbh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ldht, "field 'ldht' and method 'onViewClicked'");
    target.ldht = Utils.castView(view, R.id.ldht, "field 'ldht'", TextView.class);
    ldhtViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ygrs = Utils.findRequiredViewAsType(source, R.id.ygrs, "field 'ygrs'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cbqk, "field 'cbqk' and method 'onViewClicked'");
    target.cbqk = Utils.castView(view, R.id.cbqk, "field 'cbqk'", TextView.class);
    cbqkViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zc, "field 'zc' and method 'onViewClicked'");
    target.zc = Utils.castView(view, R.id.zc, "field 'zc'", TextView.class);
    zcViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zyjndj, "field 'zyjndj' and method 'onViewClicked'");
    target.zyjndj = Utils.castView(view, R.id.zyjndj, "field 'zyjndj'", TextView.class);
    zyjndjViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zy = Utils.findRequiredViewAsType(source, R.id.zy, "field 'zy'", EditText.class);
    // The layout id delect is bound to the field mDelect. The description names the field, so any
    // lookup error mentions mDelect.
    view = Utils.findRequiredView(source, R.id.delect, "field 'mDelect' and method 'onViewClicked'");
    target.mDelect = Utils.castView(view, R.id.delect, "field 'mDelect'", TextView.class);
    delectViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn_save, "field 'mBtnSave'", TextView.class);
    btnSaveViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything is cleared. This way
    // a second unbind hits the null check and throws instead of clearing twice.
    JiuyeZSFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any fragment code that reads these fields, such as a late callback, sees null.
    target.ygdwmc = null;
    target.dwlx = null;
    target.hylb = null;
    target.dwdz = null;
    target.zzjgdm = null;
    target.frdb = null;
    target.lxdh = null;
    target.dwsbh = null;
    target.ldht = null;
    target.ygrs = null;
    target.cbqk = null;
    target.zc = null;
    target.zyjndj = null;
    target.zy = null;
    target.mDelect = null;
    target.mBtnSave = null;

    // Each listener captures the fragment, so removing them stops the views from keeping the
    // fragment reachable. Nulling the references leaves this binding holding nothing.
    dwlxViewRef.setOnClickListener(null);
    dwlxViewRef = null;
    hylbViewRef.setOnClickListener(null);
    hylbViewRef = null;
    ldhtViewRef.setOnClickListener(null);
    ldhtViewRef = null;
    cbqkViewRef.setOnClickListener(null);
    cbqkViewRef = null;
    zcViewRef.setOnClickListener(null);
    zcViewRef = null;
    zyjndjViewRef.setOnClickListener(null);
    zyjndjViewRef = null;
    delectViewRef.setOnClickListener(null);
    delectViewRef = null;
    btnSaveViewRef.setOnClickListener(null);
    btnSaveViewRef = null;
  }
}
