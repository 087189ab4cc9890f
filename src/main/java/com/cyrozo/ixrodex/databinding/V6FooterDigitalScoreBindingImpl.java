/*
 * Drives the score footer from three plain values: isHasSubmit and isHasLearnMore choose whether
 * the submit and learnMore views are visible, and description becomes the submit view's text. Each
 * setter stores its value, sets its own bit in mDirtyFlags (0x1, 0x2, 0x4), reports the change and
 * schedules a rebind. invalidateAll uses bit 0x8. executeBindings applies only the views whose
 * mask meets a set bit, so changing one value leaves the other views untouched.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class V6FooterDigitalScoreBindingImpl extends V6FooterDigitalScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6FooterDigitalScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: slot 0 is the root LinearLayout, slot 1 is learnMore and slot 2
        // is submit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6FooterDigitalScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots: all three inputs are plain fields, so onFieldChange below has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[1]
            , (pellara.widget.CTextView) bindings[2]
            );
        this.learnMore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is shared by the three masks 0x9, 0xa and 0xc, so a full invalidation
                // refreshes every view.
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
        // The ids 27, 26 and 10 match what each setter passes to notifyPropertyChanged; an unknown
        // id returns false.
        if (27 == variableId) {
            setIsHasSubmit((java.lang.Boolean) variable);
        }
        else if (26 == variableId) {
            setIsHasLearnMore((java.lang.Boolean) variable);
        }
        else if (10 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHasSubmit(@Nullable java.lang.Boolean IsHasSubmit) {
        this.mIsHasSubmit = IsHasSubmit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsHasLearnMore(@Nullable java.lang.Boolean IsHasLearnMore) {
        this.mIsHasLearnMore = IsHasLearnMore;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a setter called during binding
            // schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHasSubmit = mIsHasSubmit;
        java.lang.Boolean isHasLearnMore = mIsHasLearnMore;
        java.lang.String description = mDescription;
        int IsHasSubmitViewVISIBLEViewGONE = 0;
        int IsHasLearnMoreViewVISIBLEViewGONE = 0;

        // 0x9 means the submit switch changed or everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {



                // read safeUnbox(IsHasSubmit)
                boolean IsHasSubmit_1 = androidx.databinding.ViewDataBinding.safeUnbox(isHasSubmit);
            if((dirtyFlags & 0x9L) != 0) {
                if(IsHasSubmit_1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(IsHasSubmit) ? View.VISIBLE : View.GONE
                IsHasSubmitViewVISIBLEViewGONE = (IsHasSubmit_1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0xa means the learn-more switch changed or everything was invalidated; null again counts
        // as false and gives View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(IsHasLearnMore)
                boolean IsHasLearnMore_1 = androidx.databinding.ViewDataBinding.safeUnbox(isHasLearnMore);
            if((dirtyFlags & 0xaL) != 0) {
                if(IsHasLearnMore_1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(IsHasLearnMore) ? View.VISIBLE : View.GONE
                IsHasLearnMoreViewVISIBLEViewGONE = (IsHasLearnMore_1) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0xaL) != 0) {

            this.learnMore.setVisibility(IsHasLearnMoreViewVISIBLEViewGONE);
        }
        // 0xc means the description changed or everything was invalidated; the text goes onto
        // submit, and a null description gives it null text.
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submit, description);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.submit.setVisibility(IsHasSubmitViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHasSubmit
        flag 1 (0x2L): isHasLearnMore
        flag 2 (0x4L): description
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(isHasLearnMore) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(isHasLearnMore) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): safeUnbox(isHasSubmit) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(isHasSubmit) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
