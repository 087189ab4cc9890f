/*
 * Shows one attendee from a DigitalResultVM in a header. The attendee held in the VM's observable
 * field fills the avatar, name, title, company and region views, and the region view is hidden
 * when its text is empty. Setting the VM, or a change in that observable field, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes every value to the views in one pass.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class V6DigitalUserHeaderBindingImpl extends V6DigitalUserHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6DigitalUserHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots are mapped: slot 0 is the root LinearLayout, and slots 1 to 5 hold the
        // avatar and the four text views that the private constructor casts and passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6DigitalUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding watches; only slot 0, the attendee
        // field, is used.
        super(bindingComponent, root, 1
            , (com.ixrodex.widget.AvatarView) bindings[1]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAvatar.setTag(null);
        this.userCompany.setTag(null);
        this.userRegion.setTag(null);
        this.userTitle.setTag(null);
        this.username.setTag(null);
        // The root is tagged with this binding so a later bind on the same view can find it;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 rather than OR-ing it in, because 0x4 alone falls inside
                // executeBindings' 0x7 mask and so already rebinds every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only 71, the id setVm reports to notifyPropertyChanged, is accepted; any other id
        // returns false so the caller knows the variable is not part of this layout.
        if (71 == variableId) {
            setVm((com.v6.ui.digitalScore.DigitalResultVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.digitalScore.DigitalResultVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMAttendee((androidx.databinding.ObservableField<com.cyrozo.ixrodex.entity.AttendeeItemVo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMAttendee(androidx.databinding.ObservableField<com.cyrozo.ixrodex.entity.AttendeeItemVo> VmMAttendee, int fieldId) {
        // An ObservableField reports field id 0 when its whole value is set, so a new attendee
        // sets bit 0x1, and returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views are
            // updated sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMAttendeeRegion = null;
        java.lang.String vmMAttendeeCompany = null;
        androidx.databinding.ObservableField<com.cyrozo.ixrodex.entity.AttendeeItemVo> vmMAttendee = null;
        com.cyrozo.ixrodex.entity.AttendeeItemVo vmMAttendeeGet = null;
        java.lang.String vmMAttendeeName = null;
        com.v6.ui.digitalScore.DigitalResultVM vm = mVm;
        java.lang.String vmMAttendeeTitle = null;
        int vmMAttendeeRegionEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mAttendee
                    vmMAttendee = vm.mAttendee;
                }
                // Runs even when the VM is null, which moves slot 0 off the old observable so a
                // replaced VM stops driving this header.
                updateRegistration(0, vmMAttendee);


                if (vmMAttendee != null) {
                    // read vm.mAttendee.get()
                    vmMAttendeeGet = vmMAttendee.get();
                }


                // With no VM or no attendee, all four strings stay null: the text views get null
                // text and the region view is hidden.
                if (vmMAttendeeGet != null) {
                    // read vm.mAttendee.get().region
                    vmMAttendeeRegion = vmMAttendeeGet.region;
                    // read vm.mAttendee.get().company
                    vmMAttendeeCompany = vmMAttendeeGet.company;
                    // read vm.mAttendee.get().name
                    vmMAttendeeName = vmMAttendeeGet.name;
                    // read vm.mAttendee.get().title
                    vmMAttendeeTitle = vmMAttendeeGet.title;
                }




                // read TextUtils.isEmpty(vm.mAttendee.get().region)
                vmMAttendeeRegionEmptyViewGONEViewVISIBLE = android.text.TextUtils.isEmpty(vmMAttendeeRegion)?android.view.View.GONE:android.view.View.VISIBLE;
        if((dirtyFlags & 0x7L) != 0) {
            if(!android.text.TextUtils.isEmpty(vmMAttendeeRegion)) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The avatar adapter gets the whole attendee object, which may be null.
            com.v6.ui.DataBinder.attendeeImage(this.userAvatar, vmMAttendeeGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCompany, vmMAttendeeCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userRegion, vmMAttendeeRegion);
            this.userRegion.setVisibility(vmMAttendeeRegionEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userTitle, vmMAttendeeTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, vmMAttendeeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mAttendee
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.mAttendee.region.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): vm.mAttendee.region.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
