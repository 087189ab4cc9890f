/*
 * Keeps selRegions' text equal to the region of the user held in the view model's mUser field.
 * setVm and changes to that field raise bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock and walks vm, mUser, get() and getRegion(), with
 * a null check at each step. It re-registers the observer on the current mUser and writes the
 * result, so any null in the chain shows as empty text instead of failing.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Slot 0 is the root, slot 1 the region chooser. Its text is vm.mUser.get().region; vm.mUser is
 * observed (local field 0), so a region picked (the view model sets it on the user and notifies)
 * reaches the header.
 */
public class V6DigitalScoreHeaderBindingImpl extends V6DigitalScoreHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts and no id-only views: both bound views are found through
        // their binding tags, so mapBindings needs no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6DigitalScoreHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that the views it finds can be handed
        // to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V6DigitalScoreHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observer slot, the one filled by updateRegistration(0, …) in
        // executeBindings.
        super(bindingComponent, root, 1
            , (pellara.widget.CTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags the layout placed on these views, which leaves their tags free
        // for other use.
        this.mboundView0.setTag(null);
        this.selRegions.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding on that view finds it.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the header shows the current
        // region without waiting for a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, because executeBindings reacts to
                // any of the three bits.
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
        // Only BR.vm is accepted; any other id returns false and changes nothing. A value of the
        // wrong type fails the cast.
        if (com.cyrozo.ixrodex.BR.vm == variableId) {
            setVm((com.v6.ui.digitalScore.DigitalScoreVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.digitalScore.DigitalScoreVM Vm) {
        // The field is written before the flag so that executeBindings, which runs later, reads
        // the new model.
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 means the model itself changed, so the whole chain is re-read, including
            // which ObservableField is observed.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding's vm property; the rebind request comes after.
        notifyPropertyChanged(com.cyrozo.ixrodex.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the registration made in executeBindings; any other id was
                // never registered here and returns false.
                return onChangeVmMUser((androidx.databinding.ObservableField<com.cyrozo.ixrodex.greendao.User>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMUser(androidx.databinding.ObservableField<com.cyrozo.ixrodex.greendao.User> VmMUser, int fieldId) {
        // Id 0 is the whole-value change that ObservableField.set reports. Returning true makes
        // the base class request a rebind, and any other id is ignored.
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
            // Taking and zeroing the flags inside the lock means a change that arrives during the
            // bind sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.ui.digitalScore.DigitalScoreVM vm = mVm;
        androidx.databinding.ObservableField<com.cyrozo.ixrodex.greendao.User> vmMUser = null;
        com.cyrozo.ixrodex.greendao.User vmMUserGet = null;
        java.lang.String vmMUserRegion = null;

        // 0x7 covers mUser, vm and invalidateAll, so any pending change re-reads the full chain.
        // For example, dirtyFlags 0x1 after the user value is replaced still passes this test.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.mUser
                    vmMUser = vm.mUser;
                }
                // Called even when the value is null: this drops the listener on a previous mUser
                // when vm was replaced or cleared, so the old model's changes stop reaching this
                // view.
                updateRegistration(0, vmMUser);

                if (vmMUser != null) {
                    // read vm.mUser.get()
                    vmMUserGet = vmMUser.get();
                }
                if (vmMUserGet != null) {
                    // read vm.mUser.get().region
                    vmMUserRegion = vmMUserGet.getRegion();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when vm, mUser, its value or the region is null, which empties the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selRegions, vmMUserRegion);
        }
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll sets it to 0x4 before any bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mUser
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
