/*
 * Binds a SavedVM to a vertical layout that holds a header text view and an IRecyclerView. It
 * keeps the list contents, header text, header visibility, refresh spinner and load-more footer in
 * step with five observable fields on the vm. Setting the vm, or a change to any of those fields,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, rereads only the fields whose bits are set, and pushes the results onto the
 * views. Pull-to-refresh and load-more gestures come back through two listener wrappers and are
 * forwarded to whichever vm is bound when they fire.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.BR;

/**
 * Implements both listener interfaces because the wrappers built in the constructor are given this
 * instance and route refresh and load-more gestures back into it.
 */
public class V6PageSavedBindingImpl extends V6PageSavedBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener, com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener {

    /**
     * Both tables stay null because the layout has no included layouts and no views found only by
     * id, so mapBindings has just the tagged views to collect.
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
     * Header text view, at index 1; it receives the saved-count text and is hidden or shown
     * according to vm.isHideHeader.
     */
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    // listeners
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback19;
    /**
     * Load-more wrapper, created with source id 1; like the refresh wrapper, it is attached only
     * during a full rebind.
     */
    private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback18;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the three tagged views (root, header, list) into an array and passes that array to
     * the private constructor.
     */
    public V6PageSavedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6PageSavedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the local field count, one observer slot for each ObservableField watched in
        // executeBindings, and passes index 2 of the array as the list view that the base class
        // stores.
        super(bindingComponent, root, 5
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view has its tag cleared, and setRootTag then marks the root as belonging
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.recylerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback19 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 2);
        mCallback18 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 1);
        // Forces a first pass even with no vm set; in that pass every read resolves to null, false
        // or 0, the header becomes VISIBLE and the listeners are attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every section mask in executeBindings includes
                // 0x40, so this one bit already causes every value to be reread.
                mDirtyFlags = 0x40L;
        }
        // Only schedules executeBindings; the views change when that pass runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including a field change that has not yet been applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id this binding uses for vm. Any other id returns false and leaves state
        // untouched, and a value of another type makes the cast throw ClassCastException.
        if (71 == variableId) {
            setVm((com.v6.ui.news.save.SavedVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.news.save.SavedVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 makes every section of executeBindings read through the new vm, which also
            // moves all five field registrations onto that vm.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of this binding's vm property before the rebind is scheduled.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each local field id to its dirty bit: 0 isLoading to 0x1, 1 mNewsResource to 0x2, 2
        // isEnd to 0x4, 3 mLoadMoreStatus to 0x8, and 4 isHideHeader to 0x10. These ids must match
        // the updateRegistration calls in executeBindings; an unknown id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMNewsResource((androidx.databinding.ObservableField<com.v6.data.response.NewsRes>) object, fieldId);
            case 2 :
                return onChangeVmIsEnd((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmMLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
            case 4 :
                return onChangeVmIsHideHeader((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> VmIsLoading, int fieldId) {
        // Only a whole-value change marks the bit; ObservableField.set reports BR._all. Any other
        // property id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMNewsResource(androidx.databinding.ObservableField<com.v6.data.response.NewsRes> VmMNewsResource, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEnd(androidx.databinding.ObservableField<java.lang.Boolean> VmIsEnd, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmMLoadMoreStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsHideHeader(androidx.databinding.ObservableField<java.lang.Boolean> VmIsHideHeader, int fieldId) {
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
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.ui.news.save.SavedVM vm = mVm;
        int vmMNewsResourceGetTotal = 0;
        java.lang.Boolean vmIsLoadingGet = null;
        java.util.List<com.v6.data.response.NewsItem> vmMNewsResourceGetData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet = false;
        com.v6.data.response.NewsRes vmMNewsResourceGet = null;
        java.lang.Boolean vmIsEndGet = null;
        com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmMLoadMoreStatusGet = null;
        boolean vmIsEndGetMyBindingInverseAndIsEndGetMyBind = false;
        androidx.databinding.ObservableField<com.v6.data.response.NewsRes> vmMNewsResource = null;
        java.lang.Boolean vmIsHideHeaderGet = null;
        java.lang.String mboundView1AndroidStringYouvesavedVmMNewsResourceGetDataTotalMTotal = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsHideHeader = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsLoading = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsEnd = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsHideHeaderGet = false;
        androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmMLoadMoreStatus = null;
        int mboundView1VmIsHideHeaderGetMyBindingInverBindingI = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEndGet = false;

        // 0x7f covers all seven bits; when none is set, no field is read and every apply block
        // below is skipped as well.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 means an isLoading change (0x1), a new vm (0x20) or a full rebind (0x40). For
            // example, a change to isLoading alone leaves the flags at 0x1, so only this read and
            // the final setRefreshing call run.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (vm != null) {
                        // read vm.isLoading
                        vmIsLoading = vm.isLoading;
                    }
                    // Registering even when vmIsLoading is null removes the observer left on the
                    // previous vm's field, so a replaced vm no longer triggers rebinds.
                    updateRegistration(0, vmIsLoading);


                    if (vmIsLoading != null) {
                        // read vm.isLoading.get()
                        vmIsLoadingGet = vmIsLoading.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLoading.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoadingGet);
            }
            // When NewsRes is null, total stays 0 and data stays null, so the header reads "You've
            // Saved 0 items" and bindSavedList receives a null list. With a total of 3, the header
            // reads "You've Saved 3 items".
            if ((dirtyFlags & 0x62L) != 0) {

                    if (vm != null) {
                        // read vm.mNewsResource
                        vmMNewsResource = vm.mNewsResource;
                    }
                    updateRegistration(1, vmMNewsResource);


                    if (vmMNewsResource != null) {
                        // read vm.mNewsResource.get()
                        vmMNewsResourceGet = vmMNewsResource.get();
                    }


                    if (vmMNewsResourceGet != null) {
                        // read vm.mNewsResource.get().data
                        vmMNewsResourceGetData = vmMNewsResourceGet.data;
                        // read vm.mNewsResource.get().total
                        vmMNewsResourceGetTotal = vmMNewsResourceGet.total;
                    }


                    // read (("You've Saved ") + (vm.mNewsResource.get().total)) + (" items")
                    mboundView1AndroidStringYouvesavedVmMNewsResourceGetDataTotalMTotal = ("You've Saved ") + (vmMNewsResourceGetTotal) + (" items");
            }
            // A null or missing isEnd unboxes to false, so load-more stays enabled; isEnd true
            // disables it through the negated value computed below.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (vm != null) {
                        // read vm.isEnd
                        vmIsEnd = vm.isEnd;
                    }
                    updateRegistration(2, vmIsEnd);


                    if (vmIsEnd != null) {
                        // read vm.isEnd.get()
                        vmIsEndGet = vmIsEnd.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnd.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsEndGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEndGet);
                if((dirtyFlags & 0x64L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsEndGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(vm.isEnd.get())
                    vmIsEndGetMyBindingInverseAndIsEndGetMyBind = !androidxDatabindingViewDataBindingSafeUnboxVmIsEndGet;
            }
            // The status is passed through exactly as read and is null when there is no vm or the
            // field is empty.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (vm != null) {
                        // read vm.mLoadMoreStatus
                        vmMLoadMoreStatus = vm.mLoadMoreStatus;
                    }
                    updateRegistration(3, vmMLoadMoreStatus);


                    if (vmMLoadMoreStatus != null) {
                        // read vm.mLoadMoreStatus.get()
                        vmMLoadMoreStatusGet = vmMLoadMoreStatus.get();
                    }
            }
            // isHideHeader true gives View.GONE; false, null or no vm gives View.VISIBLE.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (vm != null) {
                        // read vm.isHideHeader
                        vmIsHideHeader = vm.isHideHeader;
                    }
                    updateRegistration(4, vmIsHideHeader);


                    if (vmIsHideHeader != null) {
                        // read vm.isHideHeader.get()
                        vmIsHideHeaderGet = vmIsHideHeader.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isHideHeader.get())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsHideHeaderGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsHideHeaderGet);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsHideHeaderGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isHideHeader.get()) ? View.GONE : View.VISIBLE
                    mboundView1VmIsHideHeaderGetMyBindingInverBindingI = ((androidxDatabindingViewDataBindingSafeUnboxVmIsHideHeaderGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Text and list share the 0x62 mask, so a new NewsRes updates both from the same
            // snapshot.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringYouvesavedVmMNewsResourceGetDataTotalMTotal);
            com.v6.ui.news.save.SavedFragment.bindSavedList(this.recylerView, vmMNewsResourceGetData);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView1.setVisibility(mboundView1VmIsHideHeaderGetMyBindingInverBindingI);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.recylerView.setLoadMoreState(vmMLoadMoreStatusGet);
        }
        // Listeners are attached only during a full rebind; a later setVm (0x20) does not attach
        // them again. That is enough because the callbacks look up mVm at the moment they fire.
        if ((dirtyFlags & 0x40L) != 0) {

            this.recylerView.setOnLoadMoreListener(this.mCallback18);
            this.recylerView.setOnRefreshListener(this.mCallback19);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.recylerView.setLoadMoreEnabled(vmIsEndGetMyBindingInverseAndIsEndGetMyBind
                    );
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Applies the unboxed isLoading value, where null counts as not refreshing.
            this.recylerView.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxVmIsLoadingGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.v6.ui.news.save.SavedVM vm = mVm;



        // mVm is copied into a local so the null check and the call use the same vm even if setVm
        // runs in between. With no vm the refresh gesture is ignored, and sourceId is not
        // consulted.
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
        com.v6.ui.news.save.SavedVM vm = mVm;



        // Load-more follows the same pattern: the gesture is dropped while no vm is bound.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.onLoadMoreList();
        }
    }
}
