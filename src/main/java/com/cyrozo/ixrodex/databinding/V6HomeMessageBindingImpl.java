/*
 * Keeps the inbox screen's views in step with an InBoxVm. The constructor takes four mapped views:
 * the root LinearLayout, the tips text view, the recycler view and the included search binding. It
 * then creates two callback objects and invalidates, so the first bind covers everything. setVm,
 * and changes to four observable fields of the view model, each set a bit in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock, re-reads only the affected fields,
 * and pushes them to the recycler view, the tips view and the search binding. Last, it runs the
 * search binding's own pending work.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class V6HomeMessageBindingImpl extends V6HomeMessageBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener, com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots. Slot 0, the root layout, holds the
        // v6_include_search_message include, and that include's binding is stored in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"v6_include_search_message"},
            new int[] {3},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_include_search_message});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final pellara.widget.CTextView tipsView;
    @NonNull
    private final com.cyrozo.ixrodex.databinding.V6IncludeSearchMessageBinding searchBinding;
    /**
     * Created once in the constructor with this binding and source ids 2 and 1, which the callback
     * bodies below do not read. They are installed on the recycler view only during a full bind.
     */
    @Nullable
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener refreshCallback;
    @Nullable
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener loadMoreCallback;

    public V6HomeMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a four-element array in slot order. The
        // private constructor then casts each entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6HomeMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 4 matches the four observable fields handled by onFieldChange,
        // ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[2]
            );
        this.iRecyclerView.setTag(null);
        this.searchBinding = (com.cyrozo.ixrodex.databinding.V6IncludeSearchMessageBinding) bindings[3];
        setContainedBinding(this.searchBinding);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.tipsView = (pellara.widget.CTextView) bindings[1];
        this.tipsView.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshCallback = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        this.loadMoreCallback = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to the full-bind bit 0x20. Every mask in executeBindings includes
                // that bit, so the next pass binds all views and installs the listeners.
                mDirtyFlags = 0x20L;
        }
        // The included search binding keeps its own flags, so it is invalidated separately.
        searchBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work counts this binding's flags and also the included search binding's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (searchBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // 71 is the variable id for vm. Any other id leaves the binding unchanged and returns
            // false.
            case 71 :
                setVm((com.v6.ui.home.tab3.InBoxVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.home.tab3.InBoxVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 marks the view model as replaced. The field masks 0x31, 0x32, 0x34 and
            // 0x38, and the search mask 0x30, all include it, so one setVm re-reads all four
            // fields.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that vm changed, then schedules a rebind.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included search binding shares this binding's lifecycle owner.
        searchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the updateRegistration slots in executeBindings: 0 inbox items, 1
        // load-more status, 2 need-tips, 3 data loading. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInboxItems((androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.InboxItem>>) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmNeedTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVmDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmInboxItems(androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.InboxItem>> VmInboxItems, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the observable's whole-value change, marks bit 0x1. Returning true
            // lets the base class schedule a rebind. The three handlers below work the same way
            // for bits 0x2, 0x4 and 0x8.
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
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeVmNeedTips(androidx.databinding.ObservableBoolean VmNeedTips, int fieldId) {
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
            // Flags are copied and cleared under the lock, so a change that arrives during the
            // bind sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmNeedTipsInt0 = 0;
        androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.InboxItem>> vmInboxItems = null;
        java.util.List<com.cyrozo.ixrodex.greendao.InboxItem> vmInboxItemsGet = null;
        com.v6.ui.home.tab3.InBoxVm vm = mVm;
        androidx.databinding.ObservableBoolean vmDataLoading = null;
        boolean vmDataLoadingGet = false;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        androidx.databinding.ObservableBoolean vmNeedTips = null;
        boolean vmNeedTipsGet = false;

        // 0x3f covers bits 0 to 5, which are all the bits that trigger a read below.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: an inbox-items change alone leaves 0x1. Then 0x1 & 0x31 is non-zero, while
            // 0x32, 0x34 and 0x38 all miss, so only this block and the bindInbox call below run.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (vm != null) {
                        // read vm.inboxItems
                        vmInboxItems = vm.inboxItems;
                    }
                    // Re-registers slot 0 on the current field, which is null when vm is null.
                    // After vm is replaced, the old view model's field no longer feeds
                    // onFieldChange.
                    updateRegistration(0, vmInboxItems);

                    if (vmInboxItems != null) {
                        // read vm.inboxItems.get()
                        vmInboxItemsGet = vmInboxItems.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (vm != null) {
                        // read vm.loadMoreStatus
                        vmLoadMoreStatus = vm.loadMoreStatus;
                    }
                    updateRegistration(1, vmLoadMoreStatus);

                    if (vmLoadMoreStatus != null) {
                        // read vm.loadMoreStatus.get()
                        vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                    }
            }
            // needTips true maps to 8 (View.GONE) for the tips view. false, or a null vm or field,
            // maps to 0 (View.VISIBLE).
            if ((dirtyFlags & 0x34L) != 0) {
                    if (vm != null) {
                        // read vm.needTips
                        vmNeedTips = vm.needTips;
                    }
                    updateRegistration(2, vmNeedTips);

                    if (vmNeedTips != null) {
                        // read vm.needTips.get()
                        vmNeedTipsGet = vmNeedTips.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(vmNeedTipsGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.needTips.get() ? View.GONE : View.VISIBLE
                    vmNeedTipsInt0 = ((vmNeedTipsGet) ? 8 : 0);
            }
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
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // When vm is null, vmInboxItemsGet stays null and is still passed to
            // DataBinder.bindInbox.
            com.v6.ui.DataBinder.bindInbox(this.iRecyclerView, vmInboxItemsGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Listeners are installed only on a full bind (bit 0x20), that is after construction or
        // invalidateAll, and not on each setVm.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(this.loadMoreCallback);
            this.iRecyclerView.setOnRefreshListener(this.refreshCallback);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // A null vm or field leaves vmDataLoadingGet false, so refreshing is turned off.
            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Only a vm change or a full bind (mask 0x30) pushes the view model into the search
            // binding.
            this.searchBinding.setVm(vm);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.tipsView.setVisibility(vmNeedTipsInt0);
        }
        // Runs the included binding's pending work in the same pass, after its vm has been set
        // above.
        executeBindingsOn(searchBinding);
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId  ) {
        // mVm is read at call time, so a refresh reaches the current view model. If none is set,
        // the refresh does nothing.
        com.v6.ui.home.tab3.InBoxVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            vm.onRefreshList();
        }
    }
    public final void _internalCallbackOnLoadMore(int sourceId  ) {
        com.v6.ui.home.tab3.InBoxVm vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {


            // Uses the same null guard as the refresh path, and sourceId is not read.
            vm.OnLoadMoreList();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.inboxItems
        flag 1 (0x2L): vm.loadMoreStatus
        flag 2 (0x4L): vm.needTips
        flag 3 (0x8L): vm.dataLoading
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
        flag 6 (0x40L): vm.needTips
        flag 7 (0x80L): vm.needTips
    flag mapping end*/
}
