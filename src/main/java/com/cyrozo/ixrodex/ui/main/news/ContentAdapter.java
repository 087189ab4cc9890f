/*
 * Feeds NewsItem entries into a load-more RecyclerView list and groups them under sticky week
 * headers. Each row is bound by ContentViewHolder, and header ids and labels are both derived from
 * the dateCreated value of items in mList.
 */
package com.cyrozo.ixrodex.ui.main.news;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.CTextView;
import pellara.widget.ItemDecorator.StickyHeaderAdapter;
import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public class ContentAdapter extends BaseLoadMoreRecyclerAdapter<NewsItem, ContentViewHolder> implements StickyHeaderAdapter<ContentAdapter.HeaderHolder> {


    private Context mContext;

    @NonNull
    @Override
    public ContentViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content, parent, false);
        return new ContentViewHolder(view, this);
    }

    @Override
    public void onBindItemViewHolder(@NonNull ContentViewHolder holder, int position) {
        holder.bindFeedItem(mList.get(position));
    }

    /**
     * Items share a header when their times fall in the same week-sized bucket by integer
     * division; with week W, times 3W+1 and 3W+5 both give id 3, while 4W gives 4. Positions at or
     * past the end of mList get Long.MAX_VALUE, kept apart from every dated bucket.
     */
    @Override
    public long getHeaderId(int position) {
        if (position >= mList.size())
            return Long.MAX_VALUE;
        else
            return CAppTime.getTime(mList.get(position).dateCreated, null) / CAppTime.TimePass.week;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_time, parent, false);
        return new HeaderHolder(view);
    }

    /**
     * The label starts at this item's time minus one week, formatted "MMM dd". Position 0 reads
     * "<start> - Present"; later positions end at the previous item's time minus a week.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        if (position >= mList.size())
            return;

        String startTime = CAppTime.covertLong(CAppTime.getTime(mList.get(position).dateCreated, null) - CAppTime.TimePass.week, "MMM dd");
        if (position == 0) {
            viewholder.time.setText(startTime + " - Present");
        } else {
            String endTime = CAppTime.covertLong(CAppTime.getTime(mList.get(position - 1).dateCreated, null) - CAppTime.TimePass.week, "MMM dd");
            viewholder.time.setText(startTime + " - " + endTime);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {

        public CTextView time;

        public HeaderHolder(View view) {
            super(view);
            time = view.findViewById(R.id.header_time);
        }
    }
}
