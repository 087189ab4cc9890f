package com.ixrodex.widget.treeView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter for an expandable tree: it shows the root nodes and, below each open
 * node, its children. Tapping a row asks the listener first; a row the listener leaves alone
 * opens or closes its node.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** Returns true when the tap was handled and the node must not open or close. */
        boolean onClick(TreeNode<?> node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNode> displayNodes = new ArrayList<>();
    private final List<? extends TreeViewBinder> viewBinders;
    private OnTreeNodeListener onTreeNodeListener;
    private boolean toCollapseChild;
    private int padding;

    public TreeViewAdapter(List<? extends TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (nodes != null) {
            findDisplayNodes(nodes);
        }
    }

    private void findDisplayNodes(List<? extends TreeNode> nodes) {
        for (TreeNode node : nodes) {
            displayNodes.add(node);
            if (!node.isLeaf() && node.isExpand()) {
                findDisplayNodes(node.getChildList());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == viewType) {
                return binder.provideViewHolder(view);
            }
        }
        throw new IllegalStateException("No binder for layout " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setPaddingRelative(displayNodes.get(position).getHeight() * padding, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        // The row's node, found again at tap time: inside a list that wraps this adapter (IRecyclerView's headers)
        // the holder's adapter position is the wrapper's.
        TreeNode node = displayNodes.get(position);
        holder.itemView.setOnClickListener(v -> {
            int current = displayNodes.indexOf(node);
            if (current < 0) return;
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(node, holder)) {
                return;
            }
            if (node.isLeaf()) return;
            boolean wasExpand = node.isExpand();
            // where the node is now: the listener may have rebuilt the rows (SelectorAdapter refreshes them)
            int start = displayNodes.indexOf(node) + 1;
            if (wasExpand) {
                notifyItemRangeRemoved(start, removeChildNodes(node, true));
            } else {
                notifyItemRangeInserted(start, addChildNodes(node, start));
            }
            if (onTreeNodeListener != null) {
                onTreeNodeListener.onToggle(!wasExpand, holder);
            }
        });
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == displayNodes.get(position).getContent().getLayoutId()) {
                binder.bindView(holder, position, displayNodes.get(position));
            }
        }
    }

    private int addChildNodes(TreeNode node, int start) {
        List<TreeNode> children = node.getChildList();
        int added = 0;
        for (TreeNode child : children) {
            displayNodes.add(start + added++, child);
            if (child.isExpand()) {
                added += addChildNodes(child, start + added);
            }
        }
        if (!node.isExpand()) node.toggle();
        return added;
    }

    /** Hides the open node's children (and theirs) and closes it; the number of rows hidden. */
    protected int removeChildNodes(TreeNode node) {
        return removeChildNodes(node, true);
    }

    private int removeChildNodes(TreeNode node, boolean shouldToggle) {
        if (node.isLeaf()) return 0;
        List<TreeNode> children = node.getChildList();
        int removed = children.size();
        displayNodes.removeAll(children);
        for (TreeNode child : children) {
            if (child.isExpand()) {
                if (toCollapseChild) child.toggle();
                removed += removeChildNodes(child, false);
            }
        }
        if (shouldToggle) node.toggle();
        return removed;
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }

    /** Shows these root nodes (with their open children) instead of the current ones. */
    public void refresh(List<? extends TreeNode> treeNodes) {
        displayNodes.clear();
        findDisplayNodes(treeNodes);
        notifyDataSetChanged();
    }

    /** Indent in pixels per level of depth (none unless set). */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    /** Whether closing a node also closes its open children. */
    public void ifCollapseChildWhileCollapseParent(boolean toCollapseChild) {
        this.toCollapseChild = toCollapseChild;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        this.onTreeNodeListener = onTreeNodeListener;
    }
}
