/*
 * Connects a NewsItemVM to a keyword input and a paged list. Five observable fields of the view
 * model drive the list's data, refresh spinner, load-more state and enablement, and the input's
 * text. In the other direction, input edits, list refreshes and load-more gestures flow back to
 * the view model. Each field change or setVm sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits, re-reads and re-registers only the fields whose group
 * mask matches, then applies each value to its view. The three listeners are installed only on a
 * full invalidation and look up mVm when they fire.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ActivityNewsItemBindingImpl extends V6ActivityNewsItemBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button has an id without a binding expression. Slots 0 to 2 hold the root, the
        // input and the list, all of which are bound.
        sViewsWithIds.put(R.id.btn_go, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback10;
    /**
     * Source ids 1 and 2, given in the constructor, route these callbacks into
     * _internalCallbackOnLoadMore and _internalCallbackOnRefresh; neither method checks the id.
     */
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback11;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener inputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.keyword.get()
            //         is vm.keyword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(input);
            // localize variables for thread safety
            // vm
            com.v6.ui.notification.admin.newsItem.NewsItemVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.keyword
            androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
            // vm.keyword != null
            boolean vmKeywordJavaLangObjectNull = false;



            // mVm is copied to a local, so a concurrent setVm cannot change it between the null
            // check and the write.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmKeyword = vm.keyword;

                vmKeywordJavaLangObjectNull = (vmKeyword) != (null);
                if (vmKeywordJavaLangObjectNull) {




                    // This set notifies keyword's observers, which sets bit 0x1 here and schedules
                    // a rebind of the input text.
                    vmKeyword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public V6ActivityNewsItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the bindings array size, covering slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ActivityNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields are keyword, isEnd, loadMoreStatus, mData and dataLoading, registered
        // as ids 0 to 4 in executeBindings.
        super(bindingComponent, root, 5
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[3]
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[2]
            , (pellara.widget.CEditText) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        this.input.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        mCallback11 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // Marks everything dirty, so the first pass installs the listeners and applies all five
        // fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, which has no source. Every group mask in executeBindings
                // includes 0x40, so this one bit re-reads all five fields and installs the
                // listeners.
                mDirtyFlags = 0x40L;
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
        // 71 is the id this class uses for vm, the same one notifyPropertyChanged raises in setVm.
        // Other ids return false and leave the binding unchanged.
        if (71 == variableId) {
            setVm((com.v6.ui.notification.admin.newsItem.NewsItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.notification.admin.newsItem.NewsItemVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 is part of every field's mask, so a new view model causes all five fields to be
            // re-read and re-registered, which drops observation of the old model's fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id passed to updateRegistration in executeBindings. Ids 0 to 4
        // map in order to dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmKeyword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmIsEnd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 3 :
                return onChangeVmMData((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean>>) object, fieldId);
            case 4 :
                return onChangeVmDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmKeyword(androidx.databinding.ObservableField<java.lang.String> Vm, int fieldId) {
        // Only fieldId 0, a whole-value change, marks the field dirty; other ids return false and
        // cause no rebind. The four handlers below follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnd(androidx.databinding.ObservableField<java.lang.Boolean> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMData(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean>> Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * dataLoading is an ObservableBoolean rather than an ObservableField, but it reports a change
     * with the same fieldId 0.
     */
    private boolean onChangeVmDataLoading(androidx.databinding.ObservableBoolean Vm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a change that arrives mid-pass as a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> vmKeyword = null;
        java.lang.String vmKeywordGet = null;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEnd = null;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean>> vmMData = null;
        androidx.databinding.ObservableBoolean vmDataLoading = null;
        java.util.List<com.v6.data.response.SendNotificationInfo.LinkTypeBean> vmMDataGet = null;
        boolean boxVmIsEnd = false;
        com.v6.ui.notification.admin.newsItem.NewsItemVM vm = mVm;
        boolean vmDataLoadingGet = false;
        java.lang.Boolean vmIsEndGet = null;

        // 0x7f covers every defined bit; when none is set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {

            // Example: after an input edit, dirtyFlags is 0x1, only this group matches (0x1 & 0x61
            // is nonzero), and below only setText is reapplied while the list is left alone.
            if ((dirtyFlags & 0x61L) != 0) {

                if (vm != null) {
                    // read vm.keyword
                    vmKeyword = vm.keyword;
                }
                // Registering a null field detaches from whatever keyword field was observed
                // before.
                updateRegistration(0, vmKeyword);


                if (vmKeyword != null) {
                    // read vm.keyword.get()
                    vmKeywordGet = vmKeyword.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                if (vm != null) {
                    // read vm.isEnd
                    vmIsEnd = vm.isEnd;
                }
                updateRegistration(1, vmIsEnd);


                if (vmIsEnd != null) {
                    // read vm.isEnd.get()
                    vmIsEndGet = vmIsEnd.get();
                }


                // read !safeUnbox(vm.isEnd.get())
                boxVmIsEnd = !androidx.databinding.ViewDataBinding.safeUnbox(vmIsEndGet);
            }
            if ((dirtyFlags & 0x64L) != 0) {

                if (vm != null) {
                    // read vm.loadMoreStatus
                    vmLoadMoreStatus = vm.loadMoreStatus;
                }
                updateRegistration(2, vmLoadMoreStatus);


                if (vmLoadMoreStatus != null) {
                    // read vm.loadMoreStatus.get()
                    vmLoadMoreStatusGet = vmLoadMoreStatus.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                if (vm != null) {
                    // read vm.mData
                    vmMData = vm.mData;
                }
                updateRegistration(3, vmMData);


                if (vmMData != null) {
                    // read vm.mData.get()
                    vmMDataGet = vmMData.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                if (vm != null) {
                    // read vm.dataLoading
                    vmDataLoading = vm.dataLoading;
                }
                updateRegistration(4, vmDataLoading);


                // ObservableBoolean.get returns a primitive, so no unboxing is needed; a null
                // field leaves the default false.
                if (vmDataLoading != null) {
                    // read vm.dataLoading.get()
                    vmDataLoadingGet = vmDataLoading.get();
                }
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The static bindNewsItemAdapter receives null when vm or mData is null.
            com.v6.ui.notification.admin.newsItem.NewsItemActivity.bindNewsItemAdapter(this.iRecyclerView, vmMDataGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The value is the negation of isEnd, so load more is enabled while the list has not
            // reached its end. A null isEnd unboxes to false, which leaves load more enabled.
            this.iRecyclerView.setLoadMoreEnabled(boxVmIsEnd);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // A null status is passed when vm or loadMoreStatus is missing.
            this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners and the text watcher are set only on full invalidation. They resolve mVm
            // when invoked, so swapping the view model needs no reinstall.
            this.iRecyclerView.setOnLoadMoreListener(mCallback10);
            this.iRecyclerView.setOnRefreshListener(mCallback11);
            // Only the inverse listener is attached; the three null handlers mean no before, on or
            // after text callbacks are forwarded.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, inputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Example: vm.dataLoading.set(true) sets 0x10, which the 0x70 mask catches, so the
            // spinner turns on without touching the list data.
            this.iRecyclerView.setRefreshing(vmDataLoadingGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // vmKeywordGet is null here when vm or keyword is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.input, vmKeywordGet);
        }
    }
    // Listener Stub Implementations
    // callback impl #0
    @Override
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // vm
        com.v6.ui.notification.admin.newsItem.NewsItemVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The local copy keeps a concurrent setVm from nulling vm between the check and the call.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            // Nothing happens while no view model is set.
            vm.onLoadMoreListener();
        }
    }
    // callback impl #1
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm
        com.v6.ui.notification.admin.newsItem.NewsItemVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        // Same local-copy guard as the load-more callback; nothing happens while vm is null.
        if (vmJavaLangObjectNull) {




            vm.onRefreshListener();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.keyword
        flag 1 (0x2L): vm.isEnd
        flag 2 (0x4L): vm.loadMoreStatus
        flag 3 (0x8L): vm.mData
        flag 4 (0x10L): vm.dataLoading
        flag 5 (0x20L): vm
        flag 6 (0x40L): null
    flag mapping end*/
}
