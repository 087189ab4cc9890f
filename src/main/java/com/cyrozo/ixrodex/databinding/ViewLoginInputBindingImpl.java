/*
 * Binds the login input layout, which has no variables, so its only binding work is a one-off
 * setup pass. The constructor maps the view tree into seventeen slots, hands them to the parent
 * and creates two click callbacks tagged 1 and 2. invalidateAll then schedules executeBindings,
 * which scales both checkboxes and attaches those callbacks to the checkbox frames. A click on a
 * frame comes back through _internalCallbackOnClick, which uses the tag to call performClick on
 * the matching checkbox.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class ViewLoginInputBindingImpl extends ViewLoginInputBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 5 to 16; slots 0 to 4 hold the
        // tagged root, frames and checkboxes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_body, 5);
        sViewsWithIds.put(R.id.info_icon, 6);
        sViewsWithIds.put(R.id.error_text, 7);
        sViewsWithIds.put(R.id.edit_text, 8);
        sViewsWithIds.put(R.id.term_of_use, 9);
        sViewsWithIds.put(R.id.term_of_use_description, 10);
        sViewsWithIds.put(R.id.login_term_link, 11);
        sViewsWithIds.put(R.id.item_2, 12);
        sViewsWithIds.put(R.id.item2_description, 13);
        sViewsWithIds.put(R.id.login_item_2_link, 14);
        sViewsWithIds.put(R.id.btn_submit, 15);
        sViewsWithIds.put(R.id.link, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback13;

    public ViewLoginInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 0 root, 1 loginTermCheckLayout, 2 loginTermCheck, 3 item2CheckLayout and 4
        // item2Check, followed by the id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewLoginInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[15]
            , (pellara.widget.CEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (pellara.widget.CTextView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (pellara.widget.CTextView) bindings[13]
            , (pellara.widget.CTextView) bindings[16]
            , (pellara.widget.CTextView) bindings[14]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.FrameLayout) bindings[1]
            , (pellara.widget.CTextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (pellara.widget.CTextView) bindings[10]
            );
        // Only the five views with binding expressions had tags to reset.
        this.item2Check.setTag(null);
        this.item2CheckLayout.setTag(null);
        this.loginTermCheck.setTag(null);
        this.loginTermCheckLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 is the only bit, and it means the setup pass is due.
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
        // No variables exist, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs on the first pass after invalidateAll; later passes find the bit clear and do
        // nothing until invalidateAll is called again.
        if ((dirtyFlags & 0x1L) != 0) {

            // setScaleX and setScaleY need API level 11; below it the checkboxes keep their
            // default size.
            if (getBuildSdkInt() >= 11) {
                // The scale is read from autoCheckboxSize() once per axis and per box, so all four
                // values agree only if it returns a steady value.
                this.item2Check.setScaleX(com.v6.utils.UiUtils.INSTANCE.autoCheckboxSize());
                this.item2Check.setScaleY(com.v6.utils.UiUtils.INSTANCE.autoCheckboxSize());
                this.loginTermCheck.setScaleX(com.v6.utils.UiUtils.INSTANCE.autoCheckboxSize());
                this.loginTermCheck.setScaleY(com.v6.utils.UiUtils.INSTANCE.autoCheckboxSize());
            }
            // A tap on either frame reaches its checkbox through performClick in
            // _internalCallbackOnClick.
            this.item2CheckLayout.setOnClickListener(mCallback14);
            this.loginTermCheckLayout.setOnClickListener(mCallback13);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 leads to performClick on item2Check and id 1 on loginTermCheck. An unknown id does nothing.
        switch(sourceId) {
            case 2: {
                if (item2Check != null)
                {
                    this.item2Check.performClick();
                }
                break;
            }
            case 1: {
                if (loginTermCheck != null)
                {
                    this.loginTermCheck.performClick();
                }
                break;
            }
        }
    }
    // dirty flag bit 0x1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
