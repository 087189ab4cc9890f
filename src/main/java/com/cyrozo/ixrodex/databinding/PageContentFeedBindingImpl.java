/*
 * Binds a NewsItem held in mData onto a feed-content page: its contentTypeLogo goes to indicator,
 * its title to mboundView3 and its thumbnailImage to middle. The constructor gets every indexed
 * view from mapBindings, hands the id-bearing ones to the superclass, clears the tags on the bound
 * views and calls invalidateAll to schedule a first pass. setData, or setVariable with id 9,
 * stores the item, observes it as local field 0, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes and clears mDirtyFlags under the lock, then writes all three values when
 * bit 0x1 or 0x2 is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class PageContentFeedBindingImpl extends PageContentFeedBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 4–14 are views found by id, while
     * slots 0–3 are found through layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.body, 4);
        sViewsWithIds.put(R.id.layout_author, 5);
        sViewsWithIds.put(R.id.tv_time, 6);
        sViewsWithIds.put(R.id.webView, 7);
        sViewsWithIds.put(R.id.readfull, 8);
        sViewsWithIds.put(R.id.viewpoll, 9);
        sViewsWithIds.put(R.id.commentView, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.post_block, 12);
        sViewsWithIds.put(R.id.post_content, 13);
        sViewsWithIds.put(R.id.send, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives the item's title.
     */
    @NonNull
    private final pellara.widget.CTextView mboundView3;

    /**
     * 15 is the bindings array size, one slot for each index 0–14 used below.
     */
    public PageContentFeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PageContentFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets one observable, the NewsItem at local field id 0, be
        // tracked.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[4]
            , (com.cyrozo.ixrodex.ui.main.CommentView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.cyrozo.ixrodex.ui.main.news.AuthorLayout) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.EditText) bindings[13]
            , (pellara.widget.CTextView) bindings[8]
            , (pellara.widget.CTextView) bindings[14]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (pellara.widget.CTextView) bindings[6]
            , (pellara.widget.CTextView) bindings[9]
            , (android.webkit.WebView) bindings[7]
            );
        // Tags are cleared once the views are mapped, which frees each view's tag for other use.
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (pellara.widget.CTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.middle.setTag(null);
        // Attaches this binding to root so it can later be looked up from the view.
        setRootTag(root);
        // Without this, the views would show no values until setData is first called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x2 means "rebind everything"; assigning it replaces bit 0x1, but executeBindings
        // tests the mask 0x3, so either bit gives a full pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the data variable; any other id returns false, so the caller knows this
        // layout has no such variable.
        if (9 == variableId) {
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Moves observation at local field 0 from the previous item to this one, so changes
        // reported by the new item arrive in onFieldChange.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its data property changed.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the NewsItem registered in setData.
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed; any other property id returns false and
            // triggers no rebind.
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
        // The flags are copied and zeroed in one locked step, so a change made while bindings run
        // sets a new bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.v6.data.response.NewsItem data = mData;
        java.lang.String dataContentTypeLogo = null;
        java.lang.String dataThumbnailImage = null;

        // Either bit (0x1 data changed, 0x2 invalidateAll) makes the three values be read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the three values stay null, and those nulls are what get
                // written to the views.
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.contentTypeLogo
                    dataContentTypeLogo = data.contentTypeLogo;
                    // read data.thumbnailImage
                    dataThumbnailImage = data.thumbnailImage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.v6.ui.DataBinder.setImageUrl(this.indicator, dataContentTypeLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataTitle);
            com.cyrozo.ixrodex.DataBinder.setItemImageUrl(this.middle, dataThumbnailImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
