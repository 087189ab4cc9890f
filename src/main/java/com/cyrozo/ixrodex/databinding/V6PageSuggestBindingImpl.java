/*
 * Keeps a search page, made of a text field and a refreshable, paged list, in step with a
 * SuggestVM in both directions. setVm and changes to the VM's four observable fields set bits in
 * mDirtyFlags. executeBindings runs later, takes and clears those bits, re-registers the
 * observables and pushes only the affected values into the views. Edits in searchInput flow back
 * into vm.keyword through an inverse listener. Refresh and load-more gestures on the list go
 * through two callback objects to the VM's refresh and load-more methods. Those listeners are
 * attached only on a full invalidation, which the constructor triggers.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Serves as its own load-more and refresh listener, so a list gesture reaches whichever VM is
 * bound when the gesture fires, not the one bound when the listeners were attached.
 */
public class V6PageSuggestBindingImpl extends V6PageSuggestBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both lookup tables are null, so mapBindings gets no include table and no id table for
        // this layout.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Load-more callback with source id 1; it forwards to _internalCallbackOnLoadMore on this
     * binding.
     */
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback3;
    /**
     * Refresh callback with source id 2; it forwards to _internalCallbackOnRefresh on this
     * binding.
     */
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback4;
    /**
     * Inverse side of the two-way text binding: each text change in searchInput is written into
     * vm.keyword. If vm or vm.keyword is null the edit is dropped, so the field and the model can
     * differ until the next forward bind.
     */
    private androidx.databinding.InverseBindingListener searchInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.keyword.get()
            //         is vm.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(searchInput);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.v6.ui.suggest.SuggestVM vm = mVm;
            // vm.keyword
            androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
            // vm.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmKeyword = vm.keyword;

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {




                    // Setting the keyword notifies its observable, which marks bit 0x1 and
                    // schedules a bind that pushes the same text back into searchInput.
                    vmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // state fields
    private long mDirtyFlags = -1L;

    public V6PageSuggestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout yields three bound views: index 0 is the root LinearLayout, 1 the EditText
        // and 2 the IRecyclerView, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6PageSuggestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, one per VM field registered in executeBindings: 0
        // keyword, 1 isDataRefresh, 2 attendees, 3 loadMoreStatus.
        super(bindingComponent, root, 4
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[2]
            , (android.widget.EditText) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mCallback4 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // Forces the first full bind, which is also the only path that attaches the list and text
        // listeners.
        invalidateAll();
    }

    /**
     * Sets only 0x20, yet every mask tested in executeBindings contains 0x20, so a full
     * invalidation re-reads every value and reattaches the listeners. mDirtyFlags starts at -1, so
     * hasPendingBindings is true even before this first runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 71, the same id setVm announces through notifyPropertyChanged. Any
     * other id returns false and changes nothing. A value of another type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setVm((com.v6.ui.suggest.SuggestVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.suggest.SuggestVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, so these cases
     * must keep the same numbers. An unknown slot returns false and sets no bit.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsDataRefresh((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVmAttendees((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.AttendeeSearchRes.AttendeesBean>>) object, fieldId);
            case 3 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the four handlers sets one bit, and only when fieldId is 0: keyword 0x1,
     * isDataRefresh 0x2, attendees 0x4, loadMoreStatus 0x8. Any other fieldId returns false.
     */
    private boolean onChangeVmKeyword(androidx.databinding.ObservableField<java.lang.String> VmKeyword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsDataRefresh(androidx.databinding.ObservableBoolean VmIsDataRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAttendees(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.AttendeeSearchRes.AttendeesBean>> VmAttendees, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the dirty bits under the lock, so a change that arrives while the views
     * are updated sets fresh bits and is not lost. Each value is read only if its own bit, the VM
     * bit 0x10 or the full bit 0x20 is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmKeywordGet = null;
        boolean vmIsDataRefreshGet = false;
        java.util.List<com.v6.data.response.AttendeeSearchRes.AttendeesBean> vmAttendeesGet = null;
        com.v6.ui.suggest.SuggestVM vm = mVm;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        androidx.databinding.ObservableBoolean vmIsDataRefresh = null;
        androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.AttendeeSearchRes.AttendeesBean>> vmAttendees = null;

        // 0x3f is the union of all six bits; with none set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after setVm alone dirtyFlags is 0x10, and 0x10 & 0x31 is nonzero, so the
            // keyword is re-read. A change to isDataRefresh alone gives 0x2, and 0x2 & 0x31 is
            // zero, so this block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (vm != null) {
                        // read vm.keyword
                        vmKeyword = vm.keyword;
                    }


                    // Runs even when vmKeyword is null, so the slot follows the current VM when
                    // the VM or its field is gone.
                    updateRegistration(0, vmKeyword);


                    if (vmKeyword != null) {
                        // read vm.keyword.get()
                        vmKeywordGet = vmKeyword.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (vm != null) {
                        // read vm.isDataRefresh
                        vmIsDataRefresh = vm.isDataRefresh;
                    }


                    updateRegistration(1, vmIsDataRefresh);


                    // A null VM or field leaves the flag false, so the list is told it is not
                    // refreshing.
                    if (vmIsDataRefresh != null) {
                        // read vm.isDataRefresh.get()
                        vmIsDataRefreshGet = vmIsDataRefresh.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (vm != null) {
                        // read vm.attendees
                        vmAttendees = vm.attendees;
                    }


                    updateRegistration(2, vmAttendees);


                    if (vmAttendees != null) {
                        // read vm.attendees.get()
                        vmAttendeesGet = vmAttendees.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (vm != null) {
                        // read vm.loadMoreStatus
                        vmLoadMoreStatus = vm.loadMoreStatus;
                    }


                    updateRegistration(3, vmLoadMoreStatus);


                    if (vmLoadMoreStatus != null) {
                        // read vm.loadMoreStatus.get()
                        vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                    }
            }
        }
        // Views are written only after all reads. Attendees go through the static
        // SuggestFragment.bindSuggestAttendees, which receives null when the VM or its list is
        // null.
        if ((dirtyFlags & 0x34L) != 0) {

            com.v6.ui.suggest.SuggestFragment.bindSuggestAttendees(this.iRecyclerView, vmAttendeesGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Listeners are set only on full invalidation; the callbacks look up mVm when they fire,
        // so a new VM needs no new listeners.
        if ((dirtyFlags & 0x20L) != 0) {

            this.iRecyclerView.setOnLoadMoreListener(this.mCallback3);
            this.iRecyclerView.setOnRefreshListener(this.mCallback4);
            // Only the inverse listener is supplied; the before, on and after hooks are null, so
            // each edit just feeds vm.keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.searchInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.iRecyclerView.setRefreshing(vmIsDataRefreshGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Text is pushed last; a null VM or keyword passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchInput, vmKeywordGet);
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId ) {
        // vm
        com.v6.ui.suggest.SuggestVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // sourceId is not read; with no VM bound, the load-more gesture does nothing.
            vm.OnLoadMoreList();
        }
    }
    // callback impl
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // vm
        com.v6.ui.suggest.SuggestVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Same null guard as load-more: refresh requests reach onRefreshList only while a VM
            // is bound.
            vm.onRefreshList();
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.keyword
        flag 1 (0x2L): vm.isDataRefresh
        flag 2 (0x4L): vm.attendees
        flag 3 (0x8L): vm.loadMoreStatus
        flag 4 (0x10L): vm
        flag 5 (0x20L): null
    flag mapping end*/
}
