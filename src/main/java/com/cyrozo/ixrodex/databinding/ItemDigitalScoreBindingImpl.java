/*
 * Displays a DigitalQuestionEntity's title in one text view and hands the LoopGenerateRadio, found
 * by id, to the base class. The radio gets no value from this class. setEntity stores the entity,
 * sets bit 0x1 and requests a rebind. executeBindings copies and clears the flags under the lock
 * and writes the title whenever bit 0x1 or 0x2 is set. The entity is not observed, so a changed
 * title appears only after another setEntity or invalidateAll.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v6.data.entity.DigitalQuestionEntity;
import com.cyrozo.ixrodex.R;

public class ItemDigitalScoreBindingImpl extends ItemDigitalScoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The radio has an id but no expression, so it is found by id into slot 2.
        sViewsWithIds.put(R.id.loop_radio, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView1;

    private long mDirtyFlags = -1L;

    public ItemDigitalScoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 the root LinearLayout, 1 the title text view and 2 the radio.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemDigitalScoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.v6.widget.LoopGenerateRadio) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (pellara.widget.CTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which alone triggers the full update.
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
        // Only variable id 12 is accepted. Other ids return false, and a value of the wrong type
        // fails the cast.
        if (12 == variableId) {
            setEntity((com.v6.data.entity.DigitalQuestionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable DigitalQuestionEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setEntity during binding sets a fresh bit and queues
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String entityTitle = null;
        com.v6.data.entity.DigitalQuestionEntity Entity = mEntity;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves the title null, and null is then passed to the text view.
                if (Entity != null) {
                    // read Entity.title
                    entityTitle = Entity.getTitle();
                }
        }

        // The title is written on both an entity change and a full invalidation, because the 0x3
        // mask covers both bits.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, entityTitle);
        }
    }
}
