/*
 * Keeps one filter row in step with its NewsFiltersVo.FiltersVo. setVo registers the filter as
 * observed field 0 and marks flag 0x1, and onFieldChange turns later change events into 0x1 (whole
 * object) or 0x2 (selection only). invalidateAll uses 0x4. executeBindings takes the flags and
 * rewrites only the views those bits affect.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewsFiltersVo;
import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;

/**
 * Binds a filter row: the check box shows vo.mLocalSelected (and follows its changes, the filter
 * being observable), the text view shows vo.name.
 */
public class NewsSearchFiltersItemBindingImpl extends NewsSearchFiltersItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots: 0 is the root, 1 the name and 2 the check box, which is why mapBindings below is
        // asked for 3.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_checkbox, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public NewsSearchFiltersItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NewsSearchFiltersItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for vo. Slot 2 goes to the check box and slot 1 to the name,
        // in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x7 and the 0x5 masks, so a full invalidation rewrites every
                // view.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (BR.vo == variableId) {
            setVo((NewsFiltersVo.FiltersVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable NewsFiltersVo.FiltersVo Vo) {
        // Registering in slot 0 stops observing the previous filter and routes the new one's
        // change events to onFieldChange with localFieldId 0.
        updateRegistration(0, Vo);
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vo);
        // The rebind is requested after 0x1 is set, so the coming pass rereads both the selection
        // and the name.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // The whole filter or its selection changed.
            if (fieldId == BR._all) {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                // Returning true makes the library schedule a rebind.
                return true;
            }
            else if (fieldId == BR.mLocalSelected) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other properties of the filter, and any other slot, return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean voSelected = false;
        java.lang.String voName = null;
        // Read once into a local so the whole pass uses the same filter even if setVo runs
        // meanwhile.
        NewsFiltersVo.FiltersVo Vo = mVo;

        if ((dirtyFlags & 0x7L) != 0) {
                // With a null filter the defaults stay: the box is unchecked and the name is null.
                if (Vo != null) {
                    voSelected = Vo.getMLocalSelected();
                    voName = Vo.getName();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.tvCheckbox, voSelected);
        }
        // Example: a selection toggle sets only 0x2. Since 0x2 & 0x7 is non-zero the box updates,
        // and since 0x2 & 0x5 is 0 the name is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, voName);
        }
    }
}
