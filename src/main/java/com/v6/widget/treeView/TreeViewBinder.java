package com.v6.widget.treeView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the tree rows of one layout ({@link #getLayoutId()}): makes their view holders and binds
 * a node's content to them.
 */
public abstract class TreeViewBinder<VH extends RecyclerView.ViewHolder> implements LayoutItemType {

    public abstract VH provideViewHolder(View itemView);

    public abstract void bindView(VH holder, int position, TreeNode node);
}
