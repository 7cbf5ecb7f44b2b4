/* Stand-in for FlycoTabLayout (com.flyco.tablayout): the tab row shared by the three tab layouts.
 * Each tab is a cell with an optional icon, a title, an underline for the current tab and a badge
 * (MsgView); tapping a tab makes it current and tells the OnTabSelectListener. Unless a tab width is set,
 * the tabs share the bar's width; a tab is never narrower than its title and some padding, and when
 * the tabs are wider than the bar together, it scrolls. */
package com.flyco.tablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

abstract class BaseTabLayout extends HorizontalScrollView {
    static final int SELECTED_COLOR = 0xFF2D8CF0;
    static final int UNSELECTED_COLOR = 0xFF666666;

    final int selectColor;
    final int unselectColor;
    final LinearLayout tabsContainer;
    final List<int[]> tabIcons = new ArrayList<>();
    private final SparseArray<MsgView> msgViews = new SparseArray<>();
    OnTabSelectListener listener;
    int currentTab;
    float tabWidthDp;
    int iconGravity = Gravity.TOP;

    BaseTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the two text colours are read from the tl_ attributes; FlycoTabLayout also reads
        // the indicator colour, height and style, tab padding, dividers and more, so those
        // settings in a layout have no effect here.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingTabLayout);
        selectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textSelectColor, SELECTED_COLOR);
        unselectColor = a.getColor(R.styleable.SlidingTabLayout_tl_textUnselectColor, UNSELECTED_COLOR);
        a.recycle();
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    void setTabs(List<String> titles, List<int[]> icons) {
        tabsContainer.removeAllViews();
        tabIcons.clear();
        for (int i = 0; i < titles.size(); i++) {
            tabIcons.add(icons == null ? null : icons.get(i));
            tabsContainer.addView(createTab(i, titles.get(i)));
        }
        if (currentTab >= titles.size()) {
            currentTab = 0;
        }
        updateTabs();
    }

    private View createTab(final int position, String title) {
        Context context = getContext();
        RelativeLayout cell = new RelativeLayout(context);
        boolean horizontal = iconGravity == Gravity.LEFT || iconGravity == Gravity.RIGHT;
        LinearLayout content = new LinearLayout(context);
        content.setId(View.generateViewId());
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setSingleLine(true);
        text.setText(title);
        cell.setMinimumWidth((int) text.getPaint().measureText(text.getText().toString()) + dp(12));
        text.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        icon.setVisibility(tabIcons.get(position) == null ? View.GONE : View.VISIBLE);
        if (iconGravity == Gravity.BOTTOM || iconGravity == Gravity.RIGHT) {
            content.addView(text);
            content.addView(icon, dp(24), dp(24));
        } else {
            content.addView(icon, dp(24), dp(24));
            content.addView(text);
        }
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cell.addView(content, contentParams);

        View underline = new View(context);
        // The underline colour is fixed here, unlike FlycoTabLayout, where tl_indicator_color sets
        // it.
        underline.setBackgroundColor(SELECTED_COLOR);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(2));
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        cell.addView(underline, lineParams);

        MsgView msgView = getMsgView(position);
        if (msgView.getParent() != null) {
            ((ViewGroup) msgView.getParent()).removeView(msgView);
        }
        RelativeLayout.LayoutParams msgParams = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        msgParams.addRule(RelativeLayout.RIGHT_OF, content.getId());
        msgParams.addRule(RelativeLayout.ALIGN_TOP, content.getId());
        cell.addView(msgView, msgParams);

        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(position);
            }
        });
        applyTabWidth(cell);
        return cell;
    }

    private void applyTabWidth(View cell) {
        LinearLayout.LayoutParams params = tabWidthDp > 0
                ? new LinearLayout.LayoutParams(dp(tabWidthDp), ViewGroup.LayoutParams.MATCH_PARENT)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        cell.setLayoutParams(params);
    }

    void onTabClick(int position) {
        if (position != currentTab) {
            setCurrentTab(position);
            if (listener != null) {
                listener.onTabSelect(position);
            }
        } else if (listener != null) {
            listener.onTabReselect(position);
        }
    }

    void updateTabs() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            boolean selected = i == currentTab;
            RelativeLayout cell = (RelativeLayout) tabsContainer.getChildAt(i);
            LinearLayout content = (LinearLayout) cell.getChildAt(0);
            int[] icons = tabIcons.get(i);
            for (int j = 0; j < content.getChildCount(); j++) {
                View child = content.getChildAt(j);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(selected ? selectColor : unselectColor);
                } else if (icons != null) {
                    ((ImageView) child).setImageResource(selected ? icons[0] : icons[1]);
                }
            }
            cell.getChildAt(1).setVisibility(selected && icons == null ? View.VISIBLE : View.INVISIBLE);
        }
        if (currentTab < tabsContainer.getChildCount()) {
            final View tab = tabsContainer.getChildAt(currentTab);
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setTabWidth(float tabWidthDp) {
        this.tabWidthDp = tabWidthDp;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            applyTabWidth(tabsContainer.getChildAt(i));
        }
    }

    public void setIconGravity(int iconGravity) {
        this.iconGravity = iconGravity;
    }

    /** The badge of a tab; it is kept by position, so it may be set before the tabs are. */
    public MsgView getMsgView(int position) {
        MsgView msgView = msgViews.get(position);
        if (msgView == null) {
            msgView = new MsgView(getContext());
            msgView.setVisibility(View.GONE);
            msgView.setLayoutParams(new RelativeLayout.LayoutParams(dp(6), dp(6)));
            msgViews.put(position, msgView);
        }
        return msgView;
    }

    public void showDot(int position) {
        getMsgView(position).setText("");
        getMsgView(position).setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        getMsgView(position).setVisibility(View.GONE);
    }

    /** Moves the badge by leftPadding dp from the tab's content and bottomPadding dp upwards. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        params.leftMargin = dp(leftPadding);
        params.topMargin = -dp(bottomPadding);
        msgView.setLayoutParams(params);
    }
}
