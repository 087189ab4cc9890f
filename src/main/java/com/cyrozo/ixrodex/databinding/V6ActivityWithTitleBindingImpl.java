/*
 * Concrete binding for the titled-activity frame. mapBindings fills four slots: the root drawer
 * layout at 0 and the three id-found views at 1 to 3, which the constructor passes to the base in
 * its parameter order. The only state is the dirty bits: 0x2 from invalidateAll and 0x1 from
 * setTitlteVm mark a pass as pending, and executeBindings clears them without writing any view.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Slot 0 is the root drawer layout; 1 to 3 are the title bar, the body and the right drawer, found
 * by id. The title bar is driven by code (TitleBackward.fixTitleBar), so titlteVm binds no view.
 */
public class V6ActivityWithTitleBindingImpl extends V6ActivityWithTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number must match the constructor's casts; the root gets slot 0 from its
        // binding tag, not from this table.
        sViewsWithIds.put(R.id.base_title_bar, 1);
        sViewsWithIds.put(R.id.content_body, 2);
        sViewsWithIds.put(R.id.right_drawer, 3);
    }

    public V6ActivityWithTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ActivityWithTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not the slot order: the
        // drawer layout parameter takes slot 0, the root. With zero local fields, nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.melvetix.widget.title.TitleBar) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            );
        // drawerLayout is the root here, so this clears the root's mapping tag before setRootTag
        // ties the root to this binding.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, kept apart from 0x1 for the variable; either
                // bit keeps hasPendingBindings true.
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
        // Only BR.titlteVm is accepted; any other id is left unset and reported with false.
        if (com.cyrozo.ixrodex.BR.titlteVm == variableId) {
            setTitlteVm((com.v6.ui.TitleVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitlteVm(@Nullable com.v6.ui.TitleVM TitlteVm) {
        this.mTitlteVm = TitlteVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered for BR.titlteVm on this binding are told that the property changed.
        notifyPropertyChanged(com.cyrozo.ixrodex.BR.titlteVm);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields exist, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // no expression of the layout reads titlteVm
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
