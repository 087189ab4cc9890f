/*
 * Binds a Regions item to a selectable row. The promo image URL goes to the background through
 * DataBinder.loadImageUrl and the name fills the text view. The selected state drives the
 * checkable image and a check-mark image, and selLabel is shown only for id "-1". The regions
 * object is observed in slot 0, so its property-change events set dirty bits in onChangeRegions
 * the same way setRegions does, and executeBindings later copies and clears those bits under the
 * lock. Mask 0x31 drives the name, 0x23 the image, 0x29 the label and 0x25 the selection; 0x20 is
 * a full refresh, and 0x1 is part of every mask.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemSelectRegionBindingImpl extends V6ItemSelectRegionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // nameDes has no expression; it is found by id and put in slot 6, which the constructor
        // passes as the second text view. executeBindings never writes it.
        sViewsWithIds.put(R.id.name_des, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public V6ItemSelectRegionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 to 5 come from tagged views, and 6 comes from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ItemSelectRegionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's local field 0 is the observed regions object. The casts follow the base
        // constructor's order: slots 1, 5, 6, 4, 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CheckableImageView) bindings[2]
            );
        this.background.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.name.setTag(null);
        this.selLabel.setTag(null);
        this.selLand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 meets every mask below, so the first pass after this writes all four view
                // groups.
                mDirtyFlags = 0x20L;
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
            // Only id 57 is accepted; other ids return false and change nothing. A value that is
            // not a Regions fails the cast.
            if (57 == variableId) {
                setRegions((com.v6.data.response.PreferRes.Data.Regions) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setRegions(@Nullable com.v6.data.response.PreferRes.Data.Regions Regions) {
        // The listener moves from the old object to the new one before mRegions is replaced;
        // passing null just drops it.
        updateRegistration(0, Regions);
        this.mRegions = Regions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRegions((com.v6.data.response.PreferRes.Data.Regions) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegions(com.v6.data.response.PreferRes.Data.Regions Regions, int fieldId) {
        // Field id 0 stands for a change to the whole object and sets 0x1, which every mask
        // contains. Each other handled id sets one bit: 56 sets 0x2 (image), 60 sets 0x4
        // (selection), 21 sets 0x8 (label) and 51 sets 0x10 (name).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Unhandled field ids return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         // localize variables for thread safety
        // regions
        com.v6.data.response.PreferRes.Data.Regions regions = mRegions;
        // regions.promoImage
        java.lang.String regionsPromoImage = null;
        // regions.selected
        boolean regionsSelected = false;
        // regions.selected ? View.VISIBLE : View.GONE
        int regionsSelectedViewVISIBLEViewGONE = 0;
        // regions.id
        java.lang.String regionsId = null;
        // regions.id.equals("-1")
        boolean regionsIdEquals1 = false;
        // regions.id.equals("-1") ? View.VISIBLE : View.GONE
        int regionsIdEquals1ViewVISIBLEViewGONE = 0;
        // regions.name
        java.lang.String regionsName = null;

        // 0x3f is the union of all six bits this class sets.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    // Null regions leaves the name, promo image and id null and selected false, so
                    // the row shows empty text, unchecked views and a hidden label.
                    if (regions != null) {
                        // read regions.name
                        regionsName = regions.getName();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (regions != null) {
                        // read regions.promoImage
                        regionsPromoImage = regions.getPromoImage();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    // Calling equals on the literal keeps a null id from throwing; a null id just
                    // gives false.
                    if (regions != null) {
                        // read regions.id
                        regionsId = regions.getId();
                    }

                    // read regions.id.equals("-1")
                    regionsIdEquals1 = "-1".equals(regionsId);
                if((dirtyFlags & 0x29L) != 0) {
                    if(regionsIdEquals1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // Example: id "-1" gives VISIBLE, while "3" or null gives GONE.
                    regionsIdEquals1ViewVISIBLEViewGONE = ((regionsIdEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x25L) != 0) {

                    if (regions != null) {
                        // read regions.selected
                        regionsSelected = regions.isSelected();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(regionsSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    regionsSelectedViewVISIBLEViewGONE = ((regionsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        if ((dirtyFlags & 0x23L) != 0) {
            // The URL is null here when regions is null, and it is passed on as is.
            com.cyrozo.ixrodex.DataBinder.loadImageUrl(this.background, regionsPromoImage);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView3.setVisibility(regionsSelectedViewVISIBLEViewGONE);
            // The check image and selLand share the 0x25 gate, so they always change together.
            this.selLand.setChecked(regionsSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, regionsName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.selLabel.setVisibility(regionsIdEquals1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
