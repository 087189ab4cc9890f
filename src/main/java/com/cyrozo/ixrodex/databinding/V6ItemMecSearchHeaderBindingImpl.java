/*
 * Binds the search-results header text to a ResultHeadBean. setVm or setVariable stores the bean,
 * sets dirty bit 0x1, and schedules a rebind; invalidateAll sets the full-rebind bit 0x2 instead.
 * executeBindings clears both bits under the lock and rewrites the text whenever either bit was
 * set.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Slot 0 is the root, slot 1 the header text: vm.hasResult() ? "Results" : "No meetings or
 * campuses match your search". No vm leaves the text empty.
 */
public class V6ItemMecSearchHeaderBindingImpl extends V6ItemMecSearchHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id here. The text view is found by its binding tag as slot 1, so the id
        // table is null and mapBindings is asked for 2 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;

    public V6ItemMecSearchHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private V6ItemMecSearchHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tag after mapping leaves the text view's plain tag free once the binding
        // has found it.
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. executeBindings tests it together with the vm bit
                // through the mask 0x3.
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
        // Any other id falls through to false, telling the caller this layout has no such
        // variable.
        if (com.cyrozo.ixrodex.BR.vm == variableId) {
            setVm((com.v6.ui.mec.binder.ResultHeadBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.mec.binder.ResultHeadBean Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORs so a pending full-rebind bit survives. For example, right after construction the
            // flags are 0x2, and setVm makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.cyrozo.ixrodex.BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the lock is released. A setVm that races with this pass sets its
        // bit again, so another pass follows.
        com.v6.ui.mec.binder.ResultHeadBean vm = mVm;
        java.lang.String text = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null vm the text stays null, so the view is cleared rather than left
                // showing an earlier result's string.
                if (vm != null) {
                    // read vm.hasResult() ? @string/mec_search_has_result : @string/mec_search_no_result
                    text = mboundView1.getResources().getString(vm.hasResult()
                            ? R.string.mec_search_has_result : R.string.mec_search_no_result);
                }
        }
        // Uses the same mask as above, so either a vm change or a full rebind writes the text,
        // even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
