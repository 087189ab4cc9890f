/*
 * Binds the attendee-selection screen to a SelectAttendeeVM. The recycler receives
 * vm.attendeesItem, and its load-more footer state and refresh indicator follow vm.loadMoreStatus
 * and vm.dataLoading. Refresh and load-more gestures call back into the vm. The included header
 * binding is driven as a child: it gets the same vm and a fixed hide-toggle flag, shares
 * invalidation, the pending check and the lifecycle owner, and is executed at the end of each
 * pass. Each observable has its own registration slot and dirty bit, so a single change updates
 * only the views it touches.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

public class V6ActivitySelectAttendeesBindingImpl extends V6ActivitySelectAttendeesBinding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; the root (slot 0) includes the header layout, whose binding is
        // placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_attendees_header"},
            new int[] {2},
            new int[] {R.layout.v6_include_attendees_header});
        // The title bar and submit button are found by ID into slots 3 and 4; slot 1 is located by
        // its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.melvetix.R.id.title_bar, 3);
        sViewsWithIds.put(R.id.submit, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // listeners
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mRefreshCallback;
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mLoadMoreCallback;

    /**
     * Bits: 0x1 header binding, 0x2 loadMoreStatus, 0x4 attendeesItem, 0x8 dataLoading, 0x10 vm
     * replaced, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public V6ActivitySelectAttendeesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ActivitySelectAttendeesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four registration slots: 0 for the header binding, 1 for loadMoreStatus, 2 for
        // attendeesItem and 3 for dataLoading.
        super(bindingComponent, root, 4
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) bindings[2]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
            , (com.melvetix.widget.title.TitleBar) bindings[3]
            );
        this.iRecyclerView.setTag(null);
        setContainedBinding(this.include);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mRefreshCallback = new OnRefreshListener(this, 2);
        // Both wrappers are assigned before invalidateAll, so they already exist when the full
        // pass installs them. The source ids (2 for refresh, 1 for load more) are ignored by the
        // handlers below.
        mLoadMoreCallback = new OnLoadMoreListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask in executeBindings, so the next pass rebuilds
                // everything.
                mDirtyFlags = 0x20L;
        }
        // The header tracks its own dirty state, so it must be invalidated separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header also counts as pending here.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setVm((com.v6.ui.notification.admin.attendees.SelectAttendeeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.notification.admin.attendees.SelectAttendeeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x10 re-reads all three observables and passes vm to the header again, but does
            // not reinstall the listeners or the hide-toggle flag.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header observes its LiveData-style sources with the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each registration slot to its handler, which sets one dirty bit only when fieldId
        // is 0.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmAttendeesItem((androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>>) object, fieldId);
            case 3 :
                return onChangeVmDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendeesItem(androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> VmAttendeesItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDataLoading(androidx.databinding.ObservableBoolean VmDataLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding set new bits and
            // are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        com.v6.ui.notification.admin.attendees.SelectAttendeeVM vm = mVm;
        androidx.databinding.ObservableBoolean vmDataLoading = null;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        boolean vmDataLoadingGet = false;
        java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo> vmAttendeesItemGet = null;
        androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> vmAttendeesItem = null;

        // 0x32 combines full, vm and loadMoreStatus. For example, a status change alone (0x2)
        // re-reads only this value and skips the list and loading branches.
        if ((dirtyFlags & 0x32L) != 0) {



                if (vm != null) {
                    // read vm.loadMoreStatus
                    vmLoadMoreStatus = vm.loadMoreStatus;
                }
                // Runs on every matching pass and detaches the observer when vm or the field is
                // null.
                updateRegistration(1, vmLoadMoreStatus);


                if (vmLoadMoreStatus != null) {
                    // read vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                }
        }
        // 0x34 combines full, vm and attendeesItem.
        if ((dirtyFlags & 0x34L) != 0) {



                if (vm != null) {
                    // read vm.attendeesItem
                    vmAttendeesItem = vm.attendeesItem;
                }
                updateRegistration(2, vmAttendeesItem);


                if (vmAttendeesItem != null) {
                    // read vm.attendeesItem.get()
                    vmAttendeesItemGet = vmAttendeesItem.get();
                }
        }
        // 0x38 combines full, vm and dataLoading; the value stays false when vm or its field is
        // null.
        if ((dirtyFlags & 0x38L) != 0) {



                if (vm != null) {
                    // read vm.dataLoading
                    vmDataLoading = vm.dataLoading;
                }
                updateRegistration(3, vmDataLoading);


                if (vmDataLoading != null) {
                    // read vm.dataLoading.get()
                    vmDataLoadingGet = vmDataLoading.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Passes the list, or null when it is missing, to the static adapter on
            // SelectAttendeesActivity1.
            com.v6.ui.notification.admin.attendees.SelectAttendeesActivity1.bindSelectAttendee(this.iRecyclerView, vmAttendeesItemGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // The listeners and the hide-toggle flag never change, so they are set only on full
        // passes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(mLoadMoreCallback);
            this.iRecyclerView.setOnRefreshListener(mRefreshCallback);
            this.include.setIsHideToggle(true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        // 0x30 combines full and vm replaced; a null vm is passed to the header as well.
        if ((dirtyFlags & 0x30L) != 0) {

            this.include.setVm(vm);
        }
        // Runs the header's own pending bindings after this binding's updates.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnRefresh(int sourceId) {
        // vm
        com.v6.ui.notification.admin.attendees.SelectAttendeeVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // A refresh gesture is dropped while no vm is set.
            vm.onRefreshAttendeeList();
        }
    }
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // vm
        com.v6.ui.notification.admin.attendees.SelectAttendeeVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // A load-more request is dropped while no vm is set.
            vm.OnLoadMoreAttendeeList();
        }
    }
}
