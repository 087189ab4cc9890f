/*
 * Binds each comment of a news item to a row showing an avatar, the full name, the comment text
 * and a time label built from its creation date. The adapter holds the list by reference: setmData
 * swaps it and redraws, and getItemCount reads its current size. ViewHolder looks up its four
 * views once when it is created, and binding only fills them for each position.
 */
package com.v6.ui.home.tab0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.CTextView;
import pellara.widget.reflash.BaseLoadMoreRecyclerAdapter;
import pellara.widget.utils.CAppTime;

import com.v6.data.response.NewsItem;
import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity;

import java.util.List;

public class CommentsAdapter extends BaseLoadMoreRecyclerAdapter<List<CommentsEntity>, CommentsAdapter.ViewHolder> {
    /**
     * This is the caller's list, not a copy, so changes made to it elsewhere appear after the next
     * notify.
     */
    private List<NewsItem.Comments> mData;

    public CommentsAdapter(List<NewsItem.Comments> strings) {
        this.mData = strings;
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is bound again.
     */
    public void setmData(List<NewsItem.Comments> strings) {
        this.mData = strings;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.stream_comments_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(ViewHolder holder, final int position) {
        // The avatar image is loaded through DataBinder.setCycleImageUrl using the comment's image
        // value.
        String image = mData.get(position).image;
        DataBinder.setCycleImageUrl(holder.mAvatarIv,image);
        holder.mContentTv.setText(mData.get(position).comment);
        // First and last name are joined with one space, so "Ann" and "Lee" become "Ann Lee".
        holder.mNameTv.setText(mData.get(position).firstName + " " + mData.get(position).lastName);
        // The time text is whatever CAppTime.TimePass.getPass returns for dateCreated.
        holder.mTimeTv.setText(CAppTime.TimePass.getPass(mData.get(position).dateCreated));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView mAvatarIv;
        private CTextView mNameTv;
        private CTextView mContentTv;
        private CTextView mTimeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mAvatarIv = itemView.findViewById(R.id.avatarIv);
            // The name and time views are looked up through R classes from other packages, and the
            // time text goes into the view with id song_long.
            mNameTv = itemView.findViewById(com.ixrodex.R.id.nameTv);
            mContentTv = itemView.findViewById(R.id.contentTv);
            mTimeTv = itemView.findViewById(com.ixrodex.hpecampus.R.id.song_long);
        }

    }
}
