/*
 * Fills one attendee row from an AttendeeItemVo. setData stores the item and sets bit 0x1.
 * executeBindings then reads title, company and name into the three text views, passes the item to
 * DataBinder.attendeeImage for the avatar, and sets linkedInIcon visibility from three conditions
 * in turn: AppConfig's getHasLinkedIn, the item's isLinkedInShown and a non-empty linkedInURL.
 * Along the way it sets helper bits (0x4 to 0x80) in its local copy of the flags, and these bits
 * decide which fields are read.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class V6ItemAttendeeBindingImpl extends V6ItemAttendeeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The nine views found by id take slots 6 to 14. Slots 0 to 5 hold the tagged container,
     * avatar, linkedInIcon and the three text views, which makes the fifteen slots passed to
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar_layout, 6);
        sViewsWithIds.put(R.id.invitations_buttons, 7);
        sViewsWithIds.put(R.id.accept, 8);
        sViewsWithIds.put(R.id.ignore, 9);
        sViewsWithIds.put(R.id.imageView5, 10);
        sViewsWithIds.put(R.id.sm_block, 11);
        sViewsWithIds.put(R.id.sm_percent, 12);
        sViewsWithIds.put(R.id.sm_lb1, 13);
        sViewsWithIds.put(R.id.sm_lb2, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;
    @NonNull
    private final android.widget.ImageView linkedInIcon;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public V6ItemAttendeeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The slot order must match the parameter order of the base constructor. For example, slot 3
     * becomes tvLeaderName and slot 5 becomes tvLeaderCompany. Only the six tagged views have
     * their tag cleared.
     */
    private V6ItemAttendeeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[8]
            , (com.ixrodex.widget.AvatarView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (pellara.widget.CTextView) bindings[13]
            , (pellara.widget.CTextView) bindings[14]
            , (pellara.widget.CTextView) bindings[12]
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[3]
            );
        this.avatar.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.linkedInIcon = (android.widget.ImageView) bindings[2];
        this.linkedInIcon.setTag(null);
        this.tvLeaderCompany.setTag(null);
        this.tvLeaderDescription.setTag(null);
        this.tvLeaderName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x2, and every write in executeBindings is guarded by the mask 0x3, which includes
     * it.
     */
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

    /**
     * Only id 9 is accepted; it is cast to AttendeeItemVo, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((com.cyrozo.ixrodex.entity.AttendeeItemVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies id 9 before the rebind is requested. Passing null is allowed and
     * clears the row on the next pass.
     */
    @Override
    public void setData(@Nullable com.cyrozo.ixrodex.entity.AttendeeItemVo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Runs the flags through three stages, each reading a field only when the one before allows
     * it. Example: getHasLinkedIn true, isLinkedInShown true and linkedInURL "" give 0x80, then
     * 0x20; the empty URL makes linkedInURLNotEmpty false, so the icon is GONE. With a non-empty
     * URL it is VISIBLE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.entity.AttendeeItemVo data = mData;
        java.lang.String dataTitle = null;
        java.lang.String dataCompany = null;
        java.lang.String dataName = null;
        boolean dataIsLinkedInShown = false;
        boolean linkedInURLNotEmpty = false;
        int linkedInIconViewVISIBLEViewGONE = 0;

        // getHasLinkedIn is read here to choose bit 0x80 or 0x40, and read again below, so both
        // reads feed the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if(com.ixrodex.AppConfig.INSTANCE.getHasLinkedIn()) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // A null item leaves the three strings null, and those nulls are handed on to
            // setTextOrGone.
            if (data != null) {
                // read data.title
                dataTitle = data.title;
                // read data.company
                dataCompany = data.company;
                // read data.name
                dataName = data.name;
            }
        }

        // data.isLinkedInShown is only read while LinkedIn is enabled
        if ((dirtyFlags & 0x80L) != 0 && data != null) {
            dataIsLinkedInShown = data.isLinkedInShown;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            if(!com.ixrodex.AppConfig.INSTANCE.getHasLinkedIn()) {
                dataIsLinkedInShown = false;
            }
            if(dataIsLinkedInShown) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        else {
            // Nothing is dirty in this branch, so the flag is simply reset; no view is written in
            // this case.
            dataIsLinkedInShown = false;
        }

        // The null check keeps a null item from throwing; TextUtils.isEmpty treats null and ""
        // alike.
        if ((dirtyFlags & 0x20L) != 0) {
            // read !TextUtils.isEmpty(data.linkedInURL)
            linkedInURLNotEmpty = !android.text.TextUtils.isEmpty(data != null ? data.linkedInURL : null);
        }

        // Forces the URL result to false when the item is not shown, because the URL read above
        // may be skipped or stale in that case.
        if ((dirtyFlags & 0x3L) != 0) {
            if(!dataIsLinkedInShown) {
                linkedInURLNotEmpty = false;
            }
            if(linkedInURLNotEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }

            // the LinkedIn icon shows only when LinkedIn is enabled and the attendee has a shown, non-empty profile URL
            linkedInIconViewVISIBLEViewGONE = ((linkedInURLNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // All five writes share the one mask, so a new item or invalidateAll refreshes the whole
        // row together. attendeeImage is given data even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            com.v6.ui.DataBinder.attendeeImage(this.avatar, data);
            this.linkedInIcon.setVisibility(linkedInIconViewVISIBLEViewGONE);
            this.tvLeaderCompany.setTextOrGone(dataCompany);
            this.tvLeaderDescription.setTextOrGone(dataTitle);
            this.tvLeaderName.setTextOrGone(dataName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
        flag 2 (0x4L): LinkedIn icon GONE
        flag 3 (0x8L): LinkedIn icon VISIBLE
        flag 4 (0x10L): LinkedIn shown false
        flag 5 (0x20L): LinkedIn shown true
        flag 6 (0x40L): AppConfig.INSTANCE.hasLinkedIn false
        flag 7 (0x80L): AppConfig.INSTANCE.hasLinkedIn true
    flag mapping end*/
}
