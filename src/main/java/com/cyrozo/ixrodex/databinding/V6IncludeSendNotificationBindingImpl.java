/*
 * Binds three variables onto a row layout: title text goes to the title view, description text to
 * the edit view, and hasArrow switches the arrow between VISIBLE and GONE. Each setter stores its
 * value, sets one bit in mDirtyFlags under the instance lock, notifies observers and requests a
 * rebind. executeBindings later takes and clears those bits and writes only the views whose bit,
 * or the all-views bit 0x8, is set. The constructor ends with invalidateAll, so the first pass
 * writes every view.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6IncludeSendNotificationBindingImpl extends V6IncludeSendNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the two views found by id into slots 4 and 5 of the bindings array. Slots 0 to 3 hold
     * the views whose tag the constructor clears, which makes the six slots passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.edit_layout, 4);
        sViewsWithIds.put(R.id.selected_description, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final pellara.widget.CTextView title;
    @NonNull
    private final android.widget.ImageView arrow;

    /**
     * No observable fields are tracked, since the local field count passed up is 0, so a field
     * change never starts a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public V6IncludeSendNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Hands slots 2, 4 and 5 to the base class; slot 2 becomes edit, which later receives the
     * description text. Tags are cleared after the views are looked up. invalidateAll comes last
     * so that every view field is assigned before a rebind is requested.
     */
    private V6IncludeSendNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            );
        this.edit.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.title = (pellara.widget.CTextView) bindings[1];
        this.title.setTag(null);
        this.arrow = (android.widget.ImageView) bindings[3];
        this.arrow.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any partial bits with 0x8 alone, which is enough because every mask tested in
     * executeBindings includes 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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

    /**
     * Routes a value by numeric id: 63 to title, 17 to hasArrow and 10 to description. Any other
     * id returns false and changes nothing. A value of the wrong type fails its cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (63 == variableId) {
            setTitle((String) variable);
        }
        else if (17 == variableId) {
            setHasArrow((Boolean) variable);
        }
        else if (10 == variableId) {
            setDescription((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the field before marking bit 0x1, then notifies id 63, the same id setVariable uses.
     * Several calls before the rebind runs leave the bit set only once, and the pass reads the
     * latest value.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setHasArrow(@Nullable Boolean HasArrow) {
        this.mHasArrow = HasArrow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter that runs during this pass marks a
     * bit for the next pass instead of losing it. Each mask pairs one variable with 0x8: 0x9
     * title, 0xa hasArrow, 0xc description. For example, after only setTitle the flags are 0x1.
     * 0x1 & 0x9 is nonzero, so the title is written, while 0x1 & 0xa and 0x1 & 0xc are zero, so
     * the arrow and edit are left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean hasArrow = mHasArrow;
        java.lang.String description = mDescription;
        int hasArrowViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xaL) != 0) {
                // a null hasArrow counts as false
                boolean safeUnboxHasArrow = androidx.databinding.ViewDataBinding.safeUnbox(hasArrow);

                // read hasArrow ? VISIBLE : GONE
                hasArrowViewVISIBLEViewGONE = ((safeUnboxHasArrow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edit, description);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.arrow.setVisibility(hasArrowViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): hasArrow
        flag 2 (0x4L): description
        flag 3 (0x8L): null
    flag mapping end*/
}
