/*
 * Binds one multi-filter cell. A NewTypeRes.Data item sets a checkbox's checked state and a text
 * label, and ticking the checkbox writes the new state back into the same item. Setters record a
 * dirty bit under the object lock and request a rebind. executeBindings later copies and clears
 * those bits, reads name and localSelect once, and pushes them into the views. The write-back
 * listener is attached only on a full invalidation, and both directions use the single mData
 * field.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import pellara.widget.CTextView;

import com.v6.data.response.NewTypeRes;

public class V6IncludeMultiFilterCellBindingImpl extends V6IncludeMultiFilterCellBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The layout may have several root views. mapBindings fills two slots, 0 for the checkbox and
     * 1 for the label, and the private constructor casts them in that order.
     */
    public V6IncludeMultiFilterCellBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
    }
    private V6IncludeMultiFilterCellBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (CheckBox) bindings[0]
            , (CTextView) bindings[1]
            );
        // Clears the tags that identified these views during mapping. The roots are then tagged
        // with this binding, and invalidateAll queues the first full bind.
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, leaving only bit 0x2 set. Because executeBindings
                // tests 0x3, this alone still refreshes the data values and also reattaches the
                // checkbox listener.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setData((NewTypeRes.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(NewTypeRes.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 marks only the data as changed, so the next pass refreshes the text and
            // checked state without reinstalling the listener.
            mDirtyFlags |= 0x1L;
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
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // queues another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataName = null;
        NewTypeRes.Data data = mData;
        boolean dataLocalSelect = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With null data the name stays null and localSelect stays false, so the checkbox
                // is unchecked and the label gets null text.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.localSelect
                    dataLocalSelect = data.localSelect;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.icon, dataLocalSelect);
            TextViewBindingAdapter.setText(this.label, dataName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // No plain change listener is given; the inverse listener carries checkbox changes
            // back into the data.
            CompoundButtonBindingAdapter.setListeners(this.icon, (CompoundButton.OnCheckedChangeListener)null, iconandroidCheckedAttrChanged);
        }
    }
    // Writes the checkbox state back into data.localSelect
    private InverseBindingListener iconandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.localSelect
            boolean callbackArg_0 = icon.isChecked();
            NewTypeRes.Data data = mData;
            // data != null
            boolean dataJavaLangObjectNull = false;



            // If no data is bound, the toggle is dropped rather than stored.
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.localSelect = callbackArg_0;
            }
        }
    };
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
