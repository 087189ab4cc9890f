/*
 * Keeps the followers list screen in step with a FollowersListVm. setVm stores the model and marks
 * it dirty; executeBindings then reads the model's load-more status, follower list and loading
 * flag, pushes them into the IRecyclerView and hands the model to the included header binding.
 * Each of the three observable fields is registered under its own local field id, so a later
 * change in one sets a single dirty bit and reruns only the matching updates. The recycler's
 * load-more and refresh events return through two callback objects into the _internalCallback
 * methods, which forward them to the current model.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.temp.followers.FollowersActivity;

public class FollowersPageBindingImpl extends FollowersPageBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    /**
     * The header layout is included under the root view (slot 0) and takes slot 2 of the bindings
     * array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_attendees_header"},
            new int[] {2},
            new int[] { com.cyrozo.ixrodex.R.layout.v6_include_attendees_header});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Callback objects that route recycler events into this binding's _internalCallback methods;
     * they are built once, with source ids 1 and 2, and installed on each full pass.
     */
    @Nullable
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback4;
    @Nullable
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback5;

    public FollowersPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at 0, the recycler at 1 and the header binding at 2;
        // no views are found by id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FollowersPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four local field ids, 0 to 3, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (IRecyclerView) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeAttendeesHeaderBinding) bindings[2]
            );
        this.iRecyclerView.setTag(null);
        // Links the header binding to this one as a contained child binding.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mCallback5 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // Sets 0x20 and invalidates the header too, so the first pass installs the listeners and
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit: every mask tested in executeBindings contains it, so
                // all blocks run.
                mDirtyFlags = 0x20L;
        }
        // The header keeps its own dirty flags, so it has to be invalidated separately.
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
        // A pending update in the header also counts, so anyone waiting for pending bindings waits
        // for both.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 71 is the id that setVm reports through notifyPropertyChanged; any other id returns
        // false.
        if (71 == variableId) {
            setVm((com.cyrozo.ixrodex.temp.followers.FollowersListVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrozo.ixrodex.temp.followers.FollowersListVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in the 0x32, 0x34, 0x38 and 0x30 masks, so a new model rereads all three
            // fields and rebinds the header.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the header binding observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 to 3 are the ones passed to updateRegistration in executeBindings, and id 0 is
        // handled as the header; each case maps a notification to one dirty bit and returns true
        // to request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((V6IncludeAttendeesHeaderBinding) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmFollowersItem((androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>>) object, fieldId);
            case 3 :
                return onChangeVmDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(V6IncludeAttendeesHeaderBinding Include, int fieldId) {
        switch (fieldId) {
            // 0x1 is in none of the masks in executeBindings; it only makes a pass pending, and in
            // that pass executeBindingsOn updates the header.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change notice that ObservableField and
            // ObservableBoolean send from set; other field ids are ignored here and in the
            // handlers below.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmFollowersItem(androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> VmFollowersItem, int fieldId) {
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
    private boolean onChangeVmDataLoading(androidx.databinding.ObservableBoolean VmDataLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Snapshot and clear under the lock, so a change made during the pass sets a fresh bit
            // and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copy, so one pass works with one model even if setVm runs meanwhile.
        com.cyrozo.ixrodex.temp.followers.FollowersListVm vm = mVm;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo> vmFollowersItemGet = null;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        boolean vmDataLoadingGet = false;
        androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.entity.AttendeeItemVo>> vmFollowersItem = null;
        androidx.databinding.ObservableBoolean vmDataLoading = null;

        // 0x3e is every bit except the header's 0x1, so the field reads are skipped when only the
        // header changed.
        if ((dirtyFlags & 0x3eL) != 0) {


            // 0x32 is the full pass (0x20), a new model (0x10) or a status change (0x2).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.loadMoreStatus
                        vmLoadMoreStatus = vm.loadMoreStatus;
                    }
                    // Registering under id 1 moves the listener to the current model's field; with
                    // a null model or field, null is registered and the old listener is dropped.
                    updateRegistration(1, vmLoadMoreStatus);


                    // With a null model the status stays null, and null is then passed to
                    // setLoadMoreState.
                    if (vmLoadMoreStatus != null) {
                        // read vm.loadMoreStatus.get()
                        vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                    }
            }
            // 0x34 adds the list bit 0x4; a null model leaves the list null for bindFollowersList.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.followersItem
                        vmFollowersItem = vm.followersItem;
                    }
                    updateRegistration(2, vmFollowersItem);


                    if (vmFollowersItem != null) {
                        // read vm.followersItem.get()
                        vmFollowersItemGet = vmFollowersItem.get();
                    }
            }
            // 0x38 adds the loading bit 0x8; with a null model or field the value stays false, so
            // refreshing is turned off.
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
        }
        // Example: vm.followersItem.set(list) reaches onFieldChange(2) and sets 0x4; the next pass
        // matches only 0x3e and 0x34, rereads the list and calls bindFollowersList, and leaves the
        // status, refreshing state and header alone.
        if ((dirtyFlags & 0x34L) != 0) {

            FollowersActivity.bindFollowersList(this.iRecyclerView, vmFollowersItemGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Runs only on a full pass: the listeners are installed and the header's toggle is hidden;
        // setVm alone does not repeat this.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(mCallback4);
            this.iRecyclerView.setOnRefreshListener(mCallback5);
            this.include.setIsHideToggle(true);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        // 0x30: the header gets the model on a full pass or when setVm changes it, not on field
        // changes.
        if ((dirtyFlags & 0x30L) != 0) {

            this.include.setVm(vm);
        }
        // Runs the header's pending bindings now, after its variables were set above.
        executeBindingsOn(include);
    }
    /**
     * Load-more event from mCallback4. The model is copied to a local before the null check, so a
     * concurrent setVm(null) cannot clear it between the check and the call; with no model the
     * event is dropped.
     */
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // localize variables for thread safety
        com.cyrozo.ixrodex.temp.followers.FollowersListVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.OnLoadMoreAttendeeList();
        }
    }
    /**
     * Refresh event from mCallback5, handled the same way and forwarded to onRefreshAttendeeList;
     * the source id is not used.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        com.cyrozo.ixrodex.temp.followers.FollowersListVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshAttendeeList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include
        flag 1 (0x2L): vm.loadMoreStatus
        flag 2 (0x4L): vm.followersItem
        flag 3 (0x8L): vm.dataLoading
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
