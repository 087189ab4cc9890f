/*
 * Maps the page_profile_step2 view tree into typed fields: views 1–18 are found by id, and the
 * root refresh layout in slot 0 is found by its tag. The layout has no variables or expressions,
 * so setVariable stores nothing, onFieldChange always returns false, and executeBindings only
 * clears the dirty flags. The flags still drive scheduling: the constructor calls invalidateAll,
 * and hasPendingBindings stays true until the first pass runs.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class PageProfileStep2BindingImpl extends PageProfileStep2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers give each view's place in the bindings array read by the private
        // constructor.
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.header_button_layout, 3);
        sViewsWithIds.put(R.id.btn_link, 4);
        // This id is taken from com.ixrodex.hpecampus.R rather than the R imported above, so that
        // resource class must define btn_update.
        sViewsWithIds.put(com.ixrodex.hpecampus.R.id.btn_update, 5);
        sViewsWithIds.put(R.id.textView3, 6);
        sViewsWithIds.put(R.id.layout_input, 7);
        sViewsWithIds.put(R.id.edt_firstName, 8);
        sViewsWithIds.put(R.id.edt_lastName, 9);
        sViewsWithIds.put(R.id.edt_job, 10);
        sViewsWithIds.put(R.id.edt_company, 11);
        sViewsWithIds.put(R.id.edt_building, 12);
        sViewsWithIds.put(R.id.edt_phone, 13);
        sViewsWithIds.put(R.id.block_shareLc, 14);
        sViewsWithIds.put(R.id.switch_shareLc, 15);
        sViewsWithIds.put(R.id.forgotPwd, 16);
        sViewsWithIds.put(R.id.btn_submit, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
    }
    // views
    @NonNull
    private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;

    public PageProfileStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots, one for each index 0–18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PageProfileStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked.
        super(bindingComponent, root, 0
            , (com.ixrodex.widget.AvatarView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ixrodex.widget.CButton) bindings[4]
            , (com.ixrodex.widget.CButton) bindings[17]
            , (com.ixrodex.widget.CButton) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.v6.widget.PercentLinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (com.cyrozo.ixrodex.widget.VerSionView) bindings[18]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kyleduo.switchbutton.SwitchButton) bindings[15]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
        // The root's tag is cleared once it is mapped, which frees it for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables exist, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags makes hasPendingBindings return false; no view is written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
