/*
 * Concrete binding for the row with one left cell: it maps three views, tracks the included cell
 * as observed local field 0, and keeps a bit set of dirty flags under this object's lock. setLeft
 * and invalidateAll set bits and request a rebind; executeBindings snapshots and clears the bits,
 * passes mLeft to the cell when the left or full-rebind bit is set, then runs the cell's own
 * pending bindings. Invalidation and the lifecycle owner are forwarded to the cell so it stays in
 * step with the row.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.v6.data.response.NewTypeRes;
import com.cyrozo.ixrodex.R;

public class V6ItemMultiFilterItem1BindingImpl extends V6ItemMultiFilterItem1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 left container, 2 the included cell; setIncludes says view slot 1
        // holds an include of v6_include_multi_filter_cell whose binding goes in slot 2, which is
        // why the constructor casts bindings[2] to the cell binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_multi_filter_cell"},
            new int[] {2},
            new int[] { R.layout.v6_include_multi_filter_cell});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V6ItemMultiFilterItem1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemMultiFilterItem1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) bindings[2]
            );
        this.leftContainer.setTag(null);
        setContainedBinding(this.leftInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Replaces the all-ones starting flags with only the full-rebind bit, which the 0xc mask
        // in executeBindings still matches, so the first pass fills the cell.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        leftInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 58: right, 46: left
        if (58 == variableId) {
            setRight((NewTypeRes.Data) variable);
        }
        else if (46 == variableId) {
            setLeft((NewTypeRes.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRight(@Nullable NewTypeRes.Data Right) {
        this.mRight = Right;
    }
    public void setLeft(@Nullable NewTypeRes.Data Left) {
        this.mLeft = Left;
        synchronized(this) {
            // Example: after setLeft alone the flags are 0x4; 0x4 & 0xc is nonzero, so the next
            // executeBindings hands the new value to the cell.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLeftInclude((com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLeftInclude(com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding LeftInclude, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit lies outside the 0xc mask, so a change inside the cell does not
                    // resend mLeft; it only keeps hasPendingBindings true until the next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock, so a setter running during the pass sets fresh
            // bits for the next one instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.data.response.NewTypeRes.Data left = mLeft;
        if ((dirtyFlags & 0xcL) != 0) {

            this.leftInclude.setData(left);
        }
        // Runs after setData so the cell binds the value it was just given in this same pass.
        executeBindingsOn(leftInclude);
    }
    // dirty flag; 0x1L: leftInclude, 0x4L: left, 0x8L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
