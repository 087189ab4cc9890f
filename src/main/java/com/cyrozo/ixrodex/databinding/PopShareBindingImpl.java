/*
 * Binds the share popup layout. On construction it collects the six share and cancel views from
 * the inflated tree into the base class fields, stores itself on the root view and marks
 * everything dirty. A NewsItem can be handed in through setVariable or setFeed, and a change
 * reported by that item sets a dirty bit, while executeBindings only clears the pending flags.
 * Every read and write of mDirtyFlags happens under a lock on this binding, so hasPendingBindings
 * and the change callbacks see a consistent value.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class PopShareBindingImpl extends PopShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so these ids take slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_mail, 1);
        sViewsWithIds.put(R.id.btn_message, 2);
        sViewsWithIds.put(R.id.btn_linkin, 3);
        sViewsWithIds.put(R.id.btn_twitter, 4);
        sViewsWithIds.put(R.id.btn_facebook, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root slot plus the six mapped views; a smaller size would put
        // the mapped slots out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PopShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the one observable slot that onFieldChange handles
        // as id 0. Views are passed in the order of the superclass parameters, not in slot order,
        // so slot 6 (the CTextView) comes first.
        super(bindingComponent, root, 1
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CheckableImageView) bindings[5]
            , (pellara.widget.CheckableImageView) bindings[3]
            , (pellara.widget.CheckableImageView) bindings[1]
            , (pellara.widget.CheckableImageView) bindings[2]
            , (pellara.widget.CheckableImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping has used it; setRootTag then stores this
        // binding on the root so it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Assigning instead of OR-ing drops any single-field
                // bit, which a full refresh already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false, which tells the caller this
        // layout has no such variable.
        if (13 == variableId) {
            setFeed((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(@Nullable com.v6.data.response.NewsItem Feed) {
        this.mFeed = Feed;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only observed slot; any other id falls through and returns
                // false.
                return onChangeFeed((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFeed(com.v6.data.response.NewsItem Feed, int fieldId) {
        // Only field id 0 sets flag 0x1. Any other field id returns false and leaves the flags
        // untouched.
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
            // Clears every pending bit; no view is written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Feed
        flag 1 (0x2L): null
    flag mapping end*/
}
