/*
 * Binds one news-item row to its views: a CTextView shows the name of a LinkTypeBean, and an
 * ImageView is shown or hidden by a Boolean isSelected. Each setter stores its value, sets a bit
 * in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes a copy
 * of those bits, clears them, and updates only the views whose masks match. The constructor calls
 * invalidateAll once, so the first pass writes both views. The bit layout is listed at the end of
 * the class.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class V6ItemNewsItemBindingImpl extends V6ItemNewsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public V6ItemNewsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 3 slots (root, text, image) by the views' binding tags only, because
        // both the include table and the id table are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemNewsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The binding tags were only needed by mapBindings to find the views, so each one is
        // cleared once its view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies in both masks that executeBindings tests: 0x8 & 0x9 = 0x8 and 0x8 &
                // 0xc = 0x8. This one bit therefore forces both the visibility and the text to
                // refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This stays true from any setter or invalidateAll until the next executeBindings clears
        // the bits.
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
        // Ids 40, 55 and 9 select isSelected, position and data. Any other id returns false,
        // telling the caller this layout has no such variable. A value of the wrong type fails at
        // the cast with ClassCastException.
        if (40 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (55 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (9 == variableId) {
            setData((com.v6.data.response.SendNotificationInfo.LinkTypeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 40 is used here, so property listeners on this binding hear the change as
        // well as the views.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Position is only stored: it sets no dirty bit, sends no notification and requests no
        // rebind, and executeBindings never reads it.
        this.mPosition = Position;
    }
    public void setData(@Nullable com.v6.data.response.SendNotificationInfo.LinkTypeBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the bits under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        int isSelectedViewVISIBLEViewINVISIBLE = 0;
        com.v6.data.response.SendNotificationInfo.LinkTypeBean data = mData;
        java.lang.String dataName = null;
        boolean isSelectedBoolean = false;

        // Mask 0x9 is isSelected (0x1) or the initial bit (0x8). safeUnbox turns a null isSelected
        // into false, so null hides the image with INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 0x9L) != 0) {

                // read ViewDataBinding.safeUnbox(isSelected)
                isSelectedBoolean = ViewDataBinding.safeUnbox(isSelected);
            // The 0x10 and 0x20 bits are set only on the local copy and are not tested again in
            // this method.
            if((dirtyFlags & 0x9L) != 0) {
                if(isSelectedBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read ViewDataBinding.safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
                isSelectedViewVISIBLEViewINVISIBLE = ((isSelectedBoolean) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Mask 0xc is data (0x4) or the initial bit (0x8). A null data leaves dataName null, and
        // setText then receives null.
        if ((dirtyFlags & 0xcL) != 0) {
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.mboundView2.setVisibility(isSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): position
        flag 2 (0x4L): data
        flag 3 (0x8L): null
        flag 4 (0x10L): isSelected is false
        flag 5 (0x20L): isSelected is true
    flag mapping end*/
}
