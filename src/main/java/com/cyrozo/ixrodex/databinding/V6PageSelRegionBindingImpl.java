/*
 * Keeps the region pager in step with the PreferVM. setVm, or a change in the watched
 * vm.preferRes, sets the single dirty bit and requests a rebind. executeBindings then clears the
 * bit, re-registers on the current preferRes and passes its value to the pager. The pager is
 * filled only once it already has an adapter; before that the pass does nothing, and a later
 * change must trigger another pass.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.v6.ui.profile.PreferBindings;
import com.v6.ui.profile.PreferVM;

/**
 * Fills the region pager from vm.preferRes each time the preferences arrive.
 */
public class V6PageSelRegionBindingImpl extends V6PageSelRegionBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers match the casts in the private constructor; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_next, 1);
        sViewsWithIds.put(R.id.indicator_page, 2);
    }

    /**
     * All bits stay set until the constructor's invalidateAll leaves just 0x1, the only bit used.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public V6PageSelRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private V6PageSelRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.ixrodex.widget.CButton) bindings[1]
                , (com.v6.ui.profile.widget.IndicatorViewPager) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.vm == variableId) {
            setVm((PreferVM) variable);
            return true;
        }
        // Any other variable id is refused, so the caller can tell that it is not part of this
        // layout.
        return false;
    }

    @Override
    public void setVm(@Nullable PreferVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first, so a change made during this pass marks the binding dirty again.
            mDirtyFlags = 0;
        }
        PreferVM vm = mVm;
        // Index 0 is the one local field. A null vm unregisters the old preferRes.
        updateRegistration(0, vm == null ? null : vm.preferRes);
        if (vm != null && indicatorPage.getAdapter() != null) {
            PreferBindings.profileRegionViewPager(indicatorPage, vm.preferRes.get());
        }
    }
}
