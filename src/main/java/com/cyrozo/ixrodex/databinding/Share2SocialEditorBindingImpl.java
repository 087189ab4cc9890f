/*
 * Binds the social-share editor layout and keeps its URL text view in step with the shareUrl
 * variable. The constructor pulls the views out of the inflated tree, then invalidates everything
 * so the first pass writes the current URL, which is null at that point. Calling setShareUrl, or
 * setVariable with id 61, stores a new string, sets bit 0x1 and requests a rebind. executeBindings
 * then copies and clears the flags under the lock and writes the text when any bit in 0x3 is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class Share2SocialEditorBindingImpl extends Share2SocialEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The URL text view is not in this table. It carries a binding expression, so it is found
        // through its binding tag and lands in slot 1; the four listed ids take slots 2 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.share_close, 3);
        sViewsWithIds.put(R.id.share_content, 4);
        sViewsWithIds.put(R.id.share_post, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public Share2SocialEditorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the tagged URL view and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Share2SocialEditorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CEditText) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag on the URL view, as well as on the root, once mapping has found
        // both.
        this.shareUrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x2, which executeBindings also tests through its
                // 0x3 mask.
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
        // Id 61 is the only accepted variable. Its value must be a String or null, or the cast
        // throws ClassCastException.
        if (61 == variableId) {
            setShareUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareUrl(@Nullable String ShareUrl) {
        this.mShareUrl = ShareUrl;
        synchronized(this) {
            // OR-ing keeps a pending full-refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property listeners about property 61 before the rebind is requested.
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so a setShareUrl arriving during the
            // pass sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareUrlGet = mShareUrl;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text is
        // set. After setShareUrl alone they are 0x1, also non-zero. With no bits set, the text
        // view is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareUrl, shareUrlGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shareUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
