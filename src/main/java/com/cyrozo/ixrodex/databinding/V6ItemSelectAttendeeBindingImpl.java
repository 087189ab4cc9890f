/*
 * Binds one attendee row. A nullable AttendeeItemVo fills the avatar and three text views and
 * decides whether the image in slot 2 is shown, while a nullable Boolean drives the checkbox. Each
 * setter stores its value, sets a bit in mDirtyFlags under the instance lock and requests a
 * rebind. executeBindings then copies and clears those bits and updates only the views whose
 * inputs changed. Bit 0x1 is the selection, 0x2 the data and 0x4 a full refresh. Neither input is
 * registered for change events, so edits made inside the data object appear only after setData or
 * invalidateAll is called.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemSelectAttendeeBindingImpl extends V6ItemSelectAttendeeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // avatar_layout has no expression, so it is found by id and put in slot 7, which the base
        // constructor receives as its FrameLayout.
        sViewsWithIds.put(R.id.avatar_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public V6ItemSelectAttendeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eight slots: 0 to 6 come from views the layout tagged, and 7 comes from
        // the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V6ItemSelectAttendeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered here (count 0). The casts must follow the base
        // constructor's view order, which is slots 1, 7, 6, 5, 4 and 3.
        super(bindingComponent, root, 0
            , (com.ixrodex.widget.AvatarView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.CheckBox) bindings[6]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.selectBox.setTag(null);
        this.tvLeaderCompany.setTag(null);
        this.tvLeaderDescription.setTag(null);
        this.tvLeaderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks used in executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both
                // nonzero), so every view block runs on the next pass.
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
            // Only ids 40 and 9 are accepted, the same ids the setters pass to
            // notifyPropertyChanged; any other id changes nothing and returns false. A value of
            // the wrong type fails the cast with ClassCastException.
            if (40 == variableId) {
                setIsSelected((java.lang.Boolean) variable);
            }
            else if (9 == variableId) {
                setData((com.cyrozo.ixrodex.entity.AttendeeItemVo) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable com.cyrozo.ixrodex.entity.AttendeeItemVo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and zeroing the flags under the lock means a setter that runs after this point
        // leaves its bit for the next pass instead of having it cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
         // localize variables for thread safety
        // isSelected
        java.lang.Boolean isSelected = mIsSelected;
        // data
        com.cyrozo.ixrodex.entity.AttendeeItemVo data = mData;
        // data.name
        java.lang.String dataName = null;
        // data.isLinkedInShown
        boolean dataIsLinkedInShown = false;
        // data.title
        java.lang.String dataTitle = null;
        // data.linkedInURL
        java.lang.String dataLinkedInURL = null;
        // data.company
        java.lang.String dataCompany = null;
        // data.isLinkedInShown && !TextUtils.isEmpty(data.linkedInURL) ? View.VISIBLE : View.GONE
        int dataIsLinkedInShownViewVISIBLEViewGONE = 0;
        // !TextUtils.isEmpty(data.linkedInURL)
        boolean dataLinkedInURLIsEmptyNot = false;
        // safeUnbox turns a null Boolean into false, so a null selection unchecks the box instead
        // of throwing.
        boolean androidDatabindingViewDataBindingSafeUnboxIsSelected = false;

        if ((dirtyFlags & 0x5L) != 0) {
            androidDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
        }

        if ((dirtyFlags & 0x6L) != 0) {


                // With null data the strings stay null and isLinkedInShown stays false, so the
                // texts are emptied and the slot-2 image is hidden.
                if (data != null) {
                    // read data.name
                    dataName = data.name;
                    // read data.isLinkedInShown
                    dataIsLinkedInShown = data.isLinkedInShown;
                    // read data.title
                    dataTitle = data.title;
                    // read data.company
                    dataCompany = data.company;
                }
            if((dirtyFlags & 0x6L) != 0) {
                // Bit 0x10, set only on this local copy, gates the URL read below, so linkedInURL
                // is read only when the link is shown.
                if(dataIsLinkedInShown) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // the LinkedIn URL is only checked when the LinkedIn link is shown
        if ((dirtyFlags & 0x10L) != 0) {
                // Null data leaves the URL null, and TextUtils.isEmpty(null) is true, so the
                // result stays false.
                if (data != null) {
                    // read data.linkedInURL
                    dataLinkedInURL = data.linkedInURL;
                }
                // read !TextUtils.isEmpty(data.linkedInURL)
                dataLinkedInURLIsEmptyNot = !TextUtils.isEmpty(dataLinkedInURL);
        }

        if ((dirtyFlags & 0x6L) != 0) {
                // Together with the 0x10 gate this gives the && of the expression: a hidden link
                // yields false whatever the URL holds.
                if (!dataIsLinkedInShown) {
                    dataLinkedInURLIsEmptyNot = false;
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(dataLinkedInURLIsEmptyNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: shown with URL "x" gives VISIBLE; shown with URL "" gives GONE, and not
                // shown gives GONE.
                dataIsLinkedInShownViewVISIBLEViewGONE = ((dataLinkedInURLIsEmptyNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All five writes share the 0x6 gate, so new data or a full refresh redraws them, while a
        // selection-only change skips the avatar and the texts.
        if ((dirtyFlags & 0x6L) != 0) {
            com.v6.ui.DataBinder.attendeeImage(this.avatar, data);
            this.mboundView2.setVisibility(dataIsLinkedInShownViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderCompany, dataCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderDescription, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLeaderName, dataName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // This block is reached only through bits 0x1 or 0x4, so setting new data alone never
            // resets the checkbox.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectBox, androidDatabindingViewDataBindingSafeUnboxIsSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
