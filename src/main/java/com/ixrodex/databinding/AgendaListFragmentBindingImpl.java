/*
 * Maps the agenda_list_fragment layout into 16 view slots. Slot 0 is the root LinearLayout, and
 * slot 1 is an included pull-refresh tips layout wrapped in its own binding. The remaining slots
 * are handed to the base class in its parameter order. setVm only stores the view model, and
 * executeBindings just clears mDirtyFlags, so the views receive no values from this binding.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class AgendaListFragmentBindingImpl extends AgendaListFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.agenda_admin_tips_div, 2);
        sViewsWithIds.put(R.id.agenda_admin_tips, 3);
        sViewsWithIds.put(R.id.btn_agenda_admin, 4);
        sViewsWithIds.put(R.id.tab, 5);
        sViewsWithIds.put(R.id.tab_full, 6);
        sViewsWithIds.put(R.id.tab_my, 7);
        sViewsWithIds.put(R.id.date_block, 8);
        sViewsWithIds.put(R.id.date_tabs, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
        sViewsWithIds.put(R.id.venue_name, 11);
        sViewsWithIds.put(R.id.div_clear_filter, 12);
        sViewsWithIds.put(R.id.btn_clear_filter, 13);
        sViewsWithIds.put(R.id.refresh_view, 14);
        sViewsWithIds.put(R.id.viewPager, 15);
    }
    /**
     * Binding for the included tips layout. It is null when index 1 is empty, so callers must
     * check it before use.
     */
    @Nullable
    private final com.ixrodex.databinding.IncludePullRefreshTipsAgendaBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public AgendaListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, covering indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private AgendaListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.ixrodex.widget.CButton) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ixrodex.legacy.widget.refreshView.CoolRefreshView) bindings[14]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.ixrodex.widget.NoScrollViewPager) bindings[15]
            );
        // The included view is wrapped through IncludePullRefreshTipsAgendaBinding.bind. If that
        // slot is null, no call is made and the field stays null.
        this.mboundView0 = bindings[1] != null ? com.ixrodex.databinding.IncludePullRefreshTipsAgendaBinding.bind((android.view.View) bindings[1]) : null;
        // The root LinearLayout sits at index 0, and its tag is cleared after mapping.
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Because executeBindings reads no bits, any
                // nonzero value just marks a pass as pending.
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
        // BR.vm is the only id accepted. Other ids return false and leave mVm untouched.
        if (BR.vm == variableId) {
            setVm((com.ixrodex.agenda.AgendaVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixrodex.agenda.AgendaVm Vm) {
        // Stores the view model only. It sets no dirty bit, sends no notification and requests no
        // rebind, so the views stay as they are.
        this.mVm = Vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the bits makes hasPendingBindings return false after the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
