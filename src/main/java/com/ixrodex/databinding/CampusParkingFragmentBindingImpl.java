/*
 * Implements the fragment binding. The only data-driven view is the bottom background image, which
 * gets the entity's bg_bottom string through bindImage. setData stores the entity, sets a dirty
 * bit and asks for a rebind; the library then runs executeBindings, which takes and clears the
 * bits under a lock. The other views are found by id and exposed with no expressions, and the
 * included header is wrapped in its own binding. setHeaderHeight only stores its value, and
 * executeBindings does not read it.
 */
package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixrodex.BR;
import com.ixrodex.R;

public class CampusParkingFragmentBindingImpl extends CampusParkingFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 3 to 8 of the
        // bindings array; slots 0 to 2 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.templates_infos_header, 3);
        sViewsWithIds.put(R.id.info_campus_refresh, 4);
        sViewsWithIds.put(R.id.second_title, 5);
        sViewsWithIds.put(R.id.info_campus_list, 6);
        sViewsWithIds.put(R.id.info_campus_image, 7);
        sViewsWithIds.put(R.id.info_campus_image_label, 8);
    }
    /**
     * Root FrameLayout in slot 0, held here only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Image in slot 1 that receives data.bg_bottom.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // bit 0x1: data changed, bit 0x4: full rebind
    private  long mDirtyFlags = -1L;

    public CampusParkingFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in total: three tagged views plus six id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CampusParkingFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The header slot yields null when no view was found there; otherwise the included view is
        // wrapped by TemplatesDefaultHeaderBinding.bind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (bindings[3] != null) ? TemplatesDefaultHeaderBinding.bind((View) bindings[3]) : null
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first pass sets the flags to the full-rebind bit, so the image is bound even before
        // setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone passes the 0x5 mask in executeBindings.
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
        // Returns false for unknown ids; a value of the wrong class throws ClassCastException on
        // the cast.
        if (BR.data == variableId) {
            setData((com.ixrodex.infos.source.entities.info.CampusInfosEntity) variable);
        }
        else if (BR.headerHeight == variableId) {
            setHeaderHeight((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.ixrodex.infos.source.entities.info.CampusInfosEntity Data) {
        this.mData = Data;
        synchronized(this) {
            // ORed so that repeated setData calls before the next pass merge into one rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    /**
     * Stores the value without setting a dirty bit, notifying listeners or requesting a rebind;
     * getHeaderHeight returns it.
     */
    public void setHeaderHeight(@Nullable java.lang.Float HeaderHeight) {
        this.mHeaderHeight = HeaderHeight;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; a setData during the pass marks them again
        // for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixrodex.infos.source.entities.info.CampusInfosEntity data = mData;
        java.lang.String dataBgBottom = null;

        // Mask 0x5 combines the data bit 0x1 and the full-rebind bit 0x4. A null entity leaves
        // dataBgBottom null, and that null is still handed to bindImage.
        if ((dirtyFlags & 0x5L) != 0) {

                if (data != null) {
                    // read data.bg_bottom
                    dataBgBottom = data.getBg_bottom();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.melvetix.common.DataBinderKt.bindImage(this.mboundView1, dataBgBottom);
        }
    }
}
