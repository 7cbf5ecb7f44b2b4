/* Stand-in for AndroidPicker (cn.qqtheme.framework): the bottom dialog shared by the pickers. It
 * shows the header view, a row of wheels (framework NumberPickers) and the footer view; the
 * subclasses keep the chosen values, which the wheels update as they turn. Without a header of the
 * caller's, a bar with 取消/确定 is shown; 确定 reports the choice to the picker's listener. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public abstract class WheelPicker {
    protected final Activity activity;
    private Dialog dialog;
    private View headerView;
    private View footerView;
    private int textSize = 16;
    private int textColor = 0xFF0288CE;
    private boolean cycleDisable;
    private boolean canceledOnTouchOutside = true;
    private boolean useWeight = true;
    private int topPadding;
    private int animationStyle;
    private float[] columnWeights;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * The colour is ignored in this stub, whereas AndroidPicker uses it for the divider lines
     * around the selected item.
     */
    public void setDividerColor(int dividerColor) {
    }

    /**
     * Ignored in this stub, whereas AndroidPicker uses it to set how many items appear above and
     * below the selected one.
     */
    public void setOffset(int offset) {
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setTopPadding(int topPadding) {
        this.topPadding = topPadding;
    }

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    void setColumnWeights(float... weights) {
        this.columnWeights = weights;
    }

    /** Adds this picker's wheels to the row, each with addWheel. */
    protected abstract void makeWheels(LinearLayout row);

    /** 确定 on the built-in bar. */
    protected abstract void onSubmit();

    protected NumberPicker addWheel(LinearLayout row, NumberPicker.OnValueChangeListener listener) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setTextSize(textSize * activity.getResources().getDisplayMetrics().scaledDensity);
        wheel.setTextColor(textColor);
        wheel.setOnValueChangedListener(listener);
        int index = row.getChildCount();
        float weight = columnWeights != null && index < columnWeights.length ? columnWeights[index] : 1;
        row.addView(wheel, useWeight || columnWeights != null
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheel;
    }

    /** Shows values on the wheel with the one at index selected. */
    protected void fill(NumberPicker wheel, List<String> values, int index) {
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(values.size() - 1, 0));
        wheel.setDisplayedValues(values.isEmpty() ? new String[]{""} : values.toArray(new String[0]));
        wheel.setValue(Math.max(Math.min(index, values.size() - 1), 0));
        wheel.setWrapSelectorWheel(!cycleDisable);
    }

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(headerView != null ? detach(headerView) : makeTopBar());
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setPadding(0, topPadding, 0, topPadding);
        makeWheels(row);
        root.addView(row);
        if (footerView != null) {
            root.addView(detach(footerView));
        }
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        }
        dialog.show();
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    private View makeTopBar() {
        LinearLayout bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = makeButton("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView submit = makeButton("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmit();
            }
        });
        bar.addView(cancel);
        bar.addView(new View(activity), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView makeButton(String label) {
        TextView button = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setText(label);
        return button;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
