/*
 * Binds the internal-share screen's layout: a root linear layout holding a scroll body, a send
 * button, four edit fields, a tips text and an included toolbar that has its own binding. The
 * constructor maps the views into a nine-slot array, makes the toolbar a contained binding and
 * schedules a first pass. After that, a toolbar change, setVm or invalidateAll each set a bit in
 * mDirtyFlags. executeBindings only clears those bits and runs the toolbar's own pending work, so
 * the bits decide only whether a pass is pending.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrozo.ixrodex.R;

/**
 * Slot 0 is the root; the included toolbar is slot 5 (its own binding, run with this one); the
 * other views are found by id. The layout reads nothing from vm.
 */
public class V6ActivityInternalBindingImpl extends V6ActivityInternalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots, 0 to 8, match the array size passed to mapBindings; the include entry says
        // the view in slot 0 holds one included layout, whose binding goes into slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"v6_include_toolbar"},
            new int[] {5},
            new int[] {R.layout.v6_include_toolbar});
        // Maps view ids to slots for the id-found views; each slot number must agree with the cast
        // in the private constructor, or a cast fails or a field gets the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 1);
        sViewsWithIds.put(R.id.btn_send, 2);
        sViewsWithIds.put(R.id.edt1, 3);
        sViewsWithIds.put(R.id.edt2, 4);
        sViewsWithIds.put(R.id.edt3, 6);
        sViewsWithIds.put(R.id.edt4, 7);
        sViewsWithIds.put(R.id.internal_tips, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ActivityInternalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V6ActivityInternalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives the toolbar binding local id 0, which is the id
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[1]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[2]
            , (pellara.widget.CEditText) bindings[3]
            , (pellara.widget.CEditText) bindings[4]
            , (pellara.widget.CEditText) bindings[6]
            , (pellara.widget.CEditText) bindings[7]
            , (V6IncludeToolbarBinding) bindings[5]
            , (pellara.widget.CTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapping; setRootTag then ties the root view to
        // this binding.
        this.mboundView0.setTag(null);
        // Makes the toolbar binding a child of this one, so its rebinds are driven from this
        // binding's passes.
        setContainedBinding(this.include);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-invalidation bit, 0x1 comes from a toolbar change and 0x2
                // from setVm; any nonzero value means a pass is pending.
                mDirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, because executeBindingsOn only runs bindings the child
        // has pending.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since that work is executed from
        // this binding's pass.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is handled; any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        if (com.cyrozo.ixrodex.BR.vm == variableId) {
            setVm((com.v6.ui.news.internalShare.InternalShareVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.news.internalShare.InternalShareVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.cyrozo.ixrodex.BR.vm);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the toolbar binding observes under the same lifecycle.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((V6IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(V6IncludeToolbarBinding Include, int fieldId) {
        // Field id 0 is the catch-all for any change of the child binding, so only such a change
        // marks bit 0x1; other ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work starts, so a change arriving during
            // the pass sets them again and schedules another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings in this same pass.
        executeBindingsOn(include);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
