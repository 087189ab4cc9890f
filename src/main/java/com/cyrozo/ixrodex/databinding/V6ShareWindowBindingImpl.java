/*
 * Fills the share window with its items. One included share item sits in the first inner
 * LinearLayout and four more sit in the second; each is a V6ItemShareWindowBinding that gets a
 * fixed icon and label here. The Facebook and Twitter items are shown or hidden from AppConfig
 * flags that are read on a full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings all pass on to the five child bindings, so the window and its items refresh
 * together. A change reported by a child sets one of bits 0x1 to 0x10, while 0x20 marks a full
 * refresh.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.AppConfig;
import com.cyrozo.ixrodex.R;

public class V6ShareWindowBindingImpl extends V6ShareWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots: the container in slot 1 holds one include, placed in slot 3, and the
        // container in slot 2 holds four, placed in slots 4 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"v6_item_share_window"},
            new int[] {3},
            new int[] {R.layout.v6_item_share_window});
        sIncludes.setIncludes(2, 
            new String[] {"v6_item_share_window", "v6_item_share_window", "v6_item_share_window", "v6_item_share_window"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.v6_item_share_window,
                R.layout.v6_item_share_window,
                R.layout.v6_item_share_window,
                R.layout.v6_item_share_window});
        sViewsWithIds = new android.util.SparseIntArray();
        // The cancel button is found by id and goes into slot 8.
        sViewsWithIds.put(R.id.btn_cancel, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public V6ShareWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root, creates child bindings for the included layouts and fills the
        // 9-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V6ShareWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order fixes which include each field receives: slot 3, alone in the first
        // container, becomes shareMail, and slots 4 to 7 become shareMessage, shareLinkedIn,
        // shareTwitter and shareFacebook; the five local fields match the five child slots in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (pellara.widget.CTextView) bindings[8]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[7]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[5]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[3]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[4]
            , (com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers each child as contained, so the child's rebind requests go through this
        // binding's pass rather than running alone.
        setContainedBinding(this.shareFacebook);
        setContainedBinding(this.shareLinkedIn);
        setContainedBinding(this.shareMail);
        setContainedBinding(this.shareMessage);
        setContainedBinding(this.shareTwitter);
        setRootTag(root);
        // Starts from a full refresh (0x20), so the first pass sets every icon, label and
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20 here; each child resets its own flags, and one rebind request
                // then covers the whole tree.
                mDirtyFlags = 0x20L;
        }
        shareMail.invalidateAll();
        shareMessage.invalidateAll();
        shareLinkedIn.invalidateAll();
        shareTwitter.invalidateAll();
        shareFacebook.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding or any of the five children still owes a pass; the children are
        // asked only when this binding's own flags are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareMail.hasPendingBindings()) {
            return true;
        }
        if (shareMessage.hasPendingBindings()) {
            return true;
        }
        if (shareLinkedIn.hasPendingBindings()) {
            return true;
        }
        if (shareTwitter.hasPendingBindings()) {
            return true;
        }
        if (shareFacebook.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so every id is reported as handled and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to each item, so the items follow the window's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        shareMail.setLifecycleOwner(lifecycleOwner);
        shareMessage.setLifecycleOwner(lifecycleOwner);
        shareLinkedIn.setLifecycleOwner(lifecycleOwner);
        shareTwitter.setLifecycleOwner(lifecycleOwner);
        shareFacebook.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 4 are shareTwitter, shareMessage, shareLinkedIn, shareFacebook and shareMail;
        // each handler marks one bit from 0x1 to 0x10 when fieldId is 0 and returns true so a
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeShareTwitter((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 1 :
                return onChangeShareMessage((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 2 :
                return onChangeShareLinkedIn((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 3 :
                return onChangeShareFacebook((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
            case 4 :
                return onChangeShareMail((com.cyrozo.ixrodex.databinding.V6ItemShareWindowBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareTwitter(V6ItemShareWindowBinding ShareTwitter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareMessage(V6ItemShareWindowBinding ShareMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareLinkedIn(V6ItemShareWindowBinding ShareLinkedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareFacebook(V6ItemShareWindowBinding ShareFacebook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShareMail(V6ItemShareWindowBinding ShareMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock, so bits set during this pass trigger a later
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only a full refresh (0x20) reapplies icons, labels and visibility; a pass started by a
        // child bit alone skips to the child passes below.
        if ((dirtyFlags & 0x20L) != 0) {
            if((dirtyFlags & 0x20L) != 0) {
                if(AppConfig.INSTANCE.getHasFaceBook()) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(AppConfig.INSTANCE.getHasTwitter()) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Visibility is set on the item's root: VISIBLE when getHasFaceBook() is true, GONE
            // otherwise; the flag is read again only on a full refresh and not watched between
            // refreshes.
            this.shareFacebook.getRoot().setVisibility((AppConfig.INSTANCE.getHasFaceBook()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            this.shareFacebook.setImage(com.cyrozo.ixrodex.R.mipmap.v6_share_facebook);
            this.shareFacebook.setLabel("Facebook");
            this.shareLinkedIn.setImage(com.cyrozo.ixrodex.R.mipmap.v6_share_linkedin);
            this.shareLinkedIn.setLabel("LinkedIn");
            this.shareMail.setImage(com.cyrozo.ixrodex.R.mipmap.v6_share_mail);
            this.shareMail.setLabel("Mail");
            this.shareMessage.setImage(com.cyrozo.ixrodex.R.mipmap.v6_share_message);
            this.shareMessage.setLabel("Message");
            // Same rule written as a negation: GONE when getHasTwitter() is false, VISIBLE
            // otherwise.
            this.shareTwitter.getRoot().setVisibility((!AppConfig.INSTANCE.getHasTwitter()) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            this.shareTwitter.setImage(com.cyrozo.ixrodex.R.mipmap.v6_share_twitter);
            this.shareTwitter.setLabel("Twitter");
        }
        // Runs each child's pending bindings on every pass, whatever bits were set here, so the
        // images and labels handed over above reach the item views in this same pass.
        executeBindingsOn(shareMail);
        executeBindingsOn(shareMessage);
        executeBindingsOn(shareLinkedIn);
        executeBindingsOn(shareTwitter);
        executeBindingsOn(shareFacebook);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
