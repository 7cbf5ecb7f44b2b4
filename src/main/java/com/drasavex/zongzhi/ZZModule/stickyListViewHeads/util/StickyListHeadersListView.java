package com.drasavex.zongzhi.ZZModule.stickyListViewHeads.util;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

/**
 * 分组列表：每组第一条上方显示组头，滚动时当前组的组头停在顶部；滑到底部时通知加载更多
 */
public class StickyListHeadersListView extends FrameLayout {

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    public interface OnStickyHeaderChangedListener {
        void onStickyHeaderChanged(StickyListHeadersListView l, View header, int itemPosition, long headerId);
    }

    public interface OnLoadingMoreLinstener {
        void OnLoadingMore();
    }

    private ListView mList;
    private FrameLayout mStickyContainer;
    private StickyListHeadersAdapter mAdapter;
    private View mStickyHeader;
    private long mStickyHeaderId = -1;
    private boolean mAreHeadersSticky = true;
    private OnStickyHeaderChangedListener mOnStickyHeaderChangedListener;
    private OnLoadingMoreLinstener mOnLoadingMoreLinstener;
    private DataSetObserver mDataSetObserver;

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mList = new ListView(context);
        addView(mList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mStickyContainer = new FrameLayout(context);
        addView(mStickyContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                updateStickyHeader(firstVisibleItem);
                if (mOnLoadingMoreLinstener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    mOnLoadingMoreLinstener.OnLoadingMore();
                }
            }
        });
    }

    public void setAdapter(StickyListHeadersAdapter adapter) {
        if (mAdapter != null && mDataSetObserver != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
            mDataSetObserver = null;
        }
        mAdapter = adapter;
        mStickyHeaderId = -1;
        mStickyContainer.removeAllViews();
        mStickyHeader = null;
        mList.setAdapter(new WrapperAdapter());
        updateStickyHeader(0);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mList.setOnItemClickListener(listener);
    }

    public void setOnLoadingMoreLinstener(OnLoadingMoreLinstener listener) {
        mOnLoadingMoreLinstener = listener;
    }

    public void setOnStickyHeaderChangedListener(OnStickyHeaderChangedListener listener) {
        mOnStickyHeaderChangedListener = listener;
    }

    public void setAreHeadersSticky(boolean areHeadersSticky) {
        mAreHeadersSticky = areHeadersSticky;
        mStickyContainer.setVisibility(areHeadersSticky ? VISIBLE : GONE);
    }

    public void setFastScrollEnabled(boolean enabled) {
        mList.setFastScrollEnabled(enabled);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return mList.canScrollVertically(direction);
    }

    public void addFooterView(View v) {
        mList.addFooterView(v);
    }

    public void removeFooterView(View v) {
        mList.removeFooterView(v);
    }

    /**
     * 顶部显示 position 所在组的组头，组变了时通知监听器
     */
    private void updateStickyHeader(int position) {
        if (!mAreHeadersSticky || mAdapter == null || position >= mAdapter.getCount()) {
            return;
        }
        long headerId = mAdapter.getHeaderId(position);
        if (headerId == mStickyHeaderId) {
            return;
        }
        mStickyHeaderId = headerId;
        View header = mAdapter.getHeaderView(position, mStickyHeader, mStickyContainer);
        if (header != mStickyHeader) {
            mStickyContainer.removeAllViews();
            mStickyContainer.addView(header);
            mStickyHeader = header;
        }
        if (mOnStickyHeaderChangedListener != null) {
            mOnStickyHeaderChangedListener.onStickyHeaderChanged(this, header, position, headerId);
        }
    }

    /**
     * 把组头和条目放在一起：每组的第一条上方加上组头
     */
    private class WrapperAdapter extends BaseAdapter {

        WrapperAdapter() {
            mAdapter.registerDataSetObserver(mDataSetObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    mStickyHeaderId = -1;
                    updateStickyHeader(mList.getFirstVisiblePosition());
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            });
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout wrapper;
            View oldHeader = null;
            View oldItem = null;
            if (convertView == null) {
                wrapper = new LinearLayout(parent.getContext());
                wrapper.setOrientation(LinearLayout.VERTICAL);
            } else {
                wrapper = (LinearLayout) convertView;
                View[] old = (View[]) wrapper.getTag();
                oldHeader = old[0];
                oldItem = old[1];
                wrapper.removeAllViews();
            }
            View header = null;
            if (position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1)) {
                header = mAdapter.getHeaderView(position, oldHeader, wrapper);
                wrapper.addView(header);
            }
            View item = mAdapter.getView(position, oldItem, wrapper);
            wrapper.addView(item);
            wrapper.setTag(new View[]{header != null ? header : oldHeader, item});
            return wrapper;
        }
    }
}
