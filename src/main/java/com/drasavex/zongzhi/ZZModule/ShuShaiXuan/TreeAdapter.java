/*
 * Flattens one or more trees of DATA nodes into a ListView adapter. cache holds every node in
 * depth-first order, and all holds the visible subset, indexed by list position. Both lists are
 * static and shared by every instance, so each new adapter clears them before loading its roots. A
 * row tap routes through ExpandOrCollapse: a leaf becomes the single selected node and its id,
 * name, type and parent name go into static fields, while a branch toggles open or shut and
 * filterNode rebuilds the visible list from cache. getView indents each row by level and picks a
 * colored dot from the row's name.
 */
package com.drasavex.zongzhi.ZZModule.ShuShaiXuan;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.drasavex.zongzhi.R;

import java.util.ArrayList;
import java.util.List;

public class TreeAdapter extends BaseAdapter {

    /**
     * Roots passed to the most recent constructor.
     */
    public static List<DATA> allrootNodes;

    /**
     * Visible rows in display order; getCount, getItem, getView and ExpandOrCollapse all index
     * into this list.
     */
    public static List<DATA> all = new ArrayList<DATA>();
    /**
     * Every loaded node in pre-order. It is never filtered, so selection and rebuilding the
     * visible list scan it.
     */
    public static List<DATA> cache = new ArrayList<DATA>();
    /**
     * Results of the last single selection, written by quanXuanClick and cleared by
     * ExpandOrCollapse. Being static, they are shared by all instances and outlast the adapter.
     */
    public static String firstleixingName = "";
    public static String SelectCurId;
    public static String SelectCurName;
    public static String Ishlhx = "";
    boolean hasCheckBox = false;
    /**
     * Alias of this adapter, used only to notify the list after a leaf is selected.
     */
    public TreeAdapter tree = TreeAdapter.this;
    private LayoutInflater lif;
    /**
     * -1 means no icon has been set, and getView then leaves the image view as it is.
     */
    private int expandIcon = -1;
    private int collapseIcon = -1;
    /**
     * Holder of the row getView handled most recently; it is reassigned on every call.
     */
    ViewItem vi = null;
    private Context con;

    public TreeAdapter(Context con, final List<DATA> nodes) {
        super();
        this.con = con;
        allrootNodes = nodes;
        lif = (LayoutInflater) con
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The static lists are emptied so a new adapter does not append to the nodes of an earlier
        // one.
        all.removeAll(all);
        cache.removeAll(cache);
        for (int i = 0; i < nodes.size(); i++) {
            addNode(nodes.get(i));
        }
    }

    /**
     * Adds a node, then its subtree, in pre-order. For root A with children B and C, where B has
     * child D, both lists become A, B, D, C. Nodes are not checked for duplicates here.
     */
    public void addNode(final DATA n) {
        all.add(n);
        cache.add(n);

        if (n.isLeaf()) return;

        for (int i = 0; i < n.getChildrens().size(); i++) {
            addNode(n.getChildrens().get(i));
        }
    }

    public void setCollapseAndExpandIcon(int expand, int collapse) {
        this.collapseIcon = collapse;
        this.expandIcon = expand;
    }

    /**
     * Sets the whole subtree, then unCheckNode sets n again and may pass the same state up to its
     * ancestors.
     */
    public void checkNode(DATA n, boolean isChecked) {

        n.setChecked(isChecked);

        for (int i = 0; i < n.getChildrens().size(); i++) {
            checkNode(n.getChildrens().get(i), isChecked);
        }

        unCheckNode(n, isChecked);
    }

    /**
     * Single selection: every node in cache is unchecked except the one with n's id, where n
     * itself is checked. The selection fields change only if n's id is found in cache, and
     * firstleixingName takes the name of the node whose id equals id.
     */
    public void quanXuanClick(DATA n, String id) {

        for (int i = 0; i < cache.size(); i++) {

            if (cache.get(i).getId().equals(id)) {
                firstleixingName = cache.get(i).getName();//上一级类型名称
            }
            if (cache.get(i).getId().equals(n.getId())) {
                SelectCurId = n.getId();
                SelectCurName = n.getName();
                Ishlhx = n.getType();
                n.setChecked(true);
            } else {
                cache.get(i).setChecked(false);
            }

        }

    }

    /**
     * Clears the subtree only; ancestors keep their state.
     */
    public void quXiaoClick(DATA n) {

        n.setChecked(false);

        for (int i = 0; i < n.getChildrens().size(); i++) {
            quXiaoClick(n.getChildrens().get(i));
        }
    }

