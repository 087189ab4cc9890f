/*
 * Keeps one adapter per list. The first bind creates a SuggestAdapter and installs it, and every
 * later bind refills that adapter's data in place and redraws all rows. The binding adapter writes
 * straight into the adapter's package-visible list, so the adapter only shows one attendee per row
 * through V6ItemSuggestBinding.
 */
package com.v6.ui.suggest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.data.response.AttendeeSearchRes;
import com.cyrozo.ixrodex.databinding.V6ItemSuggestBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The attendee suggestion page's list binding: v6_page_suggest hands vm.attendees to
 * {@link #bindSuggestAttendees}, which shows them as v6_item_suggest rows.
 */
public class SuggestFragment {

    /** Shows the attendees in the list, giving it its adapter the first time. */
    @BindingAdapter(value = {"bindSuggestAttendees"})
    public static void bindSuggestAttendees(IRecyclerView recyclerView, List<AttendeeSearchRes.AttendeesBean> attendees) {
        // Expects the list to have either no adapter or a SuggestAdapter set here earlier.
        SuggestAdapter adapter = (SuggestAdapter) recyclerView.getIAdapter();
        if (adapter == null) {
            adapter = new SuggestAdapter();
            recyclerView.setIAdapter(adapter);
        }
        // The attendees are copied, not kept, so what is shown changes only on the next bind; null
        // or an empty list leaves no rows.
        adapter.data.clear();
        if (attendees != null) adapter.data.addAll(attendees);
        // The whole list is redrawn, because the old and new lists are not compared.
        adapter.notifyDataSetChanged();
    }

    static class SuggestAdapter extends RecyclerView.Adapter<SuggestAdapter.Holder> {
        /**
         * Filled only by bindSuggestAttendees, which is why it is package-visible.
         */
        final List<AttendeeSearchRes.AttendeesBean> data = new ArrayList<>();

        static class Holder extends RecyclerView.ViewHolder {
            final V6ItemSuggestBinding binding;

            Holder(V6ItemSuggestBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(V6ItemSuggestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.binding.setData(data.get(position));
            // Binds at once, so the row shows its attendee in this layout pass rather than a later
            // frame.
            holder.binding.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
