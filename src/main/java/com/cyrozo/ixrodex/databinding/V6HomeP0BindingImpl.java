/*
 * Binds a home list screen to a NewListVM: a FrameLayout root holding a pull-to-refresh, load-more
 * IRecyclerView, an included banner layout and a floating action button. Setting the vm, or a
 * change in any vm field it observes, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then copies and clears those bits, re-reads only the dirty vm fields and moves
 * its observers onto them. It then pushes the values to the recycler view and the banner. Refresh
 * and load-more gestures come back through two listener objects built in the constructor and are
 * forwarded to the vm.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener;
import com.cyrozo.ixrodex.generated.callback.OnRefreshListener;

/**
 * Implements both listener callbacks itself: each listener object made in the constructor holds
 * this instance and an id, and calls back into _internalCallbackOnRefresh or
 * _internalCallbackOnLoadMore.
 */
public class V6HomeP0BindingImpl extends V6HomeP0Binding implements OnRefreshListener.Listener, OnLoadMoreListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots in all; the banner layout is included under the root view (slot 0)
        // and its binding is stored at index 2 of the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"v6_layout_banner"},
            new int[] {2},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_layout_banner});
        // send_to_community has an id but no binding expression, so mapBindings places it by id at
        // index 3, which the constructor passes on as the floating action button.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.send_to_community, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback32;
    @Nullable
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback31;

    public V6HomeP0BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 4: root at 0, recycler view at 1, banner binding at 2,
        // floating action button at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6HomeP0BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observer slots, matching localFieldIds 0 through 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.cyrozo.ixrodex.databinding.V6LayoutBannerBinding) bindings[2]
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3]
            );
        // Makes this binding the parent of the banner binding; the banner's own bindings are run
        // from executeBindings through executeBindingsOn.
        setContainedBinding(this.include);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // mapBindings finds these views through the tags the layout gave them; once they are
        // found, the tags are cleared.
        this.mboundView0.setTag(null);
        this.recylerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // Ids 1 and 2 come back as sourceId, but neither callback reads them, since each listener
        // type has its own method.
        mCallback31 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        // Schedules the first pass, which sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only the 0x100 bit and replaces any pending bits. Every mask tested in
        // executeBindings includes 0x100, so the next pass runs all branches, including attaching
        // the listeners.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The banner is invalidated too, so a full rebind also refreshes the included layout.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending when this binding has dirty bits or the included banner still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the only variable id accepted and is routed to setVm; any other id changes nothing
        // and returns false.
        if (71 == variableId) {
            setVm((com.v6.ui.home.tab0.NewListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.home.tab0.NewListVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x80 is in every vm-dependent mask (0x181, 0x182, 0x1a8, 0x190, 0x1c0), so a new
            // vm forces all its fields to be re-read and re-registered. The 0x100 bit is not set
            // here, so the listeners are not re-attached.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings (2 is the
        // banner); it picks the dirty bit to set, per the flag mapping at the end of the class.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNewsList((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsItem>>) object, fieldId);
            case 1 :
                return onChangeVmNewDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeInclude((com.cyrozo.ixrodex.databinding.V6LayoutBannerBinding) object, fieldId);
            case 3 :
                return onChangeVmStickyContents((androidx.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
            case 4 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 5 :
                return onChangeVmStickyContentsGet((com.v6.data.response.NewsItem) object, fieldId);
            case 6 :
                return onChangeVmLoadMoreEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNewsList(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsItem>> VmNewsList, int fieldId) {
        // Only a whole-object change (BR._all) marks a field dirty; a notification for a single
        // property id returns false and causes no rebind.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewDataLoading(androidx.databinding.ObservableBoolean VmNewDataLoading, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6LayoutBannerBinding Include, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStickyContents(androidx.databinding.ObservableField<com.v6.data.response.NewsItem> VmStickyContents, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStickyContentsGet(com.v6.data.response.NewsItem VmStickyContentsGet, int fieldId) {
        // Fires when the NewsItem itself notifies. 0x20 lies inside mask 0x1a8, so the banner is
        // handed the item again even though stickyContents was not replaced.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreEnabled(androidx.databinding.ObservableField<java.lang.Boolean> VmLoadMoreEnabled, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once, so the whole pass works on one vm even if setVm runs meanwhile.
        com.v6.ui.home.tab0.NewListVM vm = mVm;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        androidx.databinding.ObservableBoolean vmNewDataLoading = null;
        androidx.databinding.ObservableField<com.v6.data.response.NewsItem> vmStickyContents = null;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        boolean vmLoadMoreEnabledGet = false;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsItem>> vmNewsList = null;
        java.util.List<com.v6.data.response.NewsItem> vmNewsListGet = null;
        boolean vmNewDataLoadingGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmLoadMoreEnabled = null;
        com.v6.data.response.NewsItem vmStickyContentsGet = null;

        // 0x1fb is every bit except the banner's 0x4. When only the banner changed, no vm field is
        // read here, no view setter below fires, and only executeBindingsOn runs.
        if ((dirtyFlags & 0x1fbL) != 0) {


            // 0x181 = newsList 0x1 + vm 0x80 + full rebind 0x100. For example, after setVm the
            // flags are 0x80 and this branch runs; after only a loadMoreEnabled change (0x40) it
            // is skipped.
            if ((dirtyFlags & 0x181L) != 0) {
                    // read vm.newsList
                    vmNewsList = null;
                if (vm != null) {
                    // read vm.newsList
                    vmNewsList = vm.newsList;
                }
                // Moves observer slot 0 onto the current field, or clears it when that is null, so
                // a replaced vm stops driving this view.
                updateRegistration(0, vmNewsList);


                // vmNewsListGet stays null when the vm or its field is null, and bindNews then
                // receives null.
                if (vmNewsList != null) {
                    // read vm.newsList.get()
                    vmNewsListGet = vmNewsList.get();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {
                    // read vm.newDataLoading
                    vmNewDataLoading = null;
                if (vm != null) {
                    // read vm.newDataLoading
                    vmNewDataLoading = vm.newDataLoading;
                }
                updateRegistration(1, vmNewDataLoading);


                if (vmNewDataLoading != null) {
                    // read vm.newDataLoading.get()
                    vmNewDataLoadingGet = vmNewDataLoading.get();
                }
            }
            if ((dirtyFlags & 0x1a8L) != 0) {
                    // read vm.stickyContents
                    vmStickyContents = null;
                if (vm != null) {
                    // read vm.stickyContents
                    vmStickyContents = vm.stickyContents;
                }
                updateRegistration(3, vmStickyContents);


                if (vmStickyContents != null) {
                    // read vm.stickyContents.get()
                    vmStickyContentsGet = vmStickyContents.get();
                }
                // Slot 5 observes the item held by stickyContents, not the field, so changes
                // inside the item also trigger a rebind; a null item clears the slot.
                updateRegistration(5, vmStickyContentsGet);
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read vm.loadMoreStatus
                    vmLoadMoreStatus = null;
                if (vm != null) {
                    // read vm.loadMoreStatus
                    vmLoadMoreStatus = vm.loadMoreStatus;
                }
                updateRegistration(4, vmLoadMoreStatus);


                if (vmLoadMoreStatus != null) {
                    // read vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                    // read vm.loadMoreEnabled
                    vmLoadMoreEnabled = null;
                if (vm != null) {
                    // read vm.loadMoreEnabled
                    vmLoadMoreEnabled = vm.loadMoreEnabled;
                }
                updateRegistration(6, vmLoadMoreEnabled);


                // read vm.loadMoreEnabled.get(), a null value counts as false
                vmLoadMoreEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadMoreEnabled != null ? vmLoadMoreEnabled.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1a8L) != 0) {
            // Views are set only after all reads. Each setter is guarded by the same mask that
            // produced its value, so a skipped read never pushes its default null or false onto a
            // view.
            this.include.setBanner(vmStickyContentsGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            com.v6.ui.DataBinder.bindNews(this.recylerView, vmNewsListGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            this.recylerView.setLoadMoreEnabled(vmLoadMoreEnabledGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            this.recylerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // 0x100 is set by invalidateAll, so the listeners are attached on the first pass and after
        // each full invalidation, not on every vm change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.recylerView.setOnLoadMoreListener(mCallback31);
            this.recylerView.setOnRefreshListener(mCallback32);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            // Refresh indicator follows newDataLoading; it is false when the vm or the field is
            // null.
            this.recylerView.setRefreshing(vmNewDataLoadingGet);
        }
        // Runs the banner's pending bindings after this layout's own, on every pass.
        executeBindingsOn(include);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm
        com.v6.ui.home.tab0.NewListVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // When no vm is set at the moment of the refresh gesture, nothing happens.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshNewsList();
        }
    }
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // vm
        com.v6.ui.home.tab0.NewListVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // Same null guard for load-more; the call goes to the vm present when the gesture arrives.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onLoadMoreList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.newsList
        flag 1 (0x2L): vm.newDataLoading
        flag 2 (0x4L): include
        flag 3 (0x8L): vm.stickyContents
        flag 4 (0x10L): vm.loadMoreStatus
        flag 5 (0x20L): vm.stickyContents.get()
        flag 6 (0x40L): vm.loadMoreEnabled
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
    //end
}
