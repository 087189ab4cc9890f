/*
 * Shows a DigitalResultVo's name, score and score type in three text views inside a LinearLayout.
 * setVo stores the object, sets dirty bit 0x1 and requests a rebind. executeBindings later copies
 * and clears the flags under the lock and, when bit 0x1 or 0x2 is set, writes the three strings.
 * The object is not observed, so later changes to its values reach the views only through another
 * setVo or invalidateAll.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v6.data.entity.DigitalResultVo;

public class ItemDigitalResultBindingImpl extends ItemDigitalResultBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;
    @NonNull
    private final pellara.widget.CTextView mboundView2;
    @NonNull
    private final pellara.widget.CTextView mboundView3;

    /**
     * Starts with every bit set, so a rebind counts as pending from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ItemDigitalResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three text views at 1 to 3. Without an id map, every slot
        // is a bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDigitalResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (pellara.widget.CTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces the flags with 0x2, which is enough to trigger the full
                // update in executeBindings.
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
        // Only variable id 72 is accepted. Any other id returns false.
        if (72 == variableId) {
            setVo((com.v6.data.entity.DigitalResultVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable DigitalResultVo Vo) {
        // The field is stored before the flag is set, so the scheduled bind reads the new object.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so there is no field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen in one locked step, so a concurrent setVo queues another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voName = null;
        java.lang.String voScoreType = null;
        java.lang.String voScore = null;
        com.v6.data.entity.DigitalResultVo Vo = mVo;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null object leaves all three strings null, and each null is passed to its text
                // view as is.
                if (Vo != null) {
                    // read Vo.scoreType
                    voScoreType = Vo.getScoreType();
                    // read Vo.score
                    voScore = Vo.getScore();
                    // read Vo.name
                    voName = Vo.getName();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 shows the name, slot 2 the score and slot 3 the score type, matching the
            // mapped bindings order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, voName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, voScore);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, voScoreType);
        }
    }
}
