/* Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout): wraps one scrolling child.
 * Pulling down past its top starts a refresh, pulling up past its end starts a load-more (when
 * enabled); autoRefresh/autoLoadMore start one after the pull would have finished (300 ms), and
 * finish* ends the state (a finish that comes first cancels the pending start). A text line at the
 * top or bottom shows the state. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int NONE = 0;
    private static final int PENDING_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int PENDING_LOADING = 3;
    private static final int LOADING = 4;
    private static final int AUTO_DELAY = 300;

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private final int pullDistance;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean enableLoadMore;
    private boolean manualLoadMore;
    private int state = NONE;
    private float downY;
    private int pulling;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = (int) (60 * getResources().getDisplayMetrics().density);
        header = createStateText(context, Gravity.TOP);
        footer = createStateText(context, Gravity.BOTTOM);
    }

    private TextView createStateText(Context context, int gravity) {
        TextView text = new TextView(context);
        int pad = pullDistance / 4;
        text.setPadding(pad, pad, pad, pad);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xFFF0F0F0);
        text.setTextColor(0xFF666666);
        text.setVisibility(View.GONE);
        addView(text, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return text;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bringChildToFront(header);
        bringChildToFront(footer);
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        if (!manualLoadMore) {
            enableLoadMore = true;
        }
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    public boolean autoRefresh() {
        if (state != NONE) {
            return false;
        }
        state = PENDING_REFRESH;
        showState(header, "正在刷新...");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == PENDING_REFRESH) {
                    startRefresh();
                }
            }
        }, AUTO_DELAY);
        return true;
    }

    public boolean autoLoadMore() {
        if (state != NONE || !enableLoadMore) {
            return false;
        }
        state = PENDING_LOADING;
        showState(footer, "正在加载...");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == PENDING_LOADING) {
                    startLoadMore();
                }
            }
        }, AUTO_DELAY);
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        showState(header, "正在刷新...");
        if (onRefreshListener != null) {
            onRefreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        showState(footer, "正在加载...");
        if (onLoadMoreListener != null) {
            onLoadMoreListener.onLoadMore(this);
        }
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == PENDING_REFRESH || state == REFRESHING) {
                    state = NONE;
                    header.setVisibility(View.GONE);
                }
            }
        }, Math.max(delayed, 1));
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state == PENDING_LOADING || state == LOADING) {
                    state = NONE;
                    footer.setVisibility(View.GONE);
                }
            }
        }, 1);
        return this;
    }

    private void showState(TextView text, String label) {
        text.setText(label);
        text.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pulling = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == NONE && content != null) {
            float dy = ev.getY() - downY;
            if (dy > touchSlop && !content.canScrollVertically(-1)) {
                pulling = 1;
            } else if (dy < -touchSlop && enableLoadMore && !content.canScrollVertically(1)) {
                pulling = -1;
            }
        }
        return pulling != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (pulling == 0) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        boolean far = pulling > 0 ? dy >= pullDistance : -dy >= pullDistance;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Only the text line changes while pulling; the content stays where it is, whereas
                // SmartRefreshLayout moves the content along with the pull.
                if (pulling > 0) {
                    showState(header, far ? "释放立即刷新" : "下拉可以刷新");
                } else {
                    showState(footer, far ? "释放立即加载" : "上拉加载更多");
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                header.setVisibility(View.GONE);
                footer.setVisibility(View.GONE);
                if (far && ev.getActionMasked() == MotionEvent.ACTION_UP && state == NONE) {
                    if (pulling > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                pulling = 0;
                break;
            default:
                break;
        }
        return true;
    }
}
