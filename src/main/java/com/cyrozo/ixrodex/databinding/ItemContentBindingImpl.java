/*
 * Binds a NewsItem to the item_content views: type logo, thumbnail, title, description, type name,
 * like count and comment count. setData registers the item in observable slot 0. A notification
 * with field id 0 from that item then sets dirty bit 0x1 through onFieldChange and onChangeData,
 * the same bit setData sets. executeBindings copies and clears mDirtyFlags under the lock, reads
 * the item's public fields once, and writes seven views. Views listed in sViewsWithIds are only
 * located and are never written here.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public class ItemContentBindingImpl extends ItemContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 8 to 18 of the bindings array. Slots 0 to 7 hold the root and the
        // seven views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.body, 8);
        sViewsWithIds.put(R.id.header, 9);
        sViewsWithIds.put(R.id.tv_time, 10);
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.footer, 12);
        sViewsWithIds.put(R.id.layout_like, 13);
        sViewsWithIds.put(R.id.chk_like, 14);
        sViewsWithIds.put(R.id.tv_like, 15);
        sViewsWithIds.put(R.id.layout_save, 16);
        sViewsWithIds.put(R.id.chk_save, 17);
        sViewsWithIds.put(R.id.layout_share, 18);
    }
    // views
    @NonNull
    private final CTextView mboundView4;

    private long mDirtyFlags = -1L;

    public ItemContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: 8 for the root and the bound views, plus 11 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the one observable slot that updateRegistration(0,
        // ...) uses in setData.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (pellara.widget.CTextView) bindings[3]
            , (pellara.widget.CTextView) bindings[15]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[10]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.indicator.setTag(null);
        // The description view at slot 4 has no public field, so only this class writes its text.
        this.mboundView4 = (pellara.widget.CTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.middle.setTag(null);
        this.root.setTag(null);
        this.ttitle.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvSave.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (9 == variableId) {
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable NewsItem Data) {
        // Moves slot 0's registration to the new item before storing it. After that, field changes
        // come from the current item and not the previous one.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot. Notifications for any other slot return
                // false and schedule no rebind.
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the item dirty. Any other field id returns false, so a change
            // to a single property leaves the views as they are until the next rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataLikes = 0;
        java.lang.String dataTitle = null;
        java.lang.String dataContentTypeName = null;
        com.v6.data.response.NewsItem Data = mData;
        java.util.List<com.v6.data.response.NewsItem.Comments> dataComments = null;
        java.lang.String dataContentTypeLogo = null;
        java.lang.String DataLikesString = null;
        int dataCommentsSize = 0;
        java.lang.String dataStringValueOfDataCommentsSize = null;
        java.lang.String dataThumbnailImage = null;
        java.lang.String dataDescription = null;

        // A null item leaves the strings null and the numbers 0. Both counts then display "0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (Data != null) {
                    // read Data.title
                    dataTitle = Data.title;
                    // read Data.comments
                    dataComments = Data.comments;
                    // read Data.contentTypeName
                    dataContentTypeName = Data.contentTypeName;
                    // read Data.contentTypeLogo
                    dataContentTypeLogo = Data.contentTypeLogo;
                    // read Data.description
                    dataDescription = Data.description;
                    // read Data.likes
                    dataLikes = Data.likes;
                    // read Data.thumbnailImage
                    dataThumbnailImage = Data.thumbnailImage;
                }


                // read (Data.comments) != null ? (Data.comments).size() : 0
                dataCommentsSize = (dataComments) != null ? (dataComments).size() : 0;
                // read String.valueOf(Data.likes)
                DataLikesString = java.lang.String.valueOf(dataLikes);
                // read String.valueOf((Data.comments) != null ? (Data.comments).size() : 0)
                dataStringValueOfDataCommentsSize = java.lang.String.valueOf(dataCommentsSize);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.v6.ui.DataBinder.setImageUrl(this.indicator, dataContentTypeLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataDescription);
            // The thumbnail goes through a different image adapter than the type logo on the line
            // above.
            com.cyrozo.ixrodex.DataBinder.setItemImageUrl(this.middle, dataThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ttitle, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLikeCount, DataLikesString);
            // tvSave displays the comment count, not a save state.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSave, dataStringValueOfDataCommentsSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataContentTypeName);
        }
    }
}
