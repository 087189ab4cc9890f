package com.v6.widget.treeView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a collapsible tree list: its content, its parent and its children, and whether the
 * children are shown (expanded).
 */
public class TreeNode<T extends LayoutItemType> {

    private T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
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

    public List<TreeNode> getChildList() {
        return childList;
    }

    public TreeNode<T> addChild(TreeNode node) {
        childList.add(node);
        node.parent = this;
        return this;
    }

    public boolean isLeaf() {
        return childList.isEmpty();
    }

    /** Depth in the tree: 0 for a root. */
    public int getHeight() {
        return parent == null ? 0 : parent.getHeight() + 1;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void expand() {
        isExpand = true;
    }

    public void collapse() {
        isExpand = false;
    }

    /** Expands a collapsed node and collapses an expanded one; returns the new state. */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }
}
