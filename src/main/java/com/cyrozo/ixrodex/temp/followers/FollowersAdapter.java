/*
 * Renders AttendeeItemVo rows through data binding and sends a row click to the right profile
 * screen. The current user and meeting are read once, when the adapter is created. Each click also
 * subscribes to attendee updates, so a follow change made on the profile screen is copied back
 * into the row. These subscriptions build up in one CompositeDisposable until clearListenerEvent
 * is called.
 */
package com.cyrozo.ixrodex.temp.followers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.legacy.widget.recyclerView.IViewHolder;
import com.v6.IxroDex;
import com.v6.ui.attendee.detail.AttendeeProfileActivity;
import com.v6.ui.attendee.detail.AttendeeVm;
import com.v6.ui.profile.ProfileActivity;
import com.v6.ui.test.V62Meeting;
import com.v6.utils.CXGlobalTools;
import com.cyrozo.ixrodex.FeartureManager;
import com.cyrozo.ixrodex.databinding.V6ItemAttendeeBinding;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.cyrozo.ixrodex.greendao.User;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class FollowersAdapter extends RecyclerView.Adapter<IViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 before the first setData. setData keeps the caller's list
     * itself, not a copy.
     */
    private List<AttendeeItemVo> mList = new ArrayList<>();
    /**
     * Read once here. A later change of the current user is not seen by this adapter.
     */
    private User user = IxroDex.getApplication().getCurrentUser();

    private boolean isInCommunity = false;
    private V62Meeting mMeeting = CXGlobalTools.INSTANCE.getCurrentMeeting();
    /**
     * Holds every subscription opened by row clicks. clear disposes them and leaves the container
     * usable.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public FollowersAdapter(boolean isInCommunity) {
        this.isInCommunity = isInCommunity;
    }

    public void setData(List<AttendeeItemVo> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public IViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        V6ItemAttendeeBinding binding = V6ItemAttendeeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener is attached once per created holder. It reads binding.getData() at click
        // time, so a recycled view acts on the row bound to it now, not the one it was made for.
        binding.getRoot().setOnClickListener(v -> {
            AttendeeItemVo vo = binding.getData();

            // A click on the signed-in user's own row opens their own profile and skips the
            // follow-state subscription below.
            if (vo.id.equals(user.getAttendeeId())) {
                ProfileActivity.startActivity(parent.getContext(), true, false);
                return;
            }

            if (!mMeeting.isCommunity()) {
                AttendeeProfileActivity.toAttendee(parent.getContext(), vo.id);
            } else {
                // Only reached when the meeting is a community one, so both negated flags are
                // false. For example, for id "42" the call is toAttendee(context, "42", false,
                // false).
                AttendeeProfileActivity.toAttendee(parent.getContext(), vo.id, !mMeeting.isCommunity(), !mMeeting.isCommunity());
            }


            // Each click adds a new subscription. Only updates whose id matches this row change
            // its isFollow, and the whole list is then redrawn.
            mCompositeDisposable.add(AttendeeVm.getAttendeeSub().subscribe(attendee -> {
                        if (attendee.id.equals(vo.id)) {
                            vo.isFollow = attendee.isFollow;
                            notifyDataSetChanged();
                        }
                    },
                    Throwable::printStackTrace)
            );
        });
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(IViewHolder vh, int position) {
        ViewHolder holder = (ViewHolder) vh;
        AttendeeItemVo vo = mList.get(position);
        holder.bind(vo);

        // The match block shows only when the feature and the user's toggle are both on. A mapping
        // of 80 shows "80%" and "Your profile match is 80%".
        if (FeartureManager.isUseSocialMapping() && user.getSocialMappingToggle()) {
            holder.binding.smBlock.setVisibility(View.VISIBLE);
            holder.binding.smPercent.setText(vo.mapping + "%");
            holder.binding.smLb2.setText("Your profile match is " + vo.mapping + "%");
        } else {
            holder.binding.smBlock.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clearListenerEvent() {
        mCompositeDisposable.clear();
    }

    public class ViewHolder extends IViewHolder {

        private final V6ItemAttendeeBinding binding;

        public ViewHolder(V6ItemAttendeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(AttendeeItemVo vo) {
            binding.setData(vo);
            // Applies the binding at once, so the row shows the new data before the match block
            // below is changed and before the row is drawn.
            binding.executePendingBindings();
        }
    }
}