    /**
     * Sets n, then checks whether every sibling other than n is checked. If so, the parent takes
     * the same state and the check repeats one level up. For parent P with children X and Y where
     * Y is checked, unCheckNode(X, true) also checks P; with false, P is unchecked. If any sibling
     * differs, the walk stops.
     */
    public void unCheckNode(DATA n, boolean isChecked) {

        n.setChecked(isChecked);

        if (n.getParent() == null) return;
        //如果父节点没有被选中子节点全部选中，则父节点也被选中
        List<DATA> parents = n.getParent().getChildrens();
        Log.d("parentSize", parents.get(0).isChecked() + "");
        boolean allParentSelected = true;
        for (int i = 0; i < n.getParent().getChildrens().size(); i++) {
            if (n.getParent().getChildrens().get(i) == n) {
                continue;
            }
            if (!n.getParent().getChildrens().get(i).isChecked()) {
                allParentSelected = false;
                break;
            }
        }

        if (allParentSelected) {
            unCheckNode(n.getParent(), isChecked);
        }
    }

    /**
     * Checked nodes are returned in cache order, which is pre-order.
     */
    public List<DATA> getSelectedNode() {
        List<DATA> res = new ArrayList<DATA>();

        for (int i = 0; i < cache.size(); i++) {
            DATA n = cache.get(i);

            if (n.isChecked()) {
                res.add(n);
            }
        }

        return res;
    }

    public void setCheckBox(boolean hasCheckBox) {
        this.hasCheckBox = hasCheckBox;
    }

    /**
     * Returns false when a leaf is selected and true when a branch is toggled. Toggling the
     * clicked branch collapses every other visible node except its ancestors, but hidden nodes
     * keep their expand flag.
     */
    public boolean ExpandOrCollapse(int position)
    {
        // position refers to the visible list, so it must be below all.size().
        DATA n = all.get(position);

        if (n != null)
        {
            if (n.isLeaf())
            {
                // Cleared first, so the old selection does not survive if n's id is missing from
                // cache or no node has n's parent id.
                SelectCurName = "";
                SelectCurId = "";
                firstleixingName = "";
                quanXuanClick(n, n.getParentid());
                tree.notifyDataSetChanged();
                return false;
            }

            // Only visible nodes are visited. When the ids match, n itself is toggled, not the
            // loop element.
            for (DATA d : all)
            {
                if (d.getId().equals(n.getId()))
                {
                    n.setExplaned(!n.isExplaned());
                } else if (!isAncestorOf(d, n))
                    {
                    d.setExplaned(false);
                }
            }
            // Rebuilds the visible list from cache, so positions after the clicked row can change.
            filterNode();
            notifyDataSetChanged();
        }

        return true;
    }

    /**
     * Compares by reference, unlike DATA.equals, which compares ids.
     */
    private boolean isAncestorOf(DATA d, DATA n) {
        for (DATA p = n.getParent(); p != null; p = p.getParent()) {
            if (p == d) return true;
        }
        return false;
    }

