package pellara.widget.reflash;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional load-more footer after the items: the footer shows a spinner while more data is
 * expected and an end-of-list text once there is none. Subclasses create and bind the item rows.
 */
public abstract class BaseLoadMoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** View type of the footer row. */
    public static final int TYPE_FOOTER = -0x0F00;
    /** View type of the item rows unless a subclass gives its own. */
    public static final int TYPE_ITEM = 0;

    protected List<T> mList = new ArrayList<>();
    protected boolean hasFooter;
    protected boolean hasMoreData;

    public List<T> getList() {
        return mList;
    }

    /** Adds [list] after the current items and redraws. */
    public void appendToList(List<T> list) {
        if (list == null) return;
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    /** The number of item rows, without the footer. */
    public int getBasicItemCount() {
        return mList.size();
    }

    public void setHasFooter(boolean hasFooter) {
        if (this.hasFooter != hasFooter) {
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    public void setHasMoreData(boolean hasMoreData) {
        if (this.hasMoreData != hasMoreData) {
            this.hasMoreData = hasMoreData;
            notifyDataSetChanged();
        }
    }

    public void setHasMoreDataAndFooter(boolean hasMoreData, boolean hasFooter) {
        if (this.hasMoreData != hasMoreData || this.hasFooter != hasFooter) {
            this.hasMoreData = hasMoreData;
            this.hasFooter = hasFooter;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return getBasicItemCount() + (hasFooter ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return hasFooter && position >= getBasicItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) return new FooterViewHolder(parent);
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).bind(hasMoreData);
        } else {
            onBindItemViewHolder((VH) holder, position);
        }
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(VH holder, int position);

    /** The load-more row: a spinner and a line of text. */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final ProgressBar mProgress;
        private final TextView mText;

        FooterViewHolder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            LinearLayout layout = (LinearLayout) itemView;
            layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            mProgress = new ProgressBar(parent.getContext());
            mText = new TextView(parent.getContext());
            layout.addView(mProgress, new LinearLayout.LayoutParams(padding * 2, padding * 2));
            layout.addView(mText);
        }

        void bind(boolean hasMoreData) {
            mProgress.setVisibility(hasMoreData ? View.VISIBLE : View.GONE);
            mText.setText(hasMoreData ? R.string.reflash_loading_more : R.string.reflash_no_more);
        }
    }
}
