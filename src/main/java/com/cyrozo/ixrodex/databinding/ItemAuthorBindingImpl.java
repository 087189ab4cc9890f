/*
 * Binds one author object to a row made of an avatar image and three text views, and hides each
 * view whose value is null or empty. A call to setAuthor, or to setVariable with id 2, stores the
 * author, sets dirty bit 0x1 and asks for a rebind. Later, executeBindings takes and clears the
 * flags under the object lock, reads the author's four strings once, and pushes text, image URL
 * and visibility to the views. Bit 0x1 means the author changed and 0x2 means a full invalidation,
 * and either one runs the same full update.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAuthorBindingImpl extends ItemAuthorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts at -1, so every bit is set until the constructor's invalidateAll replaces it with
     * 0x2. hasPendingBindings therefore reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no included layouts and no id map, mapBindings fills 5 slots. The casts below use
        // them as 0 root LinearLayout, 1 avatar, 2 name, 3 company and 4 title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that mapBindings used to locate these views, so the views are free for
        // other tag use.
        this.avatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.uCompany.setTag(null);
        this.uName.setTag(null);
        this.uTitle.setTag(null);
        setRootTag(root);
        // Schedules a first bind even when no author has been set yet. With a null author all four
        // strings stay null, isEmpty(null) is true, and every view starts GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. This loses nothing, because 0x2
                // alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still queued. executeBindings resets the flags to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted. Any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        if (2 == variableId) {
            setAuthor((com.cyrozo.ixrodex.ui.main.news.ContentAuthor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAuthor(@Nullable com.cyrozo.ixrodex.ui.main.news.ContentAuthor Author) {
        // Sets the field before the flag, so the rebind that requestRebind schedules reads the new
        // author. notifyPropertyChanged(2) tells listeners on this binding that the author
        // property changed.
        this.mAuthor = Author;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no observable is registered and
        // there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step. If setAuthor runs during the bind,
            // it sets a fresh bit and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AuthorCompany = null;
        java.lang.String AuthorProfileImage = null;
        java.lang.String AuthorName = null;
        java.lang.String AuthorTitle = null;
        boolean uCompanyIsEmpty = false;
        boolean uTitleIsEmpty = false;
        boolean uNameIsEmpty = false;
        boolean avatarIsEmpty = false;
        int uCompanyVISIBLEUCompanyGONE = 0;
        int uNameVISIBLEUNameGONE = 0;
        int uTitleVISIBLEUTitleGONE = 0;
        int avatarVISIBLEAvatarGONE = 0;
        com.cyrozo.ixrodex.ui.main.news.ContentAuthor Author = mAuthor;

        // The 0x3 mask is true for either the author-changed bit or the full-invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null author skips these reads. All four strings stay null, and
                // TextUtils.isEmpty treats null as empty.
                if (Author != null) {
                    // read Author.company
                    AuthorCompany = Author.getCompany();
                    // read Author.title
                    AuthorTitle = Author.getTitle();
                    // read Author.name
                    AuthorName = Author.getName();
                    // read Author.profileImage
                    AuthorProfileImage = Author.getProfileImage();
                }


                // read android.text.TextUtils.isEmpty(Author.company)
                uCompanyIsEmpty = android.text.TextUtils.isEmpty(AuthorCompany);
                // read android.text.TextUtils.isEmpty(Author.title)
                uTitleIsEmpty = android.text.TextUtils.isEmpty(AuthorTitle);
                // read android.text.TextUtils.isEmpty(Author.name)
                uNameIsEmpty = android.text.TextUtils.isEmpty(AuthorName);
                // read android.text.TextUtils.isEmpty(Author.profileImage)
                avatarIsEmpty = android.text.TextUtils.isEmpty(AuthorProfileImage);
            // Each pair of extra bits records the branch taken for one view in the local copy
            // only: company 0x80/0x40, title 0x8/0x4, name 0x20/0x10 and avatar 0x200/0x100.
            if((dirtyFlags & 0x3L) != 0) {
                if(uCompanyIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uTitleIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(uNameIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(avatarIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read !android.text.TextUtils.isEmpty(Author.company) ? View.VISIBLE : View.GONE
                uCompanyVISIBLEUCompanyGONE = ((uCompanyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !android.text.TextUtils.isEmpty(Author.title) ? View.VISIBLE : View.GONE
                uTitleVISIBLEUTitleGONE = ((uTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !android.text.TextUtils.isEmpty(Author.name) ? View.VISIBLE : View.GONE
                uNameVISIBLEUNameGONE = ((uNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !android.text.TextUtils.isEmpty(Author.profileImage) ? View.VISIBLE : View.GONE
                avatarVISIBLEAvatarGONE = ((avatarIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: an author with name "x" and an empty title. uName gets "x" and VISIBLE, and
        // uTitle gets the empty text and GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatar.setVisibility(avatarVISIBLEAvatarGONE);
            // The URL is passed on even when it is null or empty. In that case the line above has
            // already hidden the avatar.
            com.v6.ui.DataBinder.setImageUrl(this.avatar, AuthorProfileImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uCompany, AuthorCompany);
            this.uCompany.setVisibility(uCompanyVISIBLEUCompanyGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uName, AuthorName);
            this.uName.setVisibility(uNameVISIBLEUNameGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uTitle, AuthorTitle);
            this.uTitle.setVisibility(uTitleVISIBLEUTitleGONE);
        }
    }
}
