/*
 * Keeps the table row's views in step with the fields and isEnable variables through a bitmask of
 * pending changes. Each setter stores its value, ORs in its own bit, announces the property change
 * and asks for a rebind, and invalidateAll sets a bit that means everything. When the data binding
 * framework later runs executeBindings, it takes and clears the mask under the instance lock. It
 * then recomputes only the view properties whose bits are set: text, bullet visibility and key
 * padding from fields, and the enabled state from isEnable.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class ViewCustomPTableRowBindingImpl extends ViewCustomPTableRowBinding  {

    /**
     * Both are null because the layout has no included layouts and no views located by id, so
     * mapBindings finds all four views by itself.
     */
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

    public ViewCustomPTableRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, which the casts below read back as 0 root LinearLayout, 1 rowkey, 2 bullet
        // and 3 rowValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCustomPTableRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CEditText) bindings[3]
            , (pellara.widget.CTextView) bindings[1]
            );
        // Each located view's tag is reset to null once its reference is held.
        this.bullet.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rowValue.setTag(null);
        this.rowkey.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views reflect the initial null variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 is enough because both masks tested in
                // executeBindings, 0x5 and 0x6, include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those passed to notifyPropertyChanged below. An unknown id returns false
        // and leaves both variables untouched, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (25 == variableId) {
            setIsEnable((Boolean) variable);
        }
        else if (14 == variableId) {
            setFields((com.cyrozo.ixrodex.entity.CustomProfileVo.Fields) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnable(@Nullable Boolean IsEnable) {
        this.mIsEnable = IsEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about the change before the views are rebound.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setFields(@Nullable com.cyrozo.ixrodex.entity.CustomProfileVo.Fields Fields) {
        this.mFields = Fields;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no outside change triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter called during binding sets its bit for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnable = mIsEnable;
        java.lang.String fieldsTextType = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEnable = false;
        java.lang.String fieldsValue = null;
        android.content.res.Resources rowkeyResources = null;
        float rowkeyPaddingEndVoid8rowkeyAndroidDimenSpace_8 = 0;
        com.cyrozo.ixrodex.entity.CustomProfileVo.Fields fields = mFields;
        int AndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        java.lang.String fieldsName = null;
        java.lang.String fieldsTextTypeToLowerCase = null;
        boolean fieldsTextTypeEqualsBullet = false;

        // 0x5 covers an isEnable change or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
                if (isEnable != null) {
                    // read androidxDatabindingViewDataBindingSafeUnboxIsEnable = androidx.databinding.ViewDataBinding.safeUnbox(isEnable);
                    androidxDatabindingViewDataBindingSafeUnboxIsEnable = androidx.databinding.ViewDataBinding.safeUnbox(isEnable);
                }
        }
        // 0x6 covers a fields change or a full rebind; null fields leave value, name and text type
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (fields != null) {
                    // read fields.value
                    fieldsValue = fields.getValue();
                    // read fields.textType
                    fieldsTextType = fields.getTextType();
                    // read fields.name
                    fieldsName = fields.getName();
                }
                // read fields.textType.toLowerCase()
                fieldsTextTypeToLowerCase = (fieldsTextType) != null ? fieldsTextType.toLowerCase() : null;
            // read fields.textType.toLowerCase().equals("bullet")
            fieldsTextTypeEqualsBullet = (fieldsTextTypeToLowerCase)!=null?fieldsTextTypeToLowerCase.equals("bullet"):false;
            if((dirtyFlags & 0x6L) != 0) {
                if(fieldsTextTypeEqualsBullet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read rowkey.getResources()
                rowkeyResources = rowkey.getResources();


                // read (fields.textType.toLowerCase().equals("bullet"))?(0):(@dimen/space_8)
                rowkeyPaddingEndVoid8rowkeyAndroidDimenSpace_8 = ((fieldsTextTypeEqualsBullet) ? (0.0F) : (rowkeyResources.getDimension(R.dimen.space_8)));
                // read (fields.textType.toLowerCase().equals("bullet"))?(View.VISIBLE):(View.GONE)
                AndroidViewViewGONEAndroidViewViewVISIBLE = ((fieldsTextTypeEqualsBullet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All field-derived properties are applied together, so a fields change never leaves
            // the bullet and padding out of step.
            this.bullet.setVisibility(AndroidViewViewGONEAndroidViewViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowValue, fieldsValue);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.rowkey, rowkeyPaddingEndVoid8rowkeyAndroidDimenSpace_8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rowkey, fieldsName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The unboxed value stays false when isEnable is null.
            this.rowValue.setEnabled(androidxDatabindingViewDataBindingSafeUnboxIsEnable);
        }
    }
    // dirty flag bits: 0x1 isEnable, 0x2 fields, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
