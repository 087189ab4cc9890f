/*
 * Observes three ObservableField members of the NewListVM and pushes their values into the two
 * lists of the search popup. Each field has its own dirty bit and registration slot: multiItems
 * uses 0x1 at slot 0, mFilters 0x2 at slot 1, and menuItems 0x4 at slot 2. setVm sets 0x8 and
 * invalidateAll sets 0x10. executeBindings re-reads, re-registers and binds only those fields
 * whose own bit, the vm bit or the invalidate bit is set, and onFieldChange maps each field's
 * notification back to its bit. The vm object itself is never registered, only its three fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6LayoutPopupSearchBindingImpl extends V6LayoutPopupSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These three views are found by id, so their marker tags are not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.search_layout, 3);
        sViewsWithIds.put(R.id.edit_search, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
    }

    public V6LayoutPopupSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: tagged views fill slots 0 to 2 and the id-mapped views fill slots 3 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6LayoutPopupSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each vm field registered in executeBindings.
        super(bindingComponent, root, 3
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.v6.widget.multiList.MultiRecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.filter.setTag(null);
        this.filterN.setTag(null);
        this.layout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit 0x10; every mask in executeBindings includes it, so
                // all three fields are rebound.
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
        // 71 is the id routed to setVm; any other id returns false.
        if (71 == variableId) {
            setVm((com.v6.ui.home.tab0.NewListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab0.NewListVM Vm) {
        // Only stores the model; the slot registrations move to the new model's fields when
        // executeBindings next runs.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers follow the updateRegistration calls in executeBindings: 0 is
                // multiItems, 1 is mFilters and 2 is menuItems.
                return onChangeVmMultiItems((androidx.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>>) object, fieldId);
            case 1 :
                return onChangeVmMFilters((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>>) object, fieldId);
            case 2 :
                return onChangeVmMenuItems((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMultiItems(androidx.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>> VmMultiItems, int fieldId) {
        // Each of the three handlers counts only whole-object notifications; any other field id
        // returns false.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMFilters(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>> VmMFilters, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMenuItems(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>> VmMenuItems, int fieldId) {
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewsFiltersVo>> vmMFilters = null;
        com.v6.ui.home.tab0.NewListVM vm = mVm;
        android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>> vmMultiItemsGet = null;
        androidx.databinding.ObservableField<android.util.Pair<java.util.List<com.v6.data.response.NewTypeRes.Data>, java.util.List<com.v6.data.response.NewTypeRes.Data>>> vmMultiItems = null;
        java.util.List<com.v6.data.response.NewsFiltersVo> vmMFiltersGet = null;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.NewTypeRes.Data>> vmMenuItems = null;
        java.util.List<com.v6.data.response.NewTypeRes.Data> vmMenuItemsGet = null;

        // 0x1f covers all five bits; when none is set, no field is read or bound.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is invalidate, vm and multiItems. Example: a menuItems change alone sets 0x4,
            // which skips this block and the next one and rebinds only the menu.
            if ((dirtyFlags & 0x19L) != 0) {

                        if (vm != null) {
                            // read vm.multiItems
                            vmMultiItems = vm.multiItems;
                        }
                        // Registers before reading, which keeps slot 0 on the current vm's field;
                        // a null vm passes null here, which drops the earlier listener.
                        updateRegistration(0, vmMultiItems);


                        if (vmMultiItems != null) {
                            // read vm.multiItems.get()
                            vmMultiItemsGet = vmMultiItems.get();
                        }
            }
            // 0x1a is invalidate, vm and mFilters.
            if ((dirtyFlags & 0x1aL) != 0) {

                        if (vm != null) {
                            // read vm.mFilters
                            vmMFilters = vm.mFilters;
                        }
                        updateRegistration(1, vmMFilters);


                        if (vmMFilters != null) {
                            // read vm.mFilters.get()
                            vmMFiltersGet = vmMFilters.get();
                        }
            }
            // 0x1c is invalidate, vm and menuItems.
            if ((dirtyFlags & 0x1cL) != 0) {

                        if (vm != null) {
                            // read vm.menuItems
                            vmMenuItems = vm.menuItems;
                        }
                        updateRegistration(2, vmMenuItems);


                        if (vmMenuItems != null) {
                            // read vm.menuItems.get()
                            vmMenuItemsGet = vmMenuItems.get();
                        }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1cL) != 0) {

            // When both masks match, as after setVm or invalidateAll, bindMenu and then
            // bindMultItemMenu run on the same filter list, in that order.
            com.v6.ui.DataBinder.bindMenu(this.filter, vmMenuItemsGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            com.v6.ui.DataBinder.bindMultItemMenu(this.filter, vmMultiItemsGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // filterN receives the filter list; a null vm or a null field passes null.
            com.v6.ui.DataBinder.bindNewsFilters(this.filterN, vmMFiltersGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.multiItems
        flag 1 (0x2L): vm.mFilters
        flag 2 (0x4L): vm.menuItems
        flag 3 (0x8L): vm
    flag mapping end*/
}
