/*
 * Binds the sponsors detail view model onto a pull-to-refresh recycler. The refresh spinner
 * follows the model's isRefresh field, the sponsor list is handed to the detail fragment's adapter
 * helper, and a pull gesture calls refreshSponsors. Setting the model, or a change in either of
 * its two observable fields, sets a dirty bit and requests a rebind, and executeBindings then
 * reads only the parts whose bits are set. Bit 0x1 is the list, 0x2 the refresh flag, 0x4 the
 * model and 0x8 a full refresh, which is also the only bit that installs the refresh listener.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SponsorsDetailPageBindingImpl extends SponsorsDetailPageBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @NonNull
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback2;

    public SponsorsDetailPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only the root recycler is bound, so the bindings array has a single slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SponsorsDetailPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: 0 for the sponsor list field and 1 for the refresh
        // field.
        super(bindingComponent, root, 2
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[0]
            );
        this.sponsorsRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        // Starting from 0x8 makes the first pass read both fields and attach the refresh listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the view model variable id, the same one setVm passes to notifyPropertyChanged;
        // any other id returns false.
        if (71 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // The 0x4 bit reruns both the list and the refresh branches, because a new model
            // supplies new observable fields that must be registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the registration slot given to updateRegistration in executeBindings; an
        // unknown slot causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSponsorsObs((androidx.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>>) object, fieldId);
            case 1 :
                return onChangeVmIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSponsorsObs(androidx.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> VmMSponsorsObs, int fieldId) {
        // ObservableField reports a change of its value with field id 0; returning true tells the
        // caller that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet = false;
        java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity> VmMSponsorsObsGet = null;
        java.lang.Boolean VmIsRefreshGet = null;
        com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM Vm = mVm;
        androidx.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> VmMSponsorsObs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmIsRefresh = null;

        // 0xf covers every bit this binding uses; 0xd selects the list branch (list, model or full
        // refresh) and 0xe the refresh branch (refresh flag, model or full refresh). Example: an
        // isRefresh change sets only 0x2, and 0x2 & 0xd is 0, so the list is not pushed again.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read Vm.mSponsorsObs
                        VmMSponsorsObs = Vm.getMSponsorsObs();
                    }
                    // Called even when the model is null, so the listener on a previous model's
                    // field is dropped and that field no longer triggers rebinds.
                    updateRegistration(0, VmMSponsorsObs);


                if (VmMSponsorsObs != null) {
                    // read Vm.mSponsorsObs.get()
                    VmMSponsorsObsGet = VmMSponsorsObs.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (Vm != null) {
                        // read Vm.isRefresh
                        VmIsRefresh = Vm.isRefresh();
                    }
                    updateRegistration(1, VmIsRefresh);


                if (VmIsRefresh != null) {
                    // read Vm.isRefresh.get()
                    VmIsRefreshGet = VmIsRefresh.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isRefresh.get())
                androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(VmIsRefreshGet);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.sponsorsRecycler.setRefreshing(androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Receives null when there is no model or the field holds no list.
            com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailFragment.notifySponsorsDetailAdapter(this.sponsorsRecycler, VmMSponsorsObsGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only after invalidateAll, not on data changes, so the same callback object is
            // not attached again on each update.
            this.sponsorsRecycler.setOnRefreshListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
            // VM != null
            boolean VmJavaLangObjectNull = false;
        // The model is read when the gesture arrives, so a pull after setVm(null) does nothing and
        // a pull after a model swap refreshes the new model; sourceId is not consulted.
        com.cyrozo.ixrodex.temp.sponsors.SponsorsDetailVM Vm = mVm;



        VmJavaLangObjectNull = (Vm) != (null);
        if (VmJavaLangObjectNull) {



            Vm.refreshSponsors();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: vm.mSponsorsObs
        0x2L: vm.isRefresh
        0x4L: vm
        0x8L: null
    flag mapping end*/
}
