/*
 * Binds a DigitalResultVM's observable list of DigitalResultVo to the container list view through
 * DigitalResultActivity.bindDigitalResultAdapter. setVm, invalidateAll and changes to
 * vm.mResultVos set bits 0x2, 0x4 and 0x1 in mDirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the lock. Because every bit lies in mask 0x7, a pass with any
 * bit set rereads the list and rebinds the adapter.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityDigitalResultBindingImpl extends ActivityDigitalResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityDigitalResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 view slots: the root at 0 and the container at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityDigitalResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for vm.mResultVos.
        super(bindingComponent, root, 1
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[1]
            );
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit on its own already passes the 0x7 test in executeBindings.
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
        // 71 is the id of the "vm" variable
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
        // Slot 0 is the only one registered, so any other localFieldId reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMResultVos((androidx.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalResultVo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMResultVos(androidx.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalResultVo>> VmMResultVos, int fieldId) {
        // A whole-value set() on the list field reports fieldId 0; marking 0x1 and returning true
        // leads to a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets changes made during the update set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.util.List<com.v6.data.entity.DigitalResultVo> vmResultVosGet = null;
        com.v6.ui.digitalScore.DigitalResultVM vm = mVm;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.entity.DigitalResultVo>> vmResultVos = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (vm != null) {
                    // read vm.mResultVos
                    vmResultVos = vm.mResultVos;
                }
                // Registering the current field, or null when the vm has none, moves the slot-0
                // listener off any field from a previous vm.
                updateRegistration(0, vmResultVos);


                if (vmResultVos != null) {
                    // read vm.mResultVos.get()
                    vmResultVosGet = vmResultVos.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list can be null when the vm, its field or the field's value is null; the binder
            // receives it unchanged.
            com.v6.ui.digitalScore.DigitalResultActivity.bindDigitalResultAdapter(this.container, vmResultVosGet);
        }
    }
}
