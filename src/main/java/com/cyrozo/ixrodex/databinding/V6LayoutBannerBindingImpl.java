/*
 * Binds one news item to a banner row. setBanner stores the item, registers it at observable slot
 * 0, sets dirty flag 0x1 and requests a rebind. When the rebind runs, executeBindings takes and
 * clears the dirty bits under the lock and copies the item's title, description and thumbnail into
 * two text views and the image, hiding the root row when the item is null. invalidateAll sets flag
 * 0x2, and either bit runs the full update. onFieldChange turns a whole-object change notification
 * from the item into flag 0x1.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6LayoutBannerBindingImpl extends V6LayoutBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id instead of by tag; item_type lands in slot 4 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_type, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public V6LayoutBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's views into a five-slot array: tagged views fill slots 0 to 3, and
        // item_type fills slot 4 through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6LayoutBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares one observable slot, used by the banner item, and passes the text views from
        // slots 2, 4 and 3 to the base fields in parameter order.
        super(bindingComponent, root, 1
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to find these views; item_type was found by
        // id, so its tag is left alone.
        this.bitTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.summary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so the all-ones start value is replaced by the single
                // invalidate bit.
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
        // 5 is the id routed to setBanner; any other id returns false and nothing is stored.
        if (5 == variableId) {
            setBanner((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable com.v6.data.response.NewsItem Banner) {
        // Registers the new item at slot 0 before storing it, so its later change notifications
        // reach onFieldChange case 0.
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBanner((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.v6.data.response.NewsItem Banner, int fieldId) {
        // Only a whole-object notification marks the banner dirty; any other field id returns
        // false and no rebind follows.
        if (fieldId == com.cyrozo.ixrodex.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change that arrives while the
            // views update sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerThumbnailImage = null;
        java.lang.String bannerDescription = null;
        com.v6.data.response.NewsItem banner = mBanner;
        java.lang.String bannerTitle = null;
        boolean bannerIsEmpty = false;
        int bannerIsEmptyViewVISIBLEViewGONE = 0;

        // Example: setBanner(null) sets 0x1, and 0x1 & 0x3 is non-zero, so all three strings stay
        // null and the row gets View.GONE; a non-null item gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (banner != null) {
                        // read banner.thumbnailImage
                        bannerThumbnailImage = banner.thumbnailImage;
                        // read banner.description
                        bannerDescription = banner.description;
                        // read banner.title
                        bannerTitle = banner.title;
                    }


                    // read banner == null
                    bannerIsEmpty = (banner) == (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(bannerIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read banner == null ? View.GONE : View.VISIBLE
                    bannerIsEmptyViewVISIBLEViewGONE = ((bannerIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bitTitle, bannerTitle);
            // Hides the whole root row for a null item; the text and image setters still run, with
            // null values.
            this.mboundView0.setVisibility(bannerIsEmptyViewVISIBLEViewGONE);
            com.v6.ui.DataBinder.setImageUrl(this.mboundView1, bannerThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summary, bannerDescription);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Banner
        flag 1 (0x2L): null
        flag 2 (0x4L): banner == null ? View.GONE : View.VISIBLE
        flag 3 (0x8L): banner == null ? View.GONE : View.VISIBLE
    flag mapping end*/
}
