/*
 * Keeps one navigation item row (a root LinearLayout, an icon ImageView, a label TextView and a
 * count TextView) in step with a HomeIcons entity. setEntity and the entity's change callbacks
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the lock, reads the entity once, and writes only the views whose bits are set. Bit
 * 0x1 means a new entity or a whole-entity change, 0x2 a count change and 0x4 a full invalidation,
 * so label, icon and color refresh on 0x5 while the counter refreshes on any of the three.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrodex.BR;
import com.ixrodex.main.source.meetings.entities.HomeIcons;
import com.melvetix.common.DataBinderKt;

public class OverviewNavigationItemBindingImpl extends OverviewNavigationItemBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is found by plain id alone; all four come from their binding tags, so this map is
     * null.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * mapBindings walks the root and fills a four-slot array with the tagged views, which the
     * private constructor then casts by slot.
     */
    public OverviewNavigationItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OverviewNavigationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding listens to; slot 0 is the row,
        // slot 1 the image, slot 2 the count text and slot 3 the name text.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the tags mapBindings used to locate each view.
        this.navigationItem.setTag(null);
        this.navigationItemCount.setTag(null);
        this.navigationItemImage.setTag(null);
        this.navigationItemName.setTag(null);
        setRootTag(root);
        // Forces the first bind to refresh every view, since 0x4 passes both the 0x5 and the 0x7
        // checks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones starting value is dropped; 0x4 alone is
                // enough to refresh everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet written to the views; executeBindings zeroes the
            // field when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the entity variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.entity == variableId) {
            setEntity((HomeIcons) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable HomeIcons Entity) {
        // Registers the new entity as observable field 0, so its later change callbacks reach
        // onFieldChange with id 0.
        updateRegistration(0, Entity);
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the entity registered in setEntity, the only field this binding was told to
        // track.
        switch (localFieldId) {
            case 0 :
                return onChangeEntity((HomeIcons) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntity(HomeIcons Entity, int fieldId) {
        // A whole-object change sets 0x1 and refreshes every entity-bound view. A count change
        // sets only 0x2, which reaches the counter through the 0x7 check but skips the 0x5 block
        // for label, icon and color.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.count) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Other property changes don't touch this layout and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during the bind sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String entityIconId = null;
        int entityColor = 0;
        boolean countGtEq1 = false;
        HomeIcons entity = mEntity;
        int entityCount = 0;
        int countVisibility = 0;
        boolean countEqNeg1 = false;
        String countString = null;
        String entityLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // Label, icon id and color are read only when the entity was replaced or
                    // everything was invalidated; a null entity leaves them null and 0.
                    if ((dirtyFlags & 0x5L) != 0) {

                            if (entity != null) {
                                // read entity.iconId
                                entityIconId = entity.getIcon_id();
                                // read entity.getColor(getRoot().getContext())
                                entityColor = entity.getColor(getRoot().getContext());
                                // read entity.label
                                entityLabel = entity.getLabel();
                            }
                    }
                // Count is read on any dirty bit; a null entity gives 0, which hides the counter.
                if (entity != null) {
                    // read entity.count
                    entityCount = entity.getCount();
                }

                // read count >= 1
                countGtEq1 = (entityCount) >= (1);
                // read count == -1
                countEqNeg1 = (entityCount) == (-1);
                if((dirtyFlags & 0x7L) != 0) {
                    if(countGtEq1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(countEqNeg1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // the counter is shown for a positive count or for -1 (shown without text)
                    countVisibility = ((countGtEq1) || (countEqNeg1)) ? View.VISIBLE : 8;
                    // read count == -1 ? "" : count + ""
                    countString = (countEqNeg1) ? ("") : (("" + entityCount)) ;
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Sets the row's content description to the label, only on API level 4 and up.
            if (getBuildSdkInt() >= 4) {
                this.navigationItem.setContentDescription(entityLabel);
            }
            // Hands the icon id to the shared image binder; with no entity it passes null.
            DataBinderKt.bindImage(this.navigationItemImage, entityIconId);
            TextViewBindingAdapter.setText(this.navigationItemName, entityLabel);
            this.navigationItemName.setTextColor(entityColor);
        }
        // For example, count 3 shows the counter with "3", count -1 shows it with empty text, and
        // count 0 sets "0" with visibility 8 (View.GONE), so it is hidden.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.navigationItemCount, countString);
            this.navigationItemCount.setVisibility(countVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
