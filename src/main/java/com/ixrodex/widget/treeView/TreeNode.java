package com.ixrodex.widget.treeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of an expandable tree: its content, its parent and its children, and whether its
 * children are shown.
 */
public class TreeNode<T extends LayoutItemType> {

    private final T content;
    private TreeNode parent;
    private List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public TreeNode getParent() {
        return parent;
    }

    public void setParent(TreeNode parent) {
        this.parent = parent;
    }

    public List<TreeNode> getChildList() {
        return childList;
    }

    /** Replaces the children; each one gets this node as its parent. */
    public void setChildList(List<TreeNode> childList) {
        this.childList = childList == null ? new ArrayList<>() : childList;
        for (TreeNode child : this.childList) {
            child.parent = this;
        }
    }

    public TreeNode<T> addChild(TreeNode node) {
        node.parent = this;
        childList.add(node);
        return this;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return childList == null || childList.isEmpty();
    }

    /** Opens a closed node and closes an open one; returns the new state. */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    /** Depth in the tree: 0 for a root. */
    public int getHeight() {
        int height = 0;
        for (TreeNode p = parent; p != null; p = p.parent) {
            height++;
        }
        return height;
    }
}
