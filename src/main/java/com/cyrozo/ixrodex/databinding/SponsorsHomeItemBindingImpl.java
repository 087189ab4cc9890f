/*
 * Applies a description string and a click listener to the single text view that forms a home
 * sponsor item. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings then rewrites only what changed: 0x1 for the listener, 0x2 for the text and 0x4
 * for a full refresh.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SponsorsHomeItemBindingImpl extends SponsorsHomeItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final pellara.widget.CTextView descriptionView;

    public SponsorsHomeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the root view itself is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SponsorsHomeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // The root is cast to the text view, so the layout root must be that widget type.
        this.descriptionView = (pellara.widget.CTextView) bindings[0];
        this.descriptionView.setTag(null);
        setRootTag(root);
        // Starting from 0x4 makes the first pass apply both the listener and the text, even while
        // they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 54 is the listener variable and 10 the description variable, matching the ids the
        // setters pass to notifyPropertyChanged; unknown ids return false.
        if (54 == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (10 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter called during the pass
        // schedules a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onItemClickListener = mOnItemClickListener;
        java.lang.String description = mDescription;

        // 0x5 reacts to a listener change or a full refresh, and 0x6 to a text change or a full
        // refresh. Example: setDescription("Gold") sets 0x2, so only the text is rewritten and the
        // listener stays attached.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener is passed through, which removes any previous click listener from
            // the item.
            this.descriptionView.setOnClickListener(onItemClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: onItemClickListener
        0x2L: description
        0x4L: null
    flag mapping end*/
}
