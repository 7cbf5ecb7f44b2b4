/*
 * Feeds a grid of chosen images from a caller-owned list of paths or addresses. Each entry gets an
 * image cell with a delete button, and one add cell always follows the last entry. Delete taps are
 * reported by position through OnClickListener; the list itself is never changed here.
 */
package com.drasavex.zongzhi.packageModule.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drasavex.zongzhi.R;

import java.util.List;

/**
 * 选择上传图片的宫格：已选图片（本地路径或网址）各占一格，可点删除，最后一格为“添加”
 */
public class ImagePublishAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;
    private OnClickListener onClickListener;

    public ImagePublishAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * tag 为 "上报" 或 "编辑上报"（编辑时列表前面是已上传的网络图片），两种图片显示方式相同
     */
    public ImagePublishAdapter(Context context, List<String> list, String tag) {
        this(context, list);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public int getCount() {
        // One extra cell for adding: two images give a count of 3, positions 0 and 1 show images
        // and 2 is the add cell; a null list gives only the add cell.
        return (list == null ? 0 : list.size()) + 1;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add cell.
        return position < getCount() - 1 ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_image_publish, parent, false);
        }
        ImageView image = convertView.findViewById(R.id.item_grid_image);
        View add = convertView.findViewById(R.id.item_grid_add);
        View delete = convertView.findViewById(R.id.item_grid_delete);
        // Views are recycled, so both branches reset visibility, and the add cell clears the
        // drawable so a reused image cell does not keep its picture.
        if (position == getCount() - 1) {
            image.setImageDrawable(null);
            add.setVisibility(View.VISIBLE);
            delete.setVisibility(View.GONE);
        } else {
            add.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            // 本地路径和网址都可以直接交给 Glide
            Glide.with(context).load(list.get(position)).into(image);
        }
        // The listener is attached to every cell, but delete is GONE on the add cell, so only
        // image positions reach OnClick; the position indexes list, and after removing that entry
        // notifyDataSetChanged is needed to rebuild the cells.
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.OnClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnClickListener {
        void OnClick(int position);
    }
}
