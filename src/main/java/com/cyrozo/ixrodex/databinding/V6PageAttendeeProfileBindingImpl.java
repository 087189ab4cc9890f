/*
 * Fills an attendee profile page from an AttendeeVm and two Boolean switches. The setters store a
 * value, OR in their dirty bit, and schedule a rebind. The attendee ObservableField inside the vm
 * is watched through observable slot 0, so a new attendee value raises bit 0x1 and also triggers a
 * rebind. executeBindings does not check which bits are set: every pass re-registers the field and
 * rewrites all texts, labels and visibilities from the current attendee, treating a missing vm or
 * attendee as an empty page with most buttons hidden.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.AttendeeItemVo;
import com.v6.ui.attendee.detail.AttendeeVm;

/**
 * Binds an attendee's page to an AttendeeVm: the person's texts, and the follow and connect buttons
 * with their current state. Dirty bits: 0x1 vm.attendee, 0x2 vm, 0x4 isHideMessage, 0x8
 * isHideFollow, 0x10 full rebind.
 */
public class V6PageAttendeeProfileBindingImpl extends V6PageAttendeeProfileBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 1 to 21 and the root is slot 0, which is why mapBindings is asked for
        // 22 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_block, 1);
        sViewsWithIds.put(R.id.btn_connect, 2);
        sViewsWithIds.put(R.id.btn_email, 3);
        sViewsWithIds.put(R.id.btn_follow, 4);
        sViewsWithIds.put(R.id.btn_linkedin, 5);
        sViewsWithIds.put(R.id.btn_message, 6);
        sViewsWithIds.put(R.id.btn_show_location, 7);
        sViewsWithIds.put(R.id.btn_view_resume, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.custom_profile_block, 10);
        sViewsWithIds.put(R.id.digital_transformation, 11);
        sViewsWithIds.put(R.id.digital_transformation_layout, 12);
        sViewsWithIds.put(R.id.layout_customer_detail, 13);
        sViewsWithIds.put(R.id.p_name_desc, 14);
        sViewsWithIds.put(R.id.recruiter_container, 15);
        sViewsWithIds.put(R.id.user_avatar, 16);
        sViewsWithIds.put(R.id.user_bio, 17);
        sViewsWithIds.put(R.id.user_company, 18);
        sViewsWithIds.put(R.id.user_phone, 19);
        sViewsWithIds.put(R.id.user_title, 20);
        sViewsWithIds.put(R.id.username, 21);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public V6PageAttendeeProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private V6PageAttendeeProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0, which executeBindings fills with
        // vm.getAttendee(). Here the view arguments happen to run in slot order, 1 through 21.
        super(bindingComponent, root, 1
                , (com.v6.widget.AutoNewLineLayout) bindings[1]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[2]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[5]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[6]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[7]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[8]
                , (android.widget.ScrollView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (com.v6.widget.cxButton.RoundRectBtn) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (com.cyrozo.ixrodex.widget.CustomProfileView) bindings[13]
                , (pellara.widget.CTextView) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (com.ixrodex.widget.AvatarView) bindings[16]
                , (pellara.widget.CTextView) bindings[17]
                , (pellara.widget.CTextView) bindings[18]
                , (pellara.widget.CTextView) bindings[19]
                , (pellara.widget.CTextView) bindings[20]
                , (pellara.widget.CTextView) bindings[21]
        );
        ((View) bindings[0]).setTag(null);
        // Registers the binding on the root so the library can find it from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full-rebind bit alone, replacing the all-ones start value before the
            // first pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The read is done inside the lock so it sees flags written by the setters or by
            // executeBindings on other threads.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Dispatches by BR id. A value of the wrong type throws ClassCastException at the cast,
        // and an unknown id returns false without changing anything.
        if (BR.vm == variableId) {
            setVm((AttendeeVm) variable);
        } else if (BR.isHideMessage == variableId) {
            setIsHideMessage((Boolean) variable);
        } else if (BR.isHideFollow == variableId) {
            setIsHideFollow((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable AttendeeVm vm) {
        this.mVm = vm;
        synchronized (this) {
            // ORs so earlier pending bits stay set. For example, after construction the flags are
            // 0x10, and setVm makes them 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setIsHideMessage(@Nullable Boolean isHideMessage) {
        this.mIsHideMessage = isHideMessage;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isHideMessage);
        super.requestRebind();
    }

    @Override
    public void setIsHideFollow(@Nullable Boolean isHideFollow) {
        this.mIsHideFollow = isHideFollow;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.isHideFollow);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the attendee ObservableField. When its value changes, the library calls here
        // with id 0; setting bit 0x1 and returning true asks for a rebind.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing the flags inside the lock means a change that lands during this pass sets a
            // bit again and causes one more pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttendeeVm vm = mVm;
        androidx.databinding.ObservableField<AttendeeItemVo> field = vm != null ? vm.getAttendee() : null;
        // Re-registers slot 0 on every pass. A null field, when there is no vm, drops the old
        // listener, and a new vm's field replaces the previous one, so onFieldChange only hears
        // the current attendee.
        updateRegistration(0, field);
        AttendeeItemVo a = field != null ? field.get() : null;
        // safeUnbox turns a null Boolean into false, so when a switch was never set its button is
        // not hidden by it.
        boolean hideMessage = safeUnbox(mIsHideMessage);
        boolean hideFollow = safeUnbox(mIsHideFollow);
        android.content.Context context = getRoot().getContext();

        username.setText(a == null ? null : a.name);
        userTitle.setText(a == null ? null : a.title);
        userCompany.setText(a == null ? null : a.company);
        // The phone shows only when the attendee allows it and the number is non-empty. For
        // example, isPhoneShown true with an empty number leaves the view GONE with no text.
        boolean phone = a != null && a.isPhoneShown && a.phoneNumber != null && !a.phoneNumber.isEmpty();
        userPhone.setText(phone ? a.phoneNumber : null);
        userPhone.setVisibility(phone ? View.VISIBLE : View.GONE);
        userBio.setText(a == null ? null : a.bio);
        pNameDesc.setText(a == null ? null : a.role);
        // The avatar is bound only for a present attendee. With a null attendee it keeps whatever
        // image it showed before.
        if (a != null) {
            com.ixrodex.widget.AvatarViewKt.bindAvatar(userAvatar, a.firstName, a.lastName, a.image);
        }

        // Either hideFollow or a missing attendee hides the button. The label still updates,
        // falling back to the follow text.
        btnFollow.setVisibility(hideFollow || a == null ? View.GONE : View.VISIBLE);
        btnFollow.name(context.getString(a != null && a.isFollow ? R.string.attendees_unfollow : R.string.attendees_follow));
        btnConnect.setVisibility(a == null ? View.GONE : View.VISIBLE);
        // isConnect is checked before isConnectPending. An attendee with both true shows the
        // disconnect text; with neither true, or with no attendee, it shows the connect text.
        int connect = a == null ? R.string.attendees_connect
                : a.isConnect ? R.string.attendees_disconnect
                : a.isConnectPending ? R.string.attendees_connect_pending : R.string.attendees_connect;
        btnConnect.name(context.getString(connect));
        btnMessage.setVisibility(hideMessage || a == null ? View.GONE : View.VISIBLE);
        btnMessage.name(context.getString(R.string.attendees_message));
        // Email needs allowEmail plus a non-empty address. Either failing hides the button while
        // its label is still set.
        boolean email = a != null && a.allowEmail && a.email != null && !a.email.isEmpty();
        btnEmail.setVisibility(email ? View.VISIBLE : View.GONE);
        btnEmail.name(context.getString(R.string.attendees_email));
        // The same rule applies to LinkedIn: isLinkedInShown and a non-empty linkedInURL. The
        // label is a fixed literal, not a string resource.
        boolean linkedIn = a != null && a.isLinkedInShown && a.linkedInURL != null && !a.linkedInURL.isEmpty();
        btnLinkedin.setVisibility(linkedIn ? View.VISIBLE : View.GONE);
        btnLinkedin.name("LinkedIn");
        btnShowLocation.setVisibility(a == null ? View.GONE : View.VISIBLE);
        btnShowLocation.name(context.getString(R.string.attendees_request_location));
        // Every pass hides this block, regardless of the attendee.
        customProfileBlock.setVisibility(View.GONE);
    }
}
