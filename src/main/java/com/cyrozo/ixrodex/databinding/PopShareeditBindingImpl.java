/*
 * Binds the share-edit popup layout by finding its seven child views through their ids and handing
 * them to the base class fields. It declares no variables and no observed fields, so onFieldChange
 * has no cases. executeBindings only clears the pending flag that the constructor set through
 * invalidateAll.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class PopShareeditBindingImpl extends PopShareeditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These ids take slots 1 to 7 of the mapBindings array; slot 0 holds the RelativeLayout
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edt_input, 1);
        sViewsWithIds.put(R.id.tv_url, 2);
        sViewsWithIds.put(R.id.btn_linkin, 3);
        sViewsWithIds.put(R.id.btn_twitter, 4);
        sViewsWithIds.put(R.id.btn_facebook, 5);
        sViewsWithIds.put(R.id.btn_post, 6);
        sViewsWithIds.put(R.id.tv_close, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PopShareeditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PopShareeditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast must match the view type in the layout, or
        // construction throws ClassCastException. Arguments follow the superclass parameter order,
        // so slot 5 comes first.
        super(bindingComponent, root, 0
            , (pellara.widget.CheckableImageView) bindings[5]
            , (pellara.widget.CheckableImageView) bindings[3]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CheckableImageView) bindings[4]
            , (pellara.widget.CEditText) bindings[1]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the pending pass sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag exists here, 0x1, and it stands for a full refresh.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false afterwards; nothing is
            // written to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
