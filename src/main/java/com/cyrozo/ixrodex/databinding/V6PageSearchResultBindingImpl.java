/*
 * Binds a SearchVM to a vertical layout with a result-count header and an IRecyclerView, using the
 * same dirty-bit scheme as the saved page but a different order of field ids. isLoading is an
 * ObservableBoolean here, so its value needs no unboxing, and the header shows "N Results Found".
 * Setting the vm or changing any of the five watched fields marks bits and requests a rebind;
 * executeBindings clears the bits, rereads only the affected fields and applies them to the header
 * and list. Refresh and load-more gestures return through two wrappers and reach the vm only if
 * one is bound.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.BR;

/**
 * Implements both listener interfaces because mCallback24 and mCallback25 are built with this
 * instance and call back into it.
 */
public class V6PageSearchResultBindingImpl extends V6PageSearchResultBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener, com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener {

    /**
     * Both tables stay null because the layout has no included layouts and no views found only by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Header TextView at index 1; it shows the result count, and its visibility follows
     * vm.hideHeader.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback25;
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback24;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public V6PageSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root, header and list views into a three-slot array for the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6PageSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observer slots, one for each observed field; index 2 of the array becomes the base
        // class's list view.
        super(bindingComponent, root, 5
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recylerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        // Both wrappers must exist before invalidateAll, because the first pass attaches them to
        // the list.
        mCallback24 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone causes a full reread, because every section mask in executeBindings
                // includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a field change or a new vm, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id this binding uses for vm; other ids return false, and a value of the wrong
        // type fails the cast.
        if (71 == variableId) {
            setVm((com.v6.ui.news.search.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.news.search.SearchVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 triggers every read section, so all five fields are read and registered from
            // the new vm.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of the vm property, then schedules the rebind.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps local ids to bits: 0 isLoading to 0x1, 1 loadMoreStatus to 0x2, 2 newsRes to 0x4, 3
        // isEnd to 0x8, and 4 hideHeader to 0x10. This order differs from the saved page, so the
        // masks for the same views differ as well.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 2 :
                return onChangeVmNewsRes((androidx.databinding.ObservableField<com.v6.data.response.NewsRes>) object, fieldId);
            case 3 :
                return onChangeVmIsEnd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmHideHeader((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableBoolean VmIsLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; any other property id returns false
        // and nothing is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmNewsRes(androidx.databinding.ObservableField<com.v6.data.response.NewsRes> VmNewsRes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnd(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHideHeader(androidx.databinding.ObservableField<java.lang.Boolean> VmHideHeader, int fieldId) {
        if (fieldId == BR._all) {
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
        // Takes a snapshot of the flags and zeroes them under the lock, so changes made during
        // this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.ui.news.search.SearchVM vm = mVm;
        java.lang.String vmNewsResGetTotalResultsFound = null;
        // ObservableBoolean.get returns a primitive, so this defaults to false when there is no vm
        // or no field and needs no safeUnbox.
        boolean vmIsLoadingGet = false;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
        java.util.List<com.v6.data.response.NewsItem> vmNewsResGetData = null;
        androidx.databinding.ObservableBoolean vmIsLoading = null;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
        boolean notVmIsEndGet = false;
        androidx.databinding.ObservableField<com.v6.data.response.NewsRes> vmNewsRes = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEnd = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmHideHeader = null;
        com.v6.data.response.NewsRes vmNewsResGet = null;
        java.lang.Boolean vmIsEndGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEndGet = false;
        int vmNewsResGetTotal = 0;
        java.lang.Boolean vmHideHeaderGet = null;
        int mboundView1VmHideHeaderGetMyBindingInverBindingI = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHideHeaderGetMyBinding = false;

        // When no bit in 0x7f is set, every read below is skipped, and so are the apply blocks.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means an isLoading change, a new vm or a full rebind; a change to isLoading
            // alone reaches only this block and setRefreshing.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    // Registering null when the vm is absent removes the observer from the
                    // previous vm's isLoading.
                    updateRegistration(0, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading.get();
                    }
            }
            // 0x62 covers a loadMoreStatus change; the status is passed on as read and may be
            // null.
            if ((dirtyFlags & 0x62L) != 0) {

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
            // 0x64 covers a newsRes change. A NewsRes with a total of 12 gives "12 Results Found",
            // while a null NewsRes gives "0 Results Found" and a null data list.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.newsRes
                        vmNewsRes = vm.newsRes;
                    }
                    updateRegistration(2, vmNewsRes);


                    if (vmNewsRes != null) {
                        // read vm.newsRes.get()
                        vmNewsResGet = vmNewsRes.get();
                    }


                    if (vmNewsResGet != null) {
                        // read vm.newsRes.get().total
                        vmNewsResGetTotal = vmNewsResGet.total;
                        // read vm.newsRes.get().data
                        vmNewsResGetData = vmNewsResGet.data;
                    }


                    // read (vm.newsRes.get().total) + (" Results Found")
                    vmNewsResGetTotalResultsFound = (vmNewsResGetTotal) + (" Results Found");
            }
            // A null or missing isEnd unboxes to false, so notVmIsEndGet is true and load-more
            // stays enabled.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.isEnd
                        vmIsEnd = vm.isEnd;
                    }
                    updateRegistration(3, vmIsEnd);


                    if (vmIsEnd != null) {
                        // read vm.isEnd.get()
                        vmIsEndGet = vmIsEnd.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnd.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsEndGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEndGet);


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnd.get())
                    notVmIsEndGet = !androidxDatabindingViewDataBindingSafeUnboxVmIsEndGet;
            }
            // hideHeader true gives View.GONE; false, null or no vm gives View.VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.hideHeader
                        vmHideHeader = vm.hideHeader;
                    }
                    updateRegistration(4, vmHideHeader);


                    if (vmHideHeader != null) {
                        // read vm.hideHeader.get()
                        vmHideHeaderGet = vmHideHeader.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hideHeader.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmHideHeaderGetMyBinding = androidx.databinding.ViewDataBinding.safeUnbox(vmHideHeaderGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmHideHeaderGetMyBinding) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hideHeader.get()) ? View.GONE : View.VISIBLE
                    mboundView1VmHideHeaderGetMyBindingInverBindingI = ((androidxDatabindingViewDataBindingSafeUnboxVmHideHeaderGetMyBinding) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // Count text and list data come from the same NewsRes snapshot, because both use the
            // 0x64 mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmNewsResGetTotalResultsFound);
            com.v6.ui.news.search.ResultListFragment.bindSearch(this.recylerView, vmNewsResGetData);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setVisibility(mboundView1VmHideHeaderGetMyBindingInverBindingI);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Load-more is turned off only after isEnd becomes true.
            this.recylerView.setLoadMoreEnabled(notVmIsEndGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.recylerView.setLoadMoreState(vmLoadMoreStatusGet);
        }
        // Listeners are attached only during a full rebind; the callbacks read mVm when they fire,
        // so a new vm needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.recylerView.setOnLoadMoreListener(this.mCallback24);
            this.recylerView.setOnRefreshListener(this.mCallback25);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Shows or hides the refresh spinner according to the primitive isLoading value.
            this.recylerView.setRefreshing(vmIsLoadingGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.v6.ui.news.search.SearchVM vm = mVm;



        // The vm is read once into a local, so the check and the call use the same vm; with no vm
        // the refresh gesture is dropped.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onRefreshList();
        }
    }
    public final void _internalCallbackOnLoadMore(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.v6.ui.news.search.SearchVM vm = mVm;



        // The same single read guards load-more, which is ignored while no vm is bound.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onLoadMoreList();
        }
    }
}
