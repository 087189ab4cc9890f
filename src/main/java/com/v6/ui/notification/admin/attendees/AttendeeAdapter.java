/*
 * Displays attendees as rows that each show a selected flag taken from the view model's selection
 * list; tapping a row flips that flag and reports the new state to the view model. setData
 * replaces the whole list, and every bind checks the row's id against the current selection, so
 * recycled rows always show the right state.
 */
package com.v6.ui.notification.admin.attendees;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.cyrozo.ixrodex.databinding.V6ItemSelectAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AttendeeAdapter extends RecyclerView.Adapter<IViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any setData call; setData swaps in the
     * caller's list reference rather than copying it.
     */
    private List<AttendeeItemVo> mList = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    private final SelectAttendeeVM mSelectVM;

    public AttendeeAdapter(SelectAttendeeVM selectAttendeeVM) {
        this.mSelectVM = selectAttendeeVM;
    }

    public void setData(List<AttendeeItemVo> list) {
        mList = list;
        // A full refresh is used because the whole list reference changes at once.
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemSelectAttendeeBinding binding = V6ItemSelectAttendeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener reads whatever item the binding holds when tapped, so one listener per
        // holder stays correct after the holder is rebound to another position.
        binding.getRoot().setOnClickListener(v -> {
            AttendeeItemVo attendeeItemVo = binding.getData();
            // The view model gets the negated flag first, and the binding is flipped afterwards;
            // for example, an unselected row sends true and is then drawn as selected.
            mSelectVM.selectAttendee(attendeeItemVo, !binding.getIsSelected());
            binding.setIsSelected(!binding.getIsSelected());
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder holder, int position) {
        ((ViewHolder) holder).bind(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clearListenerEvent() {
        mCompositeDisposable.clear();
    }

    private class ViewHolder extends IViewHolder {
        private final V6ItemSelectAttendeeBinding binding;

        public ViewHolder(V6ItemSelectAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AttendeeItemVo key) {
            binding.setData(key);
            boolean isSelected = false;
            // Matches by id rather than object identity, so items that arrive as separate
            // instances still show as selected; each bind scans the whole selection.
            for (AttendeeItemVo item : mSelectVM.getSelectedAttendees()) {
                if (item.id.equals(key.id)) {
                    isSelected = true;
                    break;
                }
            }
            binding.setIsSelected(isSelected);
        }
    }
}
