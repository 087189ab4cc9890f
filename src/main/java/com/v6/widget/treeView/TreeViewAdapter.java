package com.v6.widget.treeView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a tree as a flat list: the roots, and below each expanded node its children, indented by
 * depth. A tap on a row with children expands or collapses it unless the listener takes the tap.
 */
public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        /** A row was tapped; true when the tap is handled and the row must not toggle. */
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        /** The row was expanded (true) or collapsed (false). */
        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<? extends TreeViewBinder> viewBinders;
    private final List<TreeNode> displayNodes = new ArrayList<>();
    private int padding = 30;
    private OnTreeNodeListener onTreeNodeListener;

    public TreeViewAdapter(List<? extends TreeNode> roots, List<? extends TreeViewBinder> viewBinders) {
        this.viewBinders = viewBinders;
        if (roots != null) {
            for (TreeNode root : roots) {
                addVisible(root);
            }
        }
    }

    private void addVisible(TreeNode node) {
        displayNodes.add(node);
        if (node.isExpand()) {
            for (Object child : node.getChildList()) {
                addVisible((TreeNode) child);
            }
        }
    }

    /** Indent in pixels per level of depth. */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setOnTreeNodeListener(OnTreeNodeListener listener) {
        this.onTreeNodeListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return displayNodes.get(position).getContent().getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return binderOf(viewType).provideViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeNode node = displayNodes.get(position);
        holder.itemView.setPaddingRelative(node.getHeight() * padding, holder.itemView.getPaddingTop(),
                holder.itemView.getPaddingEnd(), holder.itemView.getPaddingBottom());
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) return;
            TreeNode clicked = displayNodes.get(index);
            if (onTreeNodeListener != null && onTreeNodeListener.onClick(clicked, holder)) return;
            if (clicked.isLeaf()) return;
            boolean wasExpanded = clicked.isExpand();
            if (wasExpanded) {
                collapseBelow(clicked, index);
            } else {
                expandBelow(clicked, index);
            }
            if (onTreeNodeListener != null) onTreeNodeListener.onToggle(!wasExpanded, holder);
        });
        binderOf(getItemViewType(position)).bindView(holder, position, node);
    }

    private void expandBelow(TreeNode node, int index) {
        node.expand();
        List<TreeNode> shown = new ArrayList<>();
        for (Object child : node.getChildList()) {
            collect((TreeNode) child, shown);
        }
        displayNodes.addAll(index + 1, shown);
        notifyItemRangeInserted(index + 1, shown.size());
    }

    private void collect(TreeNode node, List<TreeNode> into) {
        into.add(node);
        if (node.isExpand()) {
            for (Object child : node.getChildList()) {
                collect((TreeNode) child, into);
            }
        }
    }

    private void collapseBelow(TreeNode node, int index) {
        int count = 0;
        int depth = node.getHeight();
        while (index + 1 + count < displayNodes.size() && displayNodes.get(index + 1 + count).getHeight() > depth) {
            count++;
        }
        node.collapse();
        displayNodes.subList(index + 1, index + 1 + count).clear();
        notifyItemRangeRemoved(index + 1, count);
    }

    private TreeViewBinder binderOf(int layoutId) {
        for (TreeViewBinder binder : viewBinders) {
            if (binder.getLayoutId() == layoutId) return binder;
        }
        throw new IllegalStateException("No binder for layout " + layoutId);
    }

    @Override
    public int getItemCount() {
        return displayNodes.size();
    }
}
