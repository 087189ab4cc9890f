/*
 * Concrete binding for the two-cell filter row: it maps five slots, tracks both included cell
 * bindings as observed local fields, and keeps a bit set of dirty flags under this object's lock.
 * setLeft, setRight and invalidateAll set bits and request a rebind; executeBindings snapshots and
 * clears them, sends each value to its own cell only when that side's bit or the full-rebind bit
 * is set, then runs both cells' pending bindings. Invalidation and the lifecycle owner are
 * forwarded to both cells.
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

public class V6ItemMultiFilterItemBindingImpl extends V6ItemMultiFilterItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 left container, 2 right container, 3 left cell, 4 right cell; each
        // setIncludes call names the container slot holding an include of
        // v6_include_multi_filter_cell and the slot its binding is stored in.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_multi_filter_cell"},
            new int[] {3},
            new int[] { R.layout.v6_include_multi_filter_cell});
        sIncludes.setIncludes(2, 
            new String[] {"v6_include_multi_filter_cell"},
            new int[] {4},
            new int[] { R.layout.v6_include_multi_filter_cell});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public V6ItemMultiFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ItemMultiFilterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is left container, left cell, right container, right cell, so slot 3
        // becomes leftInclude and slot 2 becomes rightContainer.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) bindings[3]
            , (LinearLayout) bindings[2]
            , (com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) bindings[4]
            );
        this.leftContainer.setTag(null);
        setContainedBinding(this.leftInclude);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightContainer.setTag(null);
        setContainedBinding(this.rightInclude);

        setRootTag(root);
        // Overwrites the all-ones starting value with only the full-rebind bit, which both masks
        // in executeBindings match, so the first pass fills both cells.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        leftInclude.invalidateAll();
        rightInclude.invalidateAll();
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
        if (rightInclude.hasPendingBindings()) {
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
        synchronized(this) {
            // Example: setRight alone leaves flags at 0x4; 0x4 & 0x18 is 0, so the left cell is
            // skipped, while 0x4 & 0x14 is 0x4, so only the right cell gets the new value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setLeft(@Nullable NewTypeRes.Data Left) {
        this.mLeft = Left;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftInclude.setLifecycleOwner(lifecycleOwner);
        rightInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the right cell and 1 the left, so each change is routed to the
            // handler for its own side.
            case 0 :
                return onChangeRightInclude((com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) object, fieldId);
            case 1 :
                return onChangeLeftInclude((com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRightInclude(com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding RightInclude, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // This bit is outside both executeBindings masks, so a change inside the right
                    // cell does not resend mRight; it only keeps hasPendingBindings true until the
                    // next pass.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLeftInclude(com.cyrozo.ixrodex.databinding.V6IncludeMultiFilterCellBinding LeftInclude, int fieldId) {
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Taken and cleared under the lock, so a setter running during the pass sets fresh
            // bits for the next one rather than being cleared unseen.
            mDirtyFlags = 0;
        }
        com.v6.data.response.NewTypeRes.Data right = mRight;
        com.v6.data.response.NewTypeRes.Data left = mLeft;
        if ((dirtyFlags & 0x18L) != 0) {

            this.leftInclude.setData(left);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.rightInclude.setData(right);
        }
        // Both cells run after setData so each binds the value it was just handed, and they run
        // even when neither side's bit was set.
        executeBindingsOn(leftInclude);
        executeBindingsOn(rightInclude);
    }
    // dirty flag; 0x1L: rightInclude, 0x2L: leftInclude, 0x4L: right, 0x8L: left, 0x10L: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
