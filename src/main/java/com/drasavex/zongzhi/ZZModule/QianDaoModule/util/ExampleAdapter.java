/*
 * A RecyclerView adapter that always reports zero items, so onCreateViewHolder and
 * onBindViewHolder are not reached through normal binding. A holder it did build would wrap a bare
 * TextView.
 */
package com.drasavex.zongzhi.ZZModule.QianDaoModule.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 月历下方的列表，考勤页没有要列出的条目
 */
public class ExampleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    public ExampleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
