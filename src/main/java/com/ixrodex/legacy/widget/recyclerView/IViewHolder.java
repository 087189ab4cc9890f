/*
 * An abstract RecyclerView.ViewHolder that adds nothing; its constructor only hands the item view
 * to the superclass.
 */
package com.ixrodex.legacy.widget.recyclerView;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The view holder of the adapters an IRecyclerView shows.
 */
public abstract class IViewHolder extends RecyclerView.ViewHolder {

    public IViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
