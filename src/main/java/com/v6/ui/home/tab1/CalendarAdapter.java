/*
 * Copies the special events into its own list and binds each row's layout straight to its
 * SpeacilEventRes, with the row button hidden on every row.
 */
package com.v6.ui.home.tab1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.data.response.SpeacilEventRes;
import com.cyrozo.ixrodex.databinding.V6ItemSpecialEventBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the special events list.
 */
public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.EventHolder> {

    private final List<SpeacilEventRes> items = new ArrayList<>();

    /**
     * Replaces all rows at once; null leaves the list empty.
     */
    public void setData(List<SpeacilEventRes> data) {
        items.clear();
        if (data != null) items.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EventHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EventHolder(V6ItemSpecialEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EventHolder holder, int position) {
        holder.binding.setData(items.get(position));
        // Hidden on every bind, so a recycled row never brings a button back.
        holder.binding.btn.setVisibility(View.GONE);
        // Applies the new data right away, so a recycled row doesn't show the old event for a
        // frame.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the generated binding, so each bind reaches its views without lookups.
     */
    static class EventHolder extends IViewHolder {
        final V6ItemSpecialEventBinding binding;

        EventHolder(V6ItemSpecialEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
