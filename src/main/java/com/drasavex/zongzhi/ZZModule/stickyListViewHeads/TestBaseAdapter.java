/*
 * Adapts a list of RiZhiListBean.DataBean records to a sticky-header list view. Each row shows
 * fields of one record, and headers group rows by parts of the record's dash-separated ShangBShJ
 * string. One of the init methods must run before the list asks for counts or views, since
 * getCount and the view methods read list and mContext directly. getView and getHeaderView reuse
 * convert views through tagged holders, while getHeaderId decides which neighbouring rows share a
 * header and getHeaderView builds that header's text from the same string.
 */
package com.drasavex.zongzhi.ZZModule.stickyListViewHeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.rizhimodule.bean.RiZhiListBean;
import com.drasavex.zongzhi.ZZModule.stickyListViewHeads.util.StickyListHeadersAdapter;

import java.util.List;

class TestBaseAdapter extends BaseAdapter implements
        StickyListHeadersAdapter {
    /**
     * Stored as the caller's own reference, so later changes by the caller appear on the next data
     * refresh.
     */
    private List<RiZhiListBean.DataBean> list;
    private Context mContext;
    String name;

    public void init(Context context, List<RiZhiListBean.DataBean> list) {
        this.list = list;
        this.mContext = context;
        mContext = context;
    }

    /**
     * Same as the two-argument init, and also keeps a name string.
     */
    public void init(Context context, List<RiZhiListBean.DataBean> list, String name) {
        this.list = list;
        this.mContext = context;
        mContext = context;
        this.name = name;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildViewHolder mChildViewHolder = null;
        // Inflates the row and looks up its subviews only when no recycled view is offered; a
        // recycled view carries its holder in its tag.
        if (convertView == null) {
            mChildViewHolder = new ChildViewHolder();
            convertView = View.inflate(mContext, R.layout.rizhi_list_item1, null);
            mChildViewHolder.tv_day = (TextView) convertView.findViewById(R.id.tv_day);
            mChildViewHolder.rel_top = (RelativeLayout) convertView.findViewById(R.id.rel_top2);
            mChildViewHolder.tv_zhouji = (TextView) convertView.findViewById(R.id.tv_zhouji);
            mChildViewHolder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            mChildViewHolder.tv_nr = (TextView) convertView.findViewById(R.id.tv_nr);
            mChildViewHolder.tv_lx = (TextView) convertView.findViewById(R.id.tv_lx);
            mChildViewHolder.tv_xxdz = (TextView) convertView.findViewById(R.id.tv_xxdz);
            mChildViewHolder.tv_num = (TextView) convertView.findViewById(R.id.tv_num);
            mChildViewHolder.img_icon = (ImageView) convertView.findViewById(R.id.img_icon);
            convertView.setTag(mChildViewHolder);

        } else {
            mChildViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // Day text is the part after the last dash, so "A-07-B" shows "B"; with no dash,
        // lastIndexOf gives -1 and the whole string is shown.
        mChildViewHolder.tv_day.setText(list.get(position).getShangBShJ()
                .substring(list.get(position).getShangBShJ().lastIndexOf("-") + 1, list.get(position).getShangBShJ().length()));
        mChildViewHolder.tv_zhouji.setText(list.get(position).getXingq());
        mChildViewHolder.tv_nr.setText(list.get(position).getShangBNR());
        mChildViewHolder.tv_time.setText(list.get(position).getTime());
        mChildViewHolder.tv_xxdz.setText(list.get(position).getShangBDQXXDZ());
        // Thumbnail and count are hidden for a null or empty attachment list. Otherwise the first
        // attachment's file name is appended to a fixed base address and loaded with a
        // placeholder, and the count shows the list size.
        if (list.get(position).getAttList() == null || list.get(position).getAttList().isEmpty()) {
            mChildViewHolder.img_icon.setVisibility(View.GONE);
            mChildViewHolder.tv_num.setVisibility(View.GONE);
        } else {
            mChildViewHolder.img_icon.setVisibility(View.VISIBLE);
            mChildViewHolder.tv_num.setVisibility(View.VISIBLE);
            Glide.with(mContext).load("https://www.county-portal.example/" + list.get(position).getAttList().get(0).getFileName()).placeholder(R.mipmap.zz_msg1_img).into(mChildViewHolder.img_icon);
            mChildViewHolder.tv_num.setText(list.get(position).getAttList().size() + "");

        }
        // Only position 0 gets the rounded-top background; other rows are reset to white because a
        // recycled view may still carry the rounded one.
        if (position == 0) {
            mChildViewHolder.rel_top.setBackground(mContext.getResources().getDrawable(R.drawable.top_yuanjiao));
        } else {
            mChildViewHolder.rel_top.setBackgroundResource(R.color.white);
        }

        return convertView;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder = null;
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.rizhi_main_list_header, null);
            mViewHolder.headView = (TextView) convertView.findViewById(R.id.text1);
            mViewHolder.rel_top = (RelativeLayout) convertView.findViewById(R.id.rel_top);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        // Header text is everything before the last dash, so "A-07-B" gives "A-07"; the string
        // must contain a dash, since substring(0, -1) throws.
        mViewHolder.headView.setText(list.get(position).getShangBShJ()
                .substring(0, list.get(position).getShangBShJ().lastIndexOf("-")));
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Header id is the second dash-separated field as an integer, so "A-07-B" gives 7 and
        // neighbouring rows with equal ids share a header; a missing or non-numeric field throws.
        return Integer.valueOf(list.get(position).getShangBShJ().split("-")[1]);
    }

    /**
     * Caches the subviews of one inflated row so a recycled row skips findViewById.
     */
    private class ChildViewHolder {
        TextView tv_day;
        RelativeLayout rel_top;
        TextView tv_zhouji;
        TextView tv_time;
        TextView tv_nr;
        TextView tv_lx;
        TextView tv_xxdz;
        TextView tv_num;
        ImageView img_icon;
    }

    /**
     * Header counterpart of ChildViewHolder, kept in the header view's tag.
     */
    private class ViewHolder {
        TextView headView;
        RelativeLayout rel_top;
    }
}
