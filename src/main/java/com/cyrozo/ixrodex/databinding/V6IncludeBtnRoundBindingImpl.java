/*
 * Binds the round button layout: a null icon hides the image view, and the name fills the text
 * view. The icon and name setters raise dirty bits and schedule a rebind. executeBindings copies
 * and clears those bits under the object lock and updates only the views whose bits are set. The
 * layout registers no observable fields, so onFieldChange ignores every callback.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class V6IncludeBtnRoundBindingImpl extends V6IncludeBtnRoundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final pellara.widget.CTextView mboundView2;

    public V6IncludeBtnRoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views, indices 0 to 2, all found through binding tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6IncludeBtnRoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so nothing here is registered for change callbacks.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything stale so the first pass sets both the image visibility and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 is enough because both masks in executeBindings, 0xa and 0xc,
                // include it.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24, 20 and 51 are the ids for isCheck, icon and name, and setIcon and setName pass
        // theirs to notifyPropertyChanged; any other id returns false.
        if (24 == variableId) {
            setIsCheck((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setIcon((java.lang.Integer) variable);
        }
        else if (51 == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsCheck(@Nullable Boolean IsCheck) {
        this.mIsCheck = IsCheck;
    }
    @Override
    public void setIcon(@Nullable Integer Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            // Bit 0x2 matches only the icon mask 0xa, so changing the icon leaves the text alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setName(@Nullable String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there is never a field change to act on.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock, so a setter that runs during the pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer icon = mIcon;
        java.lang.String name = mName;
        int iconViewGONE = 0;
        boolean iconJavaLangObjectNull = false;

        // 0xa is the icon bit plus the full rebind bit. For example, setIcon(null) hides the image
        // and any non-null Integer shows it; in this code the value only decides visibility.
        if ((dirtyFlags & 0xaL) != 0) {



            iconJavaLangObjectNull = (icon) == (null);
            // Records which side of the choice applies, in the local copy only, using bits 0x10
            // and 0x20 of the flag mapping.
            if((dirtyFlags & 0xaL) != 0) {
                if(iconJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (icon) == (null) ? View.GONE : View.VISIBLE
                iconViewGONE = ((iconJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView1.setVisibility(iconViewGONE);
        }
        // 0xc is the name bit plus the full rebind bit; a null name is passed to setText as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): icon
        flag 2 (0x4L): name
        flag 3 (0x8L): null
        flag 4 (0x10L): (icon) == (null) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): (icon) == (null) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
