/*
 * A node in a tree of named, selectable items, carrying string data (name, id, value, parent id,
 * type) plus three view flags: checked, expanded and has-checkbox. Links go both ways, but they
 * are kept separately: addNode fills the child list only, and setParent must be called on its own
 * to set the upward link. Level, ancestry and collapse state are all found by walking the parent
 * chain. Equality uses only the id, so the duplicate checks and removals on child lists match by
 * id, not by identity.
 */
package com.drasavex.zongzhi.ZZModule.ShuShaiXuan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DATA implements Serializable
{

    public String name;
    public String id;
    public String value;
    public String parentid;
    public String type;
    /**
     * Null marks a root, which gives isRoot true and getLevel 0.
     */
    private DATA parent = null;

    /**
     * Child list; contains and remove on it go through equals, so they match by id.
     */
    private List<DATA> data = new ArrayList<DATA>();
    private boolean isChecked = false;
    /**
     * Nodes start expanded, so a new tree shows every level until something collapses it.
     */
    private boolean isExpand = true;
    private boolean hasCheckBox = true;
    /**
     * Filled only by setParents; getParent, getLevel and the ancestor checks read the single
     * parent field instead.
     */
    private List<DATA> parents = new ArrayList<DATA>();

    public DATA(String name, String value, String parentid, String id,String type) {
        super();
        this.name = name;
        this.value = value;
        this.parentid=parentid;
        this.id=id;
        this.type=type;
    }

    /**
     * value and type stay null with this constructor.
     */
    public DATA(String name, String pid, String id) {
        super();
        this.name = name;
        this.parentid=pid;
        this.id=id;
    }

    /**
     * type stays null here; the checked state can be set from the start.
     */
    public DATA(String name, String value, String pid, String id, boolean isChecked, boolean isGen) {
        super();
        this.name = name;
        this.value = value;
        this.parentid=pid;
        this.id=id;
        this.value=value;
        this.isChecked = isChecked;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Skips null and any node whose id matches one already in the list.
     */
    public void setParents(DATA parent)
    {
        if (parent != null && !parents.contains(parent))
        {
            parents.add(parent);
        }
    }

    public DATA getParent() {
        return parent;
    }

    public void setParent(DATA parent) {
        this.parent = parent;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public boolean isExplaned() {
        return isExpand;
    }

    public void setExplaned(boolean isExplaned) {
        this.isExpand = isExplaned;
    }

    public boolean hasCheckBox() {
        return hasCheckBox;
    }

    public void setHasCheckBox(boolean has_Check) {
        hasCheckBox = has_Check;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * A node whose id matches an existing child is not added, so duplicate ids are dropped
     * silently.
     */
    public void addNode(DATA node)
    {
        if (!data.contains(node))
        {
            data.add(node);
        }
    }

    /**
     * Removes the first child with a matching id.
     */
    public void removeNode(DATA node) {
        if (data.contains(node))
        {
            data.remove(node);
        }
    }

    /**
     * The index must be within the child list, or ArrayList throws IndexOutOfBoundsException.
     */
    public void removeNode(int index) {
        data.remove(index);
    }

    public void clears() {
        data.clear();
    }

    public boolean isRoot() {
        return parent == null;
    }

    /**
     * True when any ancestor has the given id. For C under B under A, C.isParent(A) finds B not
     * equal to A, then B.isParent(A) matches A and returns true.
     */
    public boolean isParent(DATA parent) {
        if (this.parent == null)
        {
            return false;
        }

        if (this.parent.equals(parent))
        {
            return true;
        }

        return this.parent.isParent(parent);

    }

    /**
     * Counts parent links up to the root: a root gives 0, its child 1, a grandchild 2.
     */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /**
     * True when any ancestor is collapsed, checking the nearest parent first; a root is never
     * hidden.
     */
    public boolean isParentCollapsed() {
        if (parent == null)
        {
            return false;
        }

        if (parent.isExplaned() == false)
        {
            return true;
        }

        return this.parent.isParentCollapsed();
    }

    public boolean isLeaf() {
        if (data.size() < 1)
        {
            return true;
        }
        return false;
    }

    /**
     * Only the ids are compared; the other fields do not take part.
     */
    @Override
    public boolean equals(Object o) {
        DATA c = (DATA) o;
        return this.id.equals(c.getId());
    }

    /**
     * Returns the live list, so changes a caller makes to it change this node's children.
     */
    public List<DATA> getChildrens() {
        return data;
    }
}
