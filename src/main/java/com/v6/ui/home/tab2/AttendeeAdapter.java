/*
 * Copies the attendee rows into its own list and binds each AttendeeItemVo to the attendee row
 * layout. It hides the smBlock and invitationsButtons views and opens AttendeeProfileActivity for
 * the row's id on a tap.
 */
package com.v6.ui.home.tab2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the people tab; a tap opens the person.
 */
public class AttendeeAdapter extends RecyclerView.Adapter<IViewHolder> {

    private final List<AttendeeItemVo> list = new ArrayList<>();

    /**
     * Replaces every row; null leaves the list empty.
     */
    public void setData(List<AttendeeItemVo> data) {
        list.clear();
        if (data != null) list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(V6ItemAttendeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes Holder.
        V6ItemAttendeeBinding b = ((Holder) holder).binding;
        AttendeeItemVo vo = list.get(position);
        b.setData(vo);
        b.executePendingBindings();
        // These are hidden after the pending bindings have run, so this bind's binding pass can't
        // show them again.
        b.smBlock.setVisibility(View.GONE);
        b.invitationsButtons.setVisibility(View.GONE);
        // Set on every bind with this row's vo, so a recycled row opens the attendee it now shows.
        b.getRoot().setOnClickListener(v -> AttendeeProfileActivity.toAttendee(v.getContext(), vo.id));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends IViewHolder {
        final V6ItemAttendeeBinding binding;

        Holder(V6ItemAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
