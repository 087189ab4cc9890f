/*
 * Binds a ContentFilters item to a selectable row. The name text, a checkable image and a
 * check-mark image follow the item's name and selected state, and selLabel is shown only when the
 * id equals "-1". The content object is registered as observed slot 0, so its property-change
 * events reach onChangeContent, which sets dirty bits just as setContent does. executeBindings
 * then copies and clears the bits under the lock and refreshes only the view groups whose bits are
 * set. Mask 0x25 drives the selection views, 0x29 the label and 0x31 the name; 0x20 comes from
 * invalidateAll.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemSelectPreferBindingImpl extends V6ItemSelectPreferBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // background has no expression, so it is found by id and given slot 5, the slot the base
        // constructor reads for its ImageView.
        sViewsWithIds.put(R.id.background, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public V6ItemSelectPreferBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ItemSelectPreferBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, and its slot 0 holds the observed content object. The casts
        // must follow the base constructor's order: slots 5, 3, 2, 1.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CheckableImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        this.selLabel.setTag(null);
        this.selLand.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 meets every mask in executeBindings (0x25, 0x29, 0x31 and 0x3d), so all
                // three view groups refresh.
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
            // Only ids 7 and 42 are accepted; any other id returns false without changing state.
            if (7 == variableId) {
                setContent((com.v6.data.response.PreferRes.Data.ContentFilters) variable);
            }
            else if (42 == variableId) {
                setIsShowLabel((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setContent(@Nullable com.v6.data.response.PreferRes.Data.ContentFilters Content) {
        // updateRegistration moves the change listener from the previous content object to this
        // one, or drops it for null, before the field is replaced.
        updateRegistration(0, Content);
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setIsShowLabel(@Nullable java.lang.Boolean IsShowLabel) {
        // Only the field changes here: no dirty bit is set, nothing is notified, and
        // executeBindings never reads mIsShowLabel, so the views do not depend on it.
        this.mIsShowLabel = IsShowLabel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((com.v6.data.response.PreferRes.Data.ContentFilters) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(com.v6.data.response.PreferRes.Data.ContentFilters object, int fieldId) {
        // Field id 0 signals a change to the whole object and sets 0x1, which every mask includes.
        // Ids 60, 21 and 51 each mark one view group: 0x4 the selection, 0x8 the label and 0x10
        // the name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        // Any other field id returns false, so no rebind is requested.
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
        // content
        com.v6.data.response.PreferRes.Data.ContentFilters content = mContent;
        // content.selected
        boolean contentSelected = false;
        // content.selected ? View.VISIBLE : View.GONE
        int contentSelectedViewVISIBLEViewGONE = 0;
        // content.id
        java.lang.String contentId = null;
        // content.id.equals("-1")
        boolean contentIdEquals1 = false;
        // content.id.equals("-1") ? View.VISIBLE : View.GONE
        int contentIdEquals1ViewVISIBLEViewGONE = 0;
        // content.name
        java.lang.String contentName = null;

        // 0x3d joins 0x1, 0x4, 0x8, 0x10 and 0x20; bit 0x2 is never set by this class.
        if ((dirtyFlags & 0x3dL) != 0) {

            if ((dirtyFlags & 0x25L) != 0) {

                    // Null content leaves selected false, so the check image hides and selLand is
                    // unchecked.
                    if (content != null) {
                        // read content.selected
                        contentSelected = content.isSelected();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(contentSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    contentSelectedViewVISIBLEViewGONE = ((contentSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x29L) != 0) {

                    if (content != null) {
                        // read content.id
                        contentId = content.getId();
                    }

                    // A null id skips equals and keeps the result false, which hides selLabel.
                    if (contentId != null) {
                        // read content.id.equals("-1")
                        contentIdEquals1 = contentId.equals("-1");
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(contentIdEquals1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // Example: id "-1" makes selLabel VISIBLE, while id "7" or a null id makes it
                    // GONE.
                    contentIdEquals1ViewVISIBLEViewGONE = ((contentIdEquals1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (content != null) {
                        // read content.name
                        contentName = content.getName();
                    }
            }
        }

        if ((dirtyFlags & 0x25L) != 0) {
            // The check image and selLand share the 0x25 gate, so they always switch together.
            this.mboundView4.setVisibility(contentSelectedViewVISIBLEViewGONE);
            this.selLand.setChecked(contentSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, contentName);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.selLabel.setVisibility(contentIdEquals1ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
