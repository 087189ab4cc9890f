package com.v6.widget.multiList;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The adapter of one group of a {@link MultiRecyclerView}: its items, plus the id and title of
 * the group.
 */
public abstract class MultiAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract String getId();

    /** Shown above the group's items. */
    public abstract String getTitle();
}
