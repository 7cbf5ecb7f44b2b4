/*
 * Turns a flat DATA list into a tree and shows it through a TreeAdapter. One pass indexes every
 * node by id, a second links each node to its parent or keeps it as a root, and the adapter starts
 * with only the roots shown.
 */
package com.drasavex.zongzhi.ZZModule.ShuShaiXuan;

import android.content.Context;
import android.widget.ListView;

import com.drasavex.zongzhi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 树形列表：由按先序排好的节点（parentid 指向父节点 id）重建父子关系，只显示根节点，点击展开
 */
public class TreeListView extends ListView {

    public TreeListView(Context context, List<DATA> res) {
        super(context);
        Map<String, DATA> byId = new HashMap<>();
        for (DATA node : res) {
            // With duplicate ids the later node wins, so children naming that id attach to it.
            byId.put(node.getId(), node);
        }
        List<DATA> roots = new ArrayList<>();
        for (DATA node : res) {
            DATA parent = node.getParentid() == null ? null : byId.get(node.getParentid());
            // An unknown parentid or a node that names itself becomes a root, which keeps a
            // self-link from forming a loop.
            if (parent == null || parent == node) {
                roots.add(node);
            } else {
                node.setParent(parent);
                parent.addNode(node);
            }
        }
        TreeAdapter adapter = new TreeAdapter(context, roots);
        adapter.setCollapseAndExpandIcon(R.mipmap.new_xia_btn, R.mipmap.new_right_btn2);
        adapter.setExpandLevel(0);
        setAdapter(adapter);
    }
}
