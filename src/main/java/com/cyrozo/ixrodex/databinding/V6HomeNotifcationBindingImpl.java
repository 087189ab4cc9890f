/*
 * Keeps the notification screen in step with a NotificationVm. The constructor maps six views,
 * three by binding tag and three tabs by id, creates a refresh callback, and invalidates so the
 * first bind covers everything. setVm, and changes to three observable fields, set bits in
 * mDirtyFlags. executeBindings takes and clears those bits, re-reads only what they cover, and
 * updates the recycler view's adapter, load-more state, refresh listener and refreshing flag.
 * Toggle events go through a reused OnCheckedChangeListenerImpl that forwards to the current view
 * model.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6HomeNotifcationBindingImpl extends V6HomeNotifcationBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The tabs are mapped by id into slots 3 to 5. Slots 0 to 2 hold the root layout, the
        // toggle and the recycler view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_notify, 3);
        sViewsWithIds.put(R.id.tab_surveys, 4);
        sViewsWithIds.put(R.id.tab_polls, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    /**
     * Created once with source id 1, and installed on the recycler view only during a full bind.
     */
    @Nullable
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener refreshCallback;
    /**
     * Created lazily in executeBindings and reused across binds. Each time it is reused, its
     * target view model is replaced.
     */
    private com.cyrozo.ixrodex.databinding.V6HomeNotifcationBindingImpl.OnCheckedChangeListenerImpl onCheckedChangeListener;

    public V6HomeNotifcationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6HomeNotifcationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching onFieldChange: 0 load-more status, 1 adapter, 2 data
        // loading.
        super(bindingComponent, root, 3
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.toggle.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshCallback = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-bind bit, and every mask in executeBindings includes it. There
                // is no included layout here, so nothing else is invalidated.
                mDirtyFlags = 0x10L;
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
        switch (variableId) {
            // Only variable id 71 (vm) is accepted. Other ids return false and schedule no rebind.
            case 71 :
                setVm((com.v6.ui.home.tab4.NotificationVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.home.tab4.NotificationVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x8 marks a new view model. Masks 0x19, 0x18, 0x1a and 0x1c each include it, so the
            // three fields and the toggle listener are all re-read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each handler sets its field's bit only when fieldId is 0, the whole-value change.
        // Returning true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 1 :
                return onChangeVmObfNotifiAdapter((androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter>) object, fieldId);
            case 2 :
                return onChangeVmDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmObfNotifiAdapter(androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter> VmObfNotifiAdapter, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmDataLoading(androidx.databinding.ObservableBoolean VmDataLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock, so a change that arrives mid-bind stays set for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.v6.ui.home.tab4.NotificationVm vm = mVm;
        com.cyrozo.ixrodex.databinding.V6HomeNotifcationBindingImpl.OnCheckedChangeListenerImpl vmToggleAndroidWidgetRadioGroupOnCheckedChangedComIxrodexLegacyWidgetRecyclerViewIRecyclerViewOnRefreshAndroidxRecyclerViewRecyclerViewAdapterAndroidxDatabindingObservableBooleanInt0 = null;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        androidx.databinding.ObservableField<androidx.recyclerview.widget.RecyclerView.Adapter> vmObfNotifiAdapter = null;
        androidx.recyclerview.widget.RecyclerView.Adapter vmObfNotifiAdapterGet = null;
        androidx.databinding.ObservableBoolean vmDataLoading = null;
        boolean vmDataLoadingGet = false;

        // 0x1f covers bits 0 to 4, which are all the bits read below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    if (vm != null) {
                        // read vm.loadMoreStatus
                        vmLoadMoreStatus = vm.loadMoreStatus;
                    }
                    updateRegistration(0, vmLoadMoreStatus);

                    if (vmLoadMoreStatus != null) {
                        // read vm.loadMoreStatus.get()
                        vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                    }
            }
            // Example: setVm(null) sets 0x8. 0x8 & 0x18 is non-zero, but vm is null, so the
            // listener stays null and the toggle below receives null, which removes the old
            // handler.
            if ((dirtyFlags & 0x18L) != 0 && vm != null) {



                    // read ((com.v6.ui.home.tab4.NotificationVm)mVm)::onCheckedChanged
                    vmToggleAndroidWidgetRadioGroupOnCheckedChangedComIxrodexLegacyWidgetRecyclerViewIRecyclerViewOnRefreshAndroidxRecyclerViewRecyclerViewAdapterAndroidxDatabindingObservableBooleanInt0 = ((onCheckedChangeListener == null) ? (onCheckedChangeListener = new com.cyrozo.ixrodex.databinding.V6HomeNotifcationBindingImpl.OnCheckedChangeListenerImpl()) : onCheckedChangeListener).setValue(vm);
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (vm != null) {
                        // read vm.obfNotifiAdapter
                        vmObfNotifiAdapter = vm.obfNotifiAdapter;
                    }
                    // Re-registers slot 1 on the current adapter field, so a previous view model's
                    // field no longer triggers rebinds.
                    updateRegistration(1, vmObfNotifiAdapter);

                    if (vmObfNotifiAdapter != null) {
                        // read vm.obfNotifiAdapter.get()
                        vmObfNotifiAdapterGet = vmObfNotifiAdapter.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (vm != null) {
                        // read vm.dataLoading
                        vmDataLoading = vm.dataLoading;
                    }
                    updateRegistration(2, vmDataLoading);

                    if (vmDataLoading != null) {
                        // read vm.dataLoading.get()
                        vmDataLoadingGet = vmDataLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null vm or field passes a null adapter.
            this.iRecyclerView.setIAdapter(vmObfNotifiAdapterGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Only the refresh listener is wired here; there is no load-more listener.
        if ((dirtyFlags & 0x10L) != 0) {

            this.iRecyclerView.setOnRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // A missing vm or field yields false, which turns refreshing off.
            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Set only on a vm change or a full bind. Field changes (bits 0x1 to 0x4) leave it
            // alone.
            this.toggle.setOnCheckedChangeListener(vmToggleAndroidWidgetRadioGroupOnCheckedChangedComIxrodexLegacyWidgetRecyclerViewIRecyclerViewOnRefreshAndroidxRecyclerViewRecyclerViewAdapterAndroidxDatabindingObservableBooleanInt0);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId  ) {
        // mVm is read at call time, so a refresh after setVm reaches the new view model. If none
        // is set, the refresh is ignored.
        com.v6.ui.home.tab4.NotificationVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshList();
        }
    }
    // Listener Stub Implementations
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * Replaced by setValue on each bind that covers bit 0x8 or 0x10 while vm is non-null.
         */
        private com.v6.ui.home.tab4.NotificationVm value;
        public OnCheckedChangeListenerImpl setValue(com.v6.ui.home.tab4.NotificationVm value) {
            this.value = value;
            // Returning null for a null view model means no listener is installed, instead of one
            // that would call into null.
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup group, int checkedId) {
            // Passes the group and the checked id unchanged to the view model.
            this.value.onCheckedChanged(group, checkedId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.loadMoreStatus
        flag 1 (0x2L): vm.obfNotifiAdapter
        flag 2 (0x4L): vm.dataLoading
        flag 3 (0x8L): vm
        flag 4 (0x10L): null
    flag mapping end*/
}
