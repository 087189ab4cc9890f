/*
 * The contract a StickyHeaderDecoration reads: header ids group the positions, and the two header
 * methods build and fill one header per group.
 */
package pellara.widget.ItemDecorator;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An adapter whose items are grouped under headers that a StickyHeaderDecoration draws: items
 * with the same header id share one header, drawn above the first of them and pinned to the top
 * while the group is on screen.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /**
     * The group of the item at position (a position of the list the RecyclerView shows), or
     * StickyHeaderDecoration.NO_HEADER_ID when it has no header.
     */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    /**
     * position is the first position that asked for this header id; the decoration binds each id
     * only once until its cache is cleared.
     */
    void onBindHeaderViewHolder(T viewholder, int position);
}
