package com.v6.ui.home.tab2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

<<<<<<< HEAD
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
=======
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
>>>>>>> inbox3

import java.util.ArrayList;
import java.util.List;

/**
<<<<<<< HEAD
 * Rows of the home's attendees tab (DataBinder.binAttendee hands it the list); a tap opens the
 * person's profile.
 */
public class AttendeeAdapter extends RecyclerView.Adapter<IViewHolder> {

    private List<AttendeeItemVo> mData = new ArrayList<>();

    public void setData(List<AttendeeItemVo> data) {
        mData = data;
=======
 * Rows of the people tab; a tap opens the person.
 */
public class AttendeeAdapter extends RecyclerView.Adapter<IViewHolder> {

    private final List<AttendeeItemVo> list = new ArrayList<>();

    public void setData(List<AttendeeItemVo> data) {
        list.clear();
        if (data != null) list.addAll(data);
>>>>>>> inbox3
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public IViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(V6ItemAttendeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull IViewHolder holder, int position) {
        V6ItemAttendeeBinding b = ((Holder) holder).binding;
<<<<<<< HEAD
        AttendeeItemVo vo = mData.get(position);
=======
        AttendeeItemVo vo = list.get(position);
>>>>>>> inbox3
        b.setData(vo);
        b.executePendingBindings();
        b.smBlock.setVisibility(View.GONE);
        b.invitationsButtons.setVisibility(View.GONE);
<<<<<<< HEAD
        b.getRoot().setOnClickListener(v -> AttendeeProfileActivity.toAttendee(v.getContext(), vo.id, false, false));
=======
        b.getRoot().setOnClickListener(v -> AttendeeProfileActivity.toAttendee(v.getContext(), vo.id));
>>>>>>> inbox3
    }

    @Override
    public int getItemCount() {
<<<<<<< HEAD
        return mData.size();
=======
        return list.size();
>>>>>>> inbox3
    }

    static class Holder extends IViewHolder {
        final V6ItemAttendeeBinding binding;

        Holder(V6ItemAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
