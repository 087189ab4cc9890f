/*
 * Binds the perks detail fragment layout to a single data variable. The public constructor asks
 * ViewDataBinding.mapBindings to collect four views into an array, with slots set by the static id
 * table. The private constructor passes the list and the header include to the parent class and
 * keeps the root refresh layout and the inner linear layout. A value given through setVariable or
 * setData is stored in mData. The mDirtyFlags word records that a rebind is pending until
 * executeBindings resets it.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoPerksDetailFragmentBindingImpl extends InfoPerksDetailFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array: the header include goes to slot 2 and the
        // list to slot 3, while the constructor reads slots 0 and 1 as the root and inner layout,
        // so the size 4 passed to mapBindings must cover index 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.templates_perks_header, 2);
        sViewsWithIds.put(R.id.info_perks_detail_list, 3);
    }
    @NonNull
    private final SmartRefreshLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public InfoPerksDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private InfoPerksDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (bindings[2] != null) ? com.ixrodex.databinding.TemplatesDefaultHeaderBinding.bind((android.view.View) bindings[2]) : null
            );
        this.mboundView0 = (SmartRefreshLayout) bindings[0];
        // Removes the tag the view carried once it has been mapped into the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 to mark the whole layout dirty; any nonzero value makes
                // hasPendingBindings return true until executeBindings sets it back to 0.
                mDirtyFlags = 0x2L;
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
        // Only the data variable id is accepted; any other id leaves mData unchanged and returns
        // false.
        if (BR.data == variableId) {
            setData((com.ixrodex.infos.source.entities.info.ItemDetailEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.ixrodex.infos.source.entities.info.ItemDetailEntity Data) {
        this.mData = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
