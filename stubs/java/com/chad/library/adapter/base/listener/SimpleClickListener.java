/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): a RecyclerView touch listener
 * that turns taps and long presses on the rows of a BaseQuickAdapter into item (or child) clicks. */
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    private GestureDetectorCompat gestureDetector;
    private RecyclerView recyclerView;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (recyclerView != rv) {
            recyclerView = rv;
            gestureDetector = new GestureDetectorCompat(rv.getContext(), new TapListener());
        }
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemLongClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);

    private class TapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return false;
            }
            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(row);
            if (holder.getItemViewType() == BaseQuickAdapter.LOADING_VIEW) {
                return false;
            }
            BaseQuickAdapter adapter = (BaseQuickAdapter) recyclerView.getAdapter();
            int position = holder.getLayoutPosition();
            for (Integer id : holder.getChildClickViewIds()) {
                View child = row.findViewById(id);
                if (child != null && child.isEnabled() && child.isShown() && isUnder(child, e)) {
                    onItemChildClick(adapter, child, position);
                    return true;
                }
            }
            // The position is the holder's layout position with no header offset, since this
            // adapter has no headers.
            onItemClick(adapter, row, position);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View row = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (row == null || !(recyclerView.getAdapter() instanceof BaseQuickAdapter)) {
                return;
            }
            BaseViewHolder holder = (BaseViewHolder) recyclerView.getChildViewHolder(row);
            if (holder.getItemViewType() == BaseQuickAdapter.LOADING_VIEW) {
                return;
            }
            onItemLongClick((BaseQuickAdapter) recyclerView.getAdapter(), row, holder.getLayoutPosition());
        }

        private boolean isUnder(View child, MotionEvent e) {
            Rect rect = new Rect();
            child.getDrawingRect(rect);
            recyclerView.offsetDescendantRectToMyCoords(child, rect);
            return rect.contains((int) e.getX(), (int) e.getY());
        }
    }
}
