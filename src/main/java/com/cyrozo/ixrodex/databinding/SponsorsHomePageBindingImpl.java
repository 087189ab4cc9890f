/*
 * Connects the sponsors home view model to a pull-to-refresh recycler. The spinner mirrors
 * isRefresh, the sponsor list goes to the home fragment's adapter helper, and a pull calls
 * refreshSponsors on the current model. setVm and changes in the model's two observable fields set
 * dirty bits and request a rebind, after which executeBindings reloads only the branches those
 * bits select. The bits are 0x1 for the list, 0x2 for the refresh flag, 0x4 for the model and 0x8
 * for a full refresh, and the refresh listener is attached only under 0x8.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SponsorsHomePageBindingImpl extends SponsorsHomePageBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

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
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback4;

    public SponsorsHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the recycler is the layout root and the only bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SponsorsHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 tracks the sponsor list field and 1 the refresh
        // field.
        super(bindingComponent, root, 2
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[0]
            );
        this.sponsorsRecycler.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning exactly 0x8, not ORing it, still triggers every branch, including the
                // listener hookup.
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
        // 71 selects the view model, the same id setVm passes to notifyPropertyChanged; anything
        // else is refused with false.
        if (71 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM Vm) {
        // The model is stored before the bit is set, so the scheduled pass reads it and registers
        // its fields.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument of updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSponsorsObs((androidx.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>>) object, fieldId);
            case 1 :
                return onChangeVmIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSponsorsObs(androidx.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> VmMSponsorsObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmIsRefresh, int fieldId) {
        // Only field id 0, the id ObservableField uses for a value change, sets the 0x2 bit; other
        // ids are ignored.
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
        com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM Vm = mVm;
        androidx.databinding.ObservableField<java.util.ArrayList<com.cyrozo.ixrodex.temp.sponsors.SponsorsEntity>> VmMSponsorsObs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> VmIsRefresh = null;

        // Example: a new sponsor list sets 0x1; 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, so
        // the list is reloaded and pushed while the spinner is left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (Vm != null) {
                        // read Vm.mSponsorsObs
                        VmMSponsorsObs = Vm.getMSponsorsObs();
                    }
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
                    // Registering null when there is no model unhooks the previous field, so a
                    // discarded model cannot schedule rebinds here.
                    updateRegistration(1, VmIsRefresh);


                if (VmIsRefresh != null) {
                    // read Vm.isRefresh.get()
                    VmIsRefreshGet = VmIsRefresh.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Vm.isRefresh.get())
                androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(VmIsRefreshGet);
            }
        }
        // Runs for a refresh-flag change, a new model or a full refresh; a null Boolean was
        // unboxed to false, so with no model or an unset field the spinner is off.
        if ((dirtyFlags & 0xeL) != 0) {

            this.sponsorsRecycler.setRefreshing(androidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Gets the recycler and the current list, which is null if the model or its list is
            // missing.
            com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeFragment.notifySponsorsHomeAdapter(this.sponsorsRecycler, VmMSponsorsObsGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only after invalidateAll, not on data changes.
            this.sponsorsRecycler.setOnRefreshListener(mCallback4);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
            // VM != null
            boolean VmJavaLangObjectNull = false;
        // Read when the event arrives: with no model the pull does nothing, and after setVm the
        // new model is refreshed; sourceId is ignored.
        com.cyrozo.ixrodex.temp.sponsors.SponsorsHomeVM Vm = mVm;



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
