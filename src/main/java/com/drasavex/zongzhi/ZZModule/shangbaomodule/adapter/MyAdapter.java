/*
 * Feeds an ExpandableListView with units and their sub-units from a list of TestBean, and
 * registers click listeners on that same list view. Clicking a childless group or any child
 * records its name and id in the static selectname and selectId, then refreshes so the selected
 * row turns the primary color. Because the selection is static, every instance shares it and it
 * stays after the adapter is gone.
 */
package com.drasavex.zongzhi.ZZModule.shangbaomodule.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.drasavex.zongzhi.R;
import com.drasavex.zongzhi.ZZModule.shangbaomodule.bean.TestBean;

import java.util.List;

/**
 * 下级单位及其所属单位；点选的单位记在 selectname、selectId
 */
public class MyAdapter extends BaseExpandableListAdapter {
    /**
     * Static, so other code can read the last selection without a reference to the adapter.
     */
    public static String selectname = "";
    public static String selectId = "";

    private List<TestBean> list;
    private Activity activity;

    public MyAdapter(List<TestBean> list, Activity activity, ExpandableListView listView) {
        this.list = list;
        this.activity = activity;
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // A group with children returns false so the list view expands or collapses it;
                // only childless groups can be selected.
                if (getChildrenCount(groupPosition) > 0) {
                    return false;
                }
                select(MyAdapter.this.list.get(groupPosition));
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                select(getChild(groupPosition, childPosition));
                return true;
            }
        });
    }

    private void select(TestBean bean) {
        selectname = bean.getName();
        selectId = bean.getId();
        // Redraws every row so the old selection loses its highlight and the new one gets it.
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<TestBean> children = list.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public TestBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public TestBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups and children share one layout and differ only in left padding, 40 for groups and
        // 100 for children, which indents the sub-units.
        return row(getGroup(groupPosition), convertView, parent, 40);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(getChild(groupPosition, childPosition), convertView, parent, 100);
    }

    private View row(TestBean bean, View convertView, ViewGroup parent, int left) {
        // Recycled rows keep their old state, so text, padding and color are set on every call and
        // not only after inflation.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.shangbao_tjzx_or_zrdw_item, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_dwmc);
        tv.setText(bean.getName());
        tv.setPadding(left, tv.getPaddingTop(), tv.getPaddingRight(), tv.getPaddingBottom());
        // Matches by id, so a row with a null id is never highlighted, and two beans with the same
        // id are both highlighted.
        boolean selected = bean.getId() != null && bean.getId().equals(selectId);
        tv.setTextColor(activity.getResources().getColor(selected ? R.color.colorPrimary : R.color.main_title));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
