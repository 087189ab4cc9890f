/*
 * Binds a filter-menu item view to a NewTypeRes.Data value, putting its name into two text views
 * and its logo into an image view. The constructor maps the layout's views into a slot array,
 * hands them to the parent binding and schedules a first rebind. setData stores the value and sets
 * a dirty bit. executeBindings later copies and clears the bits under the lock, then writes the
 * views. The data object is not observed, so changing its fields after setData shows nothing until
 * setData or invalidateAll runs again.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemFiterMenuBindingImpl extends V6ItemFiterMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The contents container has no binding expression but is exposed through the parent, so
        // it gets slot 4. Slot 0 is the root and slots 1 to 3 are the tagged views found by
        // mapBindings.
        sViewsWithIds.put(R.id.contents, 4);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public V6ItemFiterMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into an array of 5 slots, matching the highest slot
        // index used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ItemFiterMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is registered for change notifications, which is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (pellara.widget.CTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[2]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.hideLabel.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit: executeBindings tests the mask 0x3, so either
                // this bit or the data bit 0x1 refreshes every view.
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
        // Only variable id 9 is accepted and goes to setData; any other id returns false so the
        // caller knows this layout has no such variable.
        if (9 == variableId) {
            setData((com.v6.data.response.NewTypeRes.Data) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.NewTypeRes.Data Data) {
        this.mData = Data;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it,
            // so a change made during a binding pass is kept for the next pass.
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
        synchronized(this) {
            // Copying and then zeroing means bits set by a setData during this pass are not wiped
            // and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataLabel = null;
        boolean dataLogoGetDataLogoBoolean = false;
        com.v6.data.response.NewTypeRes.Data data = mData;
        java.lang.String dataLogo = null;
        int dataLogoInvisibleVisible = 0;
        java.lang.String dataName = null;
        java.lang.String dataLogo2 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // read data
                if (data != null) {
                    // read data.logo
                    dataLogo = data.logo;
                    // read data.name
                    dataName = data.name;
                }


                // read TextUtils.isEmpty(data.logo)
                dataLogoGetDataLogoBoolean = android.text.TextUtils.isEmpty(dataLogo);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLogoGetDataLogoBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(data.logo) ? View.INVISIBLE : View.VISIBLE
                dataLogoInvisibleVisible = (dataLogoGetDataLogoBoolean) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                dataLogo2 = dataLogo;
                dataLabel = dataName;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With data null, dataLabel and dataLogo2 stay null, so both text views get null text
            // and the icon becomes invisible.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hideLabel, dataLabel);
            this.icon.setVisibility(dataLogoInvisibleVisible);
            com.v6.ui.DataBinder.setImageUrl(this.icon, dataLogo2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, dataLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
