/*
 * Fills the restaurant detail views from a RestaurantsEntity using dirty-flag bookkeeping.
 * setEntity and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under a lock, reads the entity's fields once, and pushes the text
 * and the logo into the views. Four views get fixed slots through sViewsWithIds, while the other
 * three are found by their binding tags.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class InfoDiningDetailFragmentBindingImpl extends InfoDiningDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 is the root, and slots 1 to 3
        // hold the logo, the time text and the description, which have expressions. Those three
        // are found through their binding tags rather than through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_restaurant_item_begin, 4);
        sViewsWithIds.put(R.id.info_restaurant_item_end, 5);
        sViewsWithIds.put(R.id.info_restaurant_lets_go, 6);
        sViewsWithIds.put(R.id.info_restaurant_menu, 7);
    }
    @NonNull
    private final android.widget.ScrollView boundView;

    public InfoDiningDetailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover the root plus the seven views passed to the parent constructor,
        // numbered 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InfoDiningDetailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (com.ixrodex.widget.CButton) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings used to locate these views, so the tags no
        // longer hold binding markers once the views are mapped.
        this.infoRestaurantDesc.setTag(null);
        this.infoRestaurantLogo.setTag(null);
        this.infoRestaurantTime.setTag(null);
        this.boundView = (android.widget.ScrollView) bindings[0];
        this.boundView.setTag(null);
        setRootTag(root);
        // Marks the bindings as dirty, so the views get filled on the first pass even if setEntity
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 stands for the bind-everything flag, and the
                // mask 0x3 in executeBindings treats it the same as an entity change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any flag bit is still set, meaning a requested binding pass has
            // not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the entity variable is known. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.entity == variableId) {
            setEntity((com.ixrodex.infos.source.entities.dining.RestaurantsEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixrodex.infos.source.entities.dining.RestaurantsEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORed under the lock, so a bit set by a concurrent invalidateAll is not lost before
            // executeBindings clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable local fields (the local field count is 0), so no field change
        // ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically, so changes arriving during this pass set fresh
        // bits and cause another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxEntityRestaurantDetailDesc = null;
        com.ixrodex.infos.source.entities.dining.RestaurantsEntity entity = mEntity;
        java.lang.String entityRestaurantLogo = null;
        java.lang.String stringValueOfEntityRestaurantOpenDateEntityRestaurantOpenTime = null;
        java.lang.String entityRestaurantOpenTime = null;
        java.lang.String entityRestaurantOpenDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all four strings null, and the views are then cleared.
                if (entity != null) {
                    // read entity.restaurantOpenTime
                    entityRestaurantOpenTime = entity.getRestaurantOpenTime();
                    // read entity.restaurantOpenDate
                    entityRestaurantOpenDate = entity.getRestaurantOpenDate();
                    // read entity.restaurantLogo
                    entityRestaurantLogo = entity.getRestaurantLogo();
                    // read entity.restaurantDetailDesc
                    androidxDatabindingViewDataBindingSafeUnboxEntityRestaurantDetailDesc = entity.getRestaurantDetailDesc();
                }


                // read (entity.restaurantOpenDate + "\n") + entity.restaurantOpenTime
                stringValueOfEntityRestaurantOpenDateEntityRestaurantOpenTime = (entityRestaurantOpenDate + "\n") + entityRestaurantOpenTime;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoRestaurantDesc, androidxDatabindingViewDataBindingSafeUnboxEntityRestaurantDetailDesc);
            // The logo string goes to an external binding adapter, and a null value is passed
            // through unchanged.
            com.melvetix.common.DataBinderKt.bindImage(this.infoRestaurantLogo, entityRestaurantLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoRestaurantTime, stringValueOfEntityRestaurantOpenDateEntityRestaurantOpenTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
