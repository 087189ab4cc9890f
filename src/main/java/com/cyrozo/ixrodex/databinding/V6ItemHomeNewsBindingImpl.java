/*
 * Binds a home news card to a NewsItem and a NewsVm, with a nested binding for the included
 * footer. The static block places the footer include at slot 7 inside the body view, and the
 * constructor maps 15 slots, wires the footer as a contained binding and schedules a first rebind.
 * setData registers the item as observable field 0, so its property changes set bit 0x1 and rebind
 * without another setData. setVm sets bit 0x4, and only the footer receives the view model.
 * executeBindings copies and clears the bits, refreshes the card on data changes, hands the view
 * model to the footer on vm changes, then runs the footer's own bindings.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemHomeNewsBindingImpl extends V6ItemHomeNewsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // Slot 1 is the body view that holds the include; the footer binding goes into slot 7,
        // built from layout v6_news_footer.
        sIncludes.setIncludes(1, 
            new String[] {"v6_news_footer"},
            new int[] {7},
            new int[] {R.layout.v6_news_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no expressions take slots 8 to 14, after tagged views 0 to 6 and
        // the include at 7, giving the 15 slots passed to mapBindings.
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.ttitle, 14);
    }
    @NonNull
    private final android.widget.TextView descriptionView;
    @NonNull
    private final android.widget.ImageView internalIconView;

    public V6ItemHomeNewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private V6ItemHomeNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: slot 0 is the observed NewsItem and slot 1 the footer, matching the
        // two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (V6NewsFooterBinding) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        this.body.setTag(null);
        // Makes the footer a child of this binding, so its rebinds are driven by executeBindingsOn
        // in this binding's executeBindings.
        setContainedBinding(this.footer);
        this.indicator.setTag(null);
        this.internalIconView = (android.widget.ImageView) bindings[4];
        this.internalIconView.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[5];
        this.descriptionView.setTag(null);
        this.middleLayout.setTag(null);
        this.root.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It falls inside both masks used by executeBindings,
                // 0x9 and 0xc, so the card views and the footer's view model are both refreshed.
                mDirtyFlags = 0x8L;
        }
        // The footer keeps its own dirty flags, so it must be invalidated separately.
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the footer counts as pending for the whole card, even when this
        // binding's own flags are clear.
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 71 goes to setVm and id 9 to setData; any other id returns false.
        if (71 == variableId) {
            setVm((com.v6.ui.home.tab0.NewsVm) variable);
        }
        else if (9 == variableId) {
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.home.tab0.NewsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Moves the property listener in slot 0 from the previous item to this one; with null the
        // item is no longer observed.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer is a separate binding, so it needs the same lifecycle owner to observe
        // lifecycle-aware sources.
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
            case 1 :
                return onChangeFooter((V6NewsFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        // Only field id 0, the data binding catch-all change id, marks the item dirty;
        // notifications for other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(V6NewsFooterBinding Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps any bit set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.v6.ui.home.tab0.NewsVm vm = mVm;
        int dataInternalIconGoneVisible = 0;
        int dataDescriptionGoneVisible = 0;
        java.lang.String dataInternalIcon = null;
        java.lang.String dataContentTypeLogo = null;
        java.lang.String dataContentTypeName = null;
        java.lang.String dataThumbnailImage = null;
        com.v6.data.response.NewsItem data = mData;
        java.lang.String dataDescription = null;
        boolean dataInternalIconEmpty = false;
        boolean dataDescriptionEmpty = false;

        // Mask 0x9 is the data bit 0x1 or the full-rebind bit 0x8, so a change made only through
        // setVm (0x4) skips every read here.
        if ((dirtyFlags & 0x9L) != 0) {



                // read data
                if (data != null) {
                    // read data.contentTypeName
                    dataContentTypeName = data.contentTypeName;
                    // read data.internalIcon
                    dataInternalIcon = data.internalIcon;
                    // read data.contentTypeLogo
                    dataContentTypeLogo = data.contentTypeLogo;
                    // read data.description
                    dataDescription = data.description;
                    // read data.thumbnailImage
                    dataThumbnailImage = data.thumbnailImage;
                }


                // read TextUtils.isEmpty(data.internalIcon)
                dataInternalIconEmpty = android.text.TextUtils.isEmpty(dataInternalIcon);

                // read TextUtils.isEmpty(data.description)
                dataDescriptionEmpty = android.text.TextUtils.isEmpty(dataDescription);
            if((dirtyFlags & 0x9L) != 0) {
                if(dataInternalIconEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(dataDescriptionEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read TextUtils.isEmpty(data.internalIcon) ? View.GONE : View.VISIBLE
                dataInternalIconGoneVisible = (dataInternalIconEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(data.description) ? View.GONE : View.VISIBLE
                dataDescriptionGoneVisible = (dataDescriptionEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0xc is vm 0x4 or full rebind 0x8. For example, after setVm alone the flags are 0x4:
        // the view model goes to the footer, while 0x4 & 0x9 is 0 and the card views keep their
        // values.
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setVm(vm);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With data null every value here is null, so the texts are cleared, both optional
            // views are GONE and each image helper gets a null URL.
            com.v6.ui.DataBinder.setCycleImageUrl(this.indicator, dataContentTypeLogo);
            this.internalIconView.setVisibility(dataInternalIconGoneVisible);
            com.v6.ui.DataBinder.setImageUrl(this.internalIconView, dataInternalIcon);
            this.descriptionView.setVisibility(dataDescriptionGoneVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, dataDescription);
            com.v6.ui.DataBinder.loadPhotoWithProgress(this.middleLayout, dataThumbnailImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, dataContentTypeName);
        }
        // Sits outside every mask, so each pass of this binding also applies whatever the footer
        // has pending, including the view model just set above.
        executeBindingsOn(footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
