/* Stand-in for the in-house com.dvp.base library: the row of a QuickAdapter, with view look-up. */
package com.dvp.base.adapter.listviewadapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Wraps one row view, tagged with itself, caching found child views by id.
 */
public class BaseAdapterHelper {
    private final SparseArray<View> views = new SparseArray<>();
    final View convertView;
    int position;

    BaseAdapterHelper(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    public int getPosition() {
        return position;
    }
}
