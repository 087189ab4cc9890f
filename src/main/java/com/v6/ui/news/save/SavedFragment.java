/*
 * Shows the user's saved news items in a list backed by a SavedVM that is created with the view.
 * The view model's data reaches the SavedAdapter through the savedList binding adapter; rows call
 * back into the view model to remove an item, and a tap opens NewsDetailActivity with the whole
 * item. The view model subscribes in onViewCreated and unsubscribes in onDestroyView, so its work
 * follows the view rather than the fragment.
 */
package com.v6.ui.news.save;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.utils.CAppTime;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.melvetix.common.base.BasicFragment;
import com.v6.data.response.NewsItem;
import com.v6.ui.news.detail.NewsDetailActivity;
import com.cyrozo.ixrodex.databinding.V6ItemSavedBinding;
import com.cyrozo.ixrodex.databinding.V6PageSavedBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The news items the user saved: a row opens the item, its remove button unsaves it.
 */
public class SavedFragment extends BasicFragment {

    private V6PageSavedBinding binding;
    private SavedVM vm;

    public static SavedFragment newInstance() {
        SavedFragment fragment = new SavedFragment();
        // An empty arguments bundle; the fragment takes no parameters.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = V6PageSavedBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new view model is made for each view, so nothing carries over when the view is
        // recreated.
        vm = new SavedVM();
        binding.recylerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is set before the view model is bound, because bindSavedList drops the data
        // while the list has no SavedAdapter.
        binding.recylerView.setIAdapter(new SavedAdapter(vm));
        binding.setVm(vm);
        // Subscribing after the binding is set means the first data the view model publishes finds
        // the adapter ready.
        vm.subscribe();
    }

    @Override
    public void onDestroyView() {
        // vm is null if the view was never created.
        if (vm != null) vm.unSubscribe();
        super.onDestroyView();
    }

    /**
     * Shows the saved items in the list; the list's adapter must be a SavedAdapter.
     */
    @BindingAdapter("savedList")
    public static void bindSavedList(IRecyclerView view, List<NewsItem> data) {
        // Null data leaves the list as it was, and a list whose adapter is not a SavedAdapter is
        // left untouched.
        if (data != null && view.getIAdapter() instanceof SavedAdapter) {
            ((SavedAdapter) view.getIAdapter()).setData(data);
        }
    }

    static class SavedAdapter extends RecyclerView.Adapter<SavedHolder> {
        private final List<NewsItem> items = new ArrayList<>();
        private final SavedVM vm;

        SavedAdapter(SavedVM vm) {
            this.vm = vm;
        }

        /**
         * The items are copied, so later changes to the caller's list reach the adapter only
         * through the next setData, and then the whole list redraws.
         */
        void setData(List<NewsItem> data) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public SavedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SavedHolder(V6ItemSavedBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull SavedHolder holder, int position) {
            NewsItem item = items.get(position);
            holder.binding.setData(item);
            // dateCreated is shown as the time elapsed since saving, worked out without adjusting
            // for time zones.
            holder.binding.saveTime.setText(CAppTime.calculatePassTimeIgnoreTimeZone(item.dateCreated));
            // Both listeners are set on every bind and capture this row's item, so a recycled row
            // acts on the item it currently shows.
            holder.binding.remove.setOnClickListener(v -> vm.remove(item));
            holder.itemView.setOnClickListener(v -> NewsDetailActivity.Companion.start(v.getContext(), item));
            // Binds at once so the row has its data before it is drawn.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    static class SavedHolder extends IViewHolder {
        final V6ItemSavedBinding binding;

        SavedHolder(V6ItemSavedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
