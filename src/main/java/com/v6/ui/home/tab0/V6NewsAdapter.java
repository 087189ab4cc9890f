/*
 * Holds a copy of the feed list and shows each NewsItem in one of two layouts chosen by its type.
 * Each holder owns one NewsVm that receives the footer and row clicks, and every bind points that
 * NewsVm at the holder's current item. The same list drives the sticky headers, but the decoration
 * asks with IRecyclerView positions, so header lookups subtract the fixed offset first. A share
 * tap remembers its NewsVm, so the host activity's onActivityResult, passed in through this
 * adapter, reaches the row that started the share.
 */
package com.v6.ui.home.tab0;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.ItemDecorator.StickyHeaderAdapter;
import pellara.widget.ItemDecorator.StickyHeaderDecoration;
import pellara.widget.utils.CAppTime;

import com.ixrodex.AppConfig;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.data.response.NewsItem;
import com.v6.ui.DataBinder;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.databinding.V6ItemHomeNewsBinding;
import com.cyrozo.ixrodex.databinding.V6ItemMemberPostBinding;
import com.cyrozo.ixrodex.databinding.V6NewsFooterBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the older news feed: member posts (text or photo posted to the community) and all
 * other content, each with its like, comment, save, share footer. Rows are grouped under sticky
 * headers by the week they were created in. The adapter is shown by an IRecyclerView, whose own
 * rows (refresh header and header views) come before the adapter's.
 */
public class V6NewsAdapter extends RecyclerView.Adapter<V6NewsAdapter.NewsHolder>
        implements StickyHeaderAdapter<V6NewsAdapter.HeaderHolder> {

    /** Rows of the IRecyclerView ahead of this adapter's items. */
    private static final int IRECYCLER_OFFSET = 2;
    private static final int TYPE_NEWS = 0;
    private static final int TYPE_MEMBER_POST = 1;

    private final Activity mActivity;
    private final List<NewsItem> mList = new ArrayList<>();
    /** The row whose share window was opened last. */
    private NewsVm lastShared;

    public V6NewsAdapter(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list don't
     * reach the rows; null clears the feed.
     */
    public void setData(List<NewsItem> data) {
        mList.clear();
        if (data != null) {
            mList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<NewsItem> getData() {
        return mList;
    }

    /**
     * A member post is one the attendees sent to the community: a message or a photo.
     */
    public static boolean isMemberPost(NewsItem item) {
        return "uImage".equals(item.type) || "uMessage".equals(item.type);
    }

    /**
     * Picks the layout by the item's type string: uImage and uMessage give the member post layout,
     * and any other type, null included, gives the news layout.
     */
    @Override
    public int getItemViewType(int position) {
        return isMemberPost(mList.get(position)) ? TYPE_MEMBER_POST : TYPE_NEWS;
    }

    @NonNull
    @Override
    public NewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_MEMBER_POST) {
            V6ItemMemberPostBinding binding = V6ItemMemberPostBinding.inflate(inflater, parent, false);
            // Each holder gets its own NewsVm, created once and reused for every item the holder
            // shows.
            return new NewsHolder(binding.getRoot(), binding.footer, binding, new NewsVm(mActivity));
        }
        V6ItemHomeNewsBinding binding = V6ItemHomeNewsBinding.inflate(inflater, parent, false);
        return new NewsHolder(binding.getRoot(), binding.footer, binding, new NewsVm(mActivity));
    }

    @Override
    public void onBindViewHolder(@NonNull NewsHolder holder, int position) {
        holder.bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * A sign-in that a share editor started (Twitter) answers here.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the row shared last gets the result; if no share was tapped yet, the result is
        // dropped.
        if (lastShared != null) {
            lastShared.onActivityResult(requestCode, resultCode, data);
        }
    }

    // ---- sticky headers (positions are those of the IRecyclerView) ----

    @Override
    public long getHeaderId(int position) {
        // Positions 0 and 1 belong to the IRecyclerView, so position 2 is item 0; those two rows
        // and any position past the list get no header.
        int index = position - IRECYCLER_OFFSET;
        if (index < 0 || index >= mList.size()) {
            return StickyHeaderDecoration.NO_HEADER_ID;
        }
        // Integer division of the created time by the week length gives the same id to all items
        // created inside one week-long span, so they sit under one header; a new header starts
        // where the quotient changes.
        return CAppTime.getTime(mList.get(index).dateCreated, null) / CAppTime.TimePass.week;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_time, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        int index = position - IRECYCLER_OFFSET;
        if (index < 0 || index >= mList.size()) return;
        // The label starts one week before the creation time of this group's first item.
        String start = CAppTime.covertLong(CAppTime.getTime(mList.get(index).dateCreated, null) - CAppTime.TimePass.week, "MMM dd");
        // The first group ends at Present; any later group ends one week before the creation time
        // of the item just above it, which is the last item of the previous group.
        if (index == 0) {
            holder.time.setText(start + " - Present");
        } else {
            String end = CAppTime.covertLong(CAppTime.getTime(mList.get(index - 1).dateCreated, null) - CAppTime.TimePass.week, "MMM dd");
            holder.time.setText(start + " - " + end);
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        final TextView time;

        HeaderHolder(View view) {
            super(view);
            time = view.findViewById(R.id.header_time);
        }
    }

    class NewsHolder extends IViewHolder {
        private final androidx.databinding.ViewDataBinding binding;
        private final NewsVm vm;

        NewsHolder(View root, V6NewsFooterBinding footer, androidx.databinding.ViewDataBinding binding, NewsVm vm) {
            super(root);
            this.binding = binding;
            this.vm = vm;
            footer.like.getRoot().setOnClickListener(v -> vm.onLikeClick());
            footer.comment.getRoot().setOnClickListener(v -> vm.onCommentClick());
            footer.saved.getRoot().setOnClickListener(v -> vm.onSaveClick());
            // Remembers this row before opening the share, so a later sign-in result can be routed
            // back to it.
            footer.share.getRoot().setOnClickListener(v -> {
                lastShared = vm;
                vm.onShareClick();
            });
            root.setOnClickListener(v -> vm.onItemClick());
        }

        void bind(NewsItem item) {
            // Repoints the holder's NewsVm first, so clicks handled after this bind act on the new
            // item.
            vm.setItem(item);
            if (binding instanceof V6ItemHomeNewsBinding) {
                ((V6ItemHomeNewsBinding) binding).setVm(vm);
                ((V6ItemHomeNewsBinding) binding).setData(item);
                ((V6ItemHomeNewsBinding) binding).ttitle.setText(item.title);
                ((V6ItemHomeNewsBinding) binding).tvTime.setText(CAppTime.calculatePassTimeIgnoreTimeZone(item.dateCreated));
            } else {
                V6ItemMemberPostBinding post = (V6ItemMemberPostBinding) binding;
                post.setVm(vm);
                DataBinder.userImage(post.authorIcon, AppConfig.INSTANCE.getImageUrl(item.authorProfile), item.authorName);
                // addCommemts is only called with a non-null list.
                if (item.comments != null) {
                    post.comments.addCommemts(item.comments);
                }
            }
            // Runs the pending bindings now, so a recycled row shows the new item at once instead
            // of after the next frame.
            binding.executePendingBindings();
        }
    }
}
