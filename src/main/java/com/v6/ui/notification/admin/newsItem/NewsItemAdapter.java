/*
 * Shows the link-type items and highlights the one whose id matches the view model's current
 * selection. mSelectedPosition remembers the highlighted row, so a tap can clear the old highlight
 * without rebinding every row. A value of -1 means no highlighted row is known, and bind fills it
 * in again after setData resets it. Each tap passes the item to the view model's select.
 */
package com.v6.ui.notification.admin.newsItem;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.data.response.SendNotificationInfo;
import com.cyrozo.ixrodex.databinding.V6ItemNewsItemBinding;

import java.util.ArrayList;
import java.util.List;

public class NewsItemAdapter
        extends RecyclerView.Adapter<NewsItemAdapter.ViewHolder> {

    private NewsItemVM vm;

    private RecyclerView mRecyclerView;

    public NewsItemAdapter(NewsItemVM vm, IRecyclerView recyclerView) {
        this.vm = vm;
        mRecyclerView = recyclerView;
    }

    public class ViewHolder extends IViewHolder {
        private final V6ItemNewsItemBinding binding;

        public ViewHolder(V6ItemNewsItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(SendNotificationInfo.LinkTypeBean data, int position) {
            binding.setData(data);
            // Rows are matched to the selection by id, so data.getId() must not be null.
            binding.setIsSelected(data.getId().equals(vm.mSelected.getId()));
            binding.setPosition(position);
            // Only the first matching row after a reset is recorded; for example, binding a
            // matching row at position 3 sets mSelectedPosition to 3.
            if (mSelectedPosition == -1 && data.getId().equals(vm.mSelected.getId())) {
                mSelectedPosition = position;
            }
        }
    }

    private List<SendNotificationInfo.LinkTypeBean> mList = new ArrayList<>();

    public void setData(List<SendNotificationInfo.LinkTypeBean> list) {
        mList.clear();
        mList.addAll(list);
        // Old positions mean nothing for the new list, so the highlight is found again as rows
        // bind.
        mSelectedPosition = -1;
        notifyDataSetChanged();
    }


    private int mSelectedPosition = -1;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemNewsItemBinding binding = V6ItemNewsItemBinding.
                inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Data and position are read from the binding at tap time, so a recycled holder acts on
        // whatever row it shows now.
        binding.getRoot().setOnClickListener(v -> {
            SendNotificationInfo.LinkTypeBean data = binding.getData();
            if (data == null) {
                return;
            }

            vm.select(data);
            int nowPosition = binding.getPosition();
            boolean isFirst = nowPosition == mSelectedPosition;
            binding.setIsSelected(!binding.getIsSelected());
            // The old highlight is cleared only when a different row was tapped. Example: with
            // mSelectedPosition 4 and a tap on row 7, the holder at layout position 6 is
            // unselected if it is on screen; otherwise item 4 is marked for rebinding.
            // mSelectedPosition then becomes 7.
            if (!isFirst && mSelectedPosition != -1) {
                // layout positions are offset by the recycler view's two header rows
                ViewHolder holder = (ViewHolder) mRecyclerView.findViewHolderForLayoutPosition(mSelectedPosition + 2);
                if (holder != null) {
                    holder.binding.setIsSelected(false);
                } else {
                    notifyItemChanged(mSelectedPosition);
                }
            }
            // Tapping the highlighted row again turns it off and leaves no row recorded.
            if (binding.getIsSelected()) {
                mSelectedPosition = nowPosition;
            } else {
                mSelectedPosition = -1;
            }

        });

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

}
