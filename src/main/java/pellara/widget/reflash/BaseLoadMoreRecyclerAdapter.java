/*
 * Adds an optional loading footer row after a list's items. The adapter owns mList. getItemCount
 * and getItemViewType place the footer at position mList.size() when hasFooter is set,
 * onCreateViewHolder builds it as a centred spinner, and onBindViewHolder shows it only while
 * hasMoreData holds. The subclass creates and binds every other row, and each change to the list
 * or the flags redraws the whole list.
 */
package pellara.widget.reflash;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * An adapter of a list of T (mList) that can show a loading footer after the items while the
 * next page loads. Subclasses create and bind the item rows.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_ITEM = 0;
    /**
     * A view type far from TYPE_ITEM for the footer; every other type goes to
     * onCreateItemViewHolder.
     */
    protected static final int TYPE_FOOTER = Integer.MAX_VALUE - 1;

    protected List<T> mList = new ArrayList<>();
    protected boolean hasFooter = false;
    protected boolean hasMoreData = true;

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    public T getItem(int position) {
        return mList.get(position);
    }

    public List<T> getList() {
        return mList;
    }

    /** The number of items, without the footer. */
    public int getBasicItemCount() {
        return mList.size();
    }

    @Override
    public int getItemCount() {
        // e.g. 10 items with the footer give 11 rows, with the footer at position 10.
        return getBasicItemCount() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount: a footer position exists only while hasFooter is set.
        if (hasFooter && position == getBasicItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            ProgressBar progress = new ProgressBar(parent.getContext());
            footer.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return new FooterHolder(footer);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer is recognised by its holder class. With no more data it is hidden with GONE
        // but still counts as a row.
        if (holder instanceof FooterHolder) {
            holder.itemView.setVisibility(hasMoreData ? android.view.View.VISIBLE : android.view.View.GONE);
            return;
        }
        // The cast is unchecked; every non-footer holder comes from onCreateItemViewHolder, which
        // returns VH.
        onBindItemViewHolder((VH) holder, position);
    }

    public void appendToList(List<T> list) {
        // A null list adds nothing but still refreshes the view.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void setHasFooter(boolean hasFooter) {
        // Notifies only on a real change; the two setters below always notify.
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    /** Whether more pages follow (the footer spins) and whether the footer is shown. */
    public void setHasMoreDataAndFooter(boolean hasMoreData, boolean hasFooter) {
        this.hasMoreData = hasMoreData;
        this.hasFooter = hasFooter;
        notifyDataSetChanged();
    }

    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        notifyDataSetChanged();
    }

    static class FooterHolder extends RecyclerView.ViewHolder {
        FooterHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