    /**
     * Shows nodes at or above the given depth: those above it are opened and those at it are shut.
     * With level 1, roots are open, their children are shown shut and grandchildren are hidden.
     * The list is not notified here.
     */
    public void setExpandLevel(int level) {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            DATA n = cache.get(i);
            if (n.getLevel() <= level) {
                if (n.getLevel() < level) {
                    n.setExplaned(true);
                } else {
                    n.setExplaned(false);
                }
                all.add(n);
            }
        }
    }

    /**
     * Because cache is in pre-order, every kept child still follows its parent in the rebuilt
     * list.
     */
    public void filterNode() {
        all.clear();
        for (int i = 0; i < cache.size(); i++) {
            DATA n = cache.get(i);
            if (!n.isParentCollapsed() || n.isRoot()) {
                all.add(n);
            }
        }
    }

    @Override
    public int getCount() {
        return all.size();
    }

    @Override
    public Object getItem(int position) {
        return all.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the visible list is rebuilt.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final DATA n = all.get(position);
        if (convertView == null) {
            // A new row gets a holder stored in its tag; recycled rows reuse it below.
            convertView = lif.inflate(R.layout.list_item, null);
            vi = new ViewItem();
            vi.cb = (CheckBox) convertView.findViewById(R.id.cb);
            vi.flagIcon=(ImageView)convertView.findViewById(R.id.ivec);
            vi.tv = (TextView) convertView.findViewById(R.id.itemvalue);
            // With the checkbox unclickable and unfocusable, taps reach the ListView's item click
            // instead of the checkbox.
            vi.cb.setClickable(false);
            vi.cb.setEnabled(false);
            vi.cb.setFocusable(false);
            convertView.setTag(vi);
        } else {
            vi = (ViewItem) convertView.getTag();

            if (vi == null) {
                System.out.println();
            }
        }

        if (n != null) {
            if (vi == null || vi.cb == null) {
                System.out.println();
            }
            // The checkbox carries its node in its tag.
            vi.cb.setTag(n);
            vi.cb.setChecked(n.isChecked());
            if (n.isLeaf()) {
                // INVISIBLE keeps the icon's space, so leaf names line up with branch names.
                vi.flagIcon.setVisibility(View.INVISIBLE);

            }
            else {
                vi.flagIcon.setVisibility(View.VISIBLE);
                if (n.isExplaned()) {
                    // Without a configured icon, a recycled row keeps whatever image it showed
                    // before.
                    if (expandIcon != -1) {
                        vi.flagIcon.setImageResource(expandIcon);
                    }
                } else {
                    if (collapseIcon != -1) {
                        vi.flagIcon.setImageResource(collapseIcon);
                    }
                }
            }
            // The pattern removes every whitespace character, and the name checks below compare
            // this stripped text.
            vi.tv.setText(n.getName().replaceAll("\\s*",""));//去除空格
            // Both kinds of row hide the checkbox. A leaf gets a dot and larger text only when its
            // stripped name matches the one fixed name; any other leaf gets no dot and smaller
            // text.
            if(n.getChildrens().size()==0){
                vi.cb.setVisibility(View.GONE);
                if(vi.tv.getText().equals("其他事件")){
                    Drawable drawable = con.getResources().getDrawable(R.drawable.yuan_weidu_huang);
                    // Bounds must be set, because setCompoundDrawables draws using the drawable's
                    // own bounds.
                    drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    vi.tv.setCompoundDrawables(drawable, null, null, null);
                    vi.tv.setTextSize(15);
                    vi.tv.setTextColor(con.getResources().getColor(R.color.main_title));
                }else{
                    vi.tv.setCompoundDrawables(null, null, null, null);
                    vi.tv.setTextSize(13);
                    vi.tv.setTextColor(con.getResources().getColor(R.color.main_title2));
                }

            }else{
                // A branch row always gets larger text and a dot; the dot's drawable is chosen by
                // its stripped name, and any unmatched name falls through to the default.
                vi.cb.setVisibility(View.GONE);
                vi.tv.setTextSize(15);
                vi.tv.setTextColor(con.getResources().getColor(R.color.main_title));
                switch (vi.tv.getText().toString()){
                    case "风险隐患":
                        Drawable drawable = con.getResources().getDrawable(R.drawable.yuan_zi);
                        drawable.setBounds(0, 0,drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        vi.tv.setCompoundDrawables(drawable, null, null, null);
                        break;
                    case "治安问题":
                        Drawable drawable1 = con.getResources().getDrawable(R.drawable.yuan_lv);
                        drawable1.setBounds(0, 0,drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                        vi.tv.setCompoundDrawables(drawable1, null, null, null);
                        break;
                    case "安全隐患":
                        Drawable drawable2 = con.getResources().getDrawable(R.drawable.yuan_fen);
                        drawable2.setBounds(0, 0,drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                        vi.tv.setCompoundDrawables(drawable2, null, null, null);
                        break;
                    case "矛盾纠纷":
                        Drawable drawable3 = con.getResources().getDrawable(R.drawable.yuan_lan);
                        drawable3.setBounds(0, 0,drawable3.getMinimumWidth(), drawable3.getMinimumHeight());
                        vi.tv.setCompoundDrawables(drawable3, null, null, null);
                        break;
                    case "其他事件":
                        Drawable drawable5= con.getResources().getDrawable(R.drawable.yuan_weidu_huang);
                        drawable5.setBounds(0, 0,drawable5.getMinimumWidth(), drawable5.getMinimumHeight());
                        vi.tv.setCompoundDrawables(drawable5, null, null, null);
                        break;
                    case "影响行车案（事）件":
                        Drawable drawable7 = con.getResources().getDrawable(R.drawable.yuan_ju);
                        drawable7.setBounds(0, 0,drawable7.getMinimumWidth(), drawable7.getMinimumHeight());
                        vi.tv.setCompoundDrawables(drawable7, null, null, null);
                        break;
                    case "利益群体信访诉求":
                    Drawable drawable8 = con.getResources().getDrawable(R.drawable.yuan_lans);
                    drawable8.setBounds(0, 0,drawable8.getMinimumWidth(), drawable8.getMinimumHeight());
                    vi.tv.setCompoundDrawables(drawable8, null, null, null);
                        break;
                    default:
                        Drawable drawable4 = con.getResources().getDrawable(R.drawable.yuan_hong);
                        drawable4.setBounds(0, 0,drawable4.getMinimumWidth(), drawable4.getMinimumHeight());
                        vi.tv.setCompoundDrawables(drawable4, null, null, null);
                        break;
                }
            }
            // Indents 30 pixels per level, so a level 2 row gets 60 pixels of left padding;
            // setPadding takes pixels, not dp.
            convertView.setPadding(n.getLevel() * 30,3,3,3); //30 可依需要自行调整

        }
        return convertView;
    }

    /**
     * Row holder kept in each row's tag so recycled rows skip the findViewById calls.
     */
    public class ViewItem {
        private CheckBox cb;
        private ImageView flagIcon;
        private TextView tv;
    }
}
