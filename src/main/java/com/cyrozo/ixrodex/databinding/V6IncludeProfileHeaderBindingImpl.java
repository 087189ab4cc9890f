/*
 * Fills the profile header from a User: name, title, company, follower line, avatar, and the
 * visibility of the e-mail and LinkedIn controls. setUser and invalidateAll only set dirty bits
 * under the lock and request a rebind. executeBindings copies and clears those bits, derives every
 * text and visibility from one User reference, and writes all views in one block. The extra bits
 * set inside executeBindings only record which branch was taken, and they stay in the local copy.
 * The View Resume label is set only on a full invalidation.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrodex.AppConfig;
import com.ixrodex.widget.AvatarView;
import com.v6.ui.DataBinder;
import com.v6.widget.AutoNewLineLayout;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;

public class V6IncludeProfileHeaderBindingImpl extends V6IncludeProfileHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bound expressions. mapBindings finds them by id and
        // stores them in slots 10 to 12, after the tagged views in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_block, 10);
        sViewsWithIds.put(R.id.btn_show_location, 11);
        sViewsWithIds.put(R.id.btn_update_resume, 12);
    }
    private final LinearLayout mboundView0;
    private final ImageView mboundView2;

    public V6IncludeProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover the ten tagged views plus the three found by id. The private
        // constructor casts each slot to the type the base class field expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private V6IncludeProfileHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AutoNewLineLayout) bindings[10]
            , (RoundRectBtn) bindings[7]
            , (TextView) bindings[3]
            , (RoundRectBtn) bindings[8]
            , (RoundRectBtn) bindings[11]
            , (RoundRectBtn) bindings[12]
            , (RoundRectBtn) bindings[9]
            , (AvatarView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Clears the tags used to find the bound views. The root is then tagged with this binding,
        // and invalidateAll queues the first full bind.
        this.btnEmail.setTag(null);
        this.btnFollowers.setTag(null);
        this.btnLinkedin.setTag(null);
        this.btnViewResume.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.userAvatar.setTag(null);
        this.userCompany.setTag(null);
        this.userTitle.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone marks a full rebind. It passes the 0x3 checks for all user-derived
                // values and also the 0x2 check for the constant resume label.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 67 is accepted; other ids return false.
        if (67 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 refreshes the user-derived views but not the resume label.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter called while this pass runs queues
            // a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        long userDirtyFlags = dirtyFlags & 0x3L;
        String followersText;
        boolean userGetAllowEmailBoolean;
        boolean userGetIsLinkedInShownBoolean;
        String fullName;
        int companyVisibility;
        String userGetCompany;
        String userGetTitle;

        if (userDirtyFlags != 0) {
            Boolean userGetAllowEmail;
            Boolean userGetIsLinkedInShown;
            String userFollowingMe;
            String userGetFirstName;
            String userGetLastName;
                // A null user leaves every read value null. The steps below turn those into false
                // flags, a hidden company line and "null" text.
                if (user != null) {
                    userFollowingMe = user.getFollowingMe();
                    userGetCompany = user.getCompany();
                    userGetTitle = user.getTitle();
                    userGetAllowEmail = user.getAllowEmail();
                    userGetFirstName = user.getFirstName();
                    userGetLastName = user.getLastName();
                    userGetIsLinkedInShown = user.getIsLinkedInShown();
                }
                else {
                    userFollowingMe = null;
                    userGetFirstName = null;
                    userGetLastName = null;
                    userGetCompany = null;
                    userGetTitle = null;
                    userGetAllowEmail = null;
                    userGetIsLinkedInShown = null;
                }

                // String concatenation turns a null count into text; for example, a null
                // getFollowingMe() gives "Followers: null".
                followersText = "Followers: " + userFollowingMe;
                boolean companyEmpty = TextUtils.isEmpty(userGetCompany);
                // safeUnbox maps a null Boolean to false, so a missing allow-email or LinkedIn
                // flag hides the matching control.
                userGetAllowEmailBoolean = ViewDataBinding.safeUnbox(userGetAllowEmail);
                String firstNameWithSpace = userGetFirstName + " ";
                userGetIsLinkedInShownBoolean = ViewDataBinding.safeUnbox(userGetIsLinkedInShown);
            // These bits only mark the chosen branch in the local copy. They gate the URL and
            // e-mail reads below and are never written back to mDirtyFlags.
            if(userDirtyFlags != 0) {
                if(userGetAllowEmailBoolean) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(userGetIsLinkedInShownBoolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                boolean hasCompany = !companyEmpty;
                // Example: first name "Ann" and last name "Lee" give "Ann Lee". A null part
                // appears as "null", as in "null Lee".
                fullName = firstNameWithSpace + userGetLastName;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasCompany) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // An empty or null company hides the company line.
                companyVisibility = hasCompany ? View.VISIBLE : View.GONE;
        }
        else {
            // Reached only when neither the user bit nor the full-rebind bit is set. The view
            // block below uses the same test, so these values are never applied.
            fullName = null;
            userGetIsLinkedInShownBoolean = false;
            companyVisibility = 0;
            followersText = null;
            userGetCompany = null;
            userGetAllowEmailBoolean = false;
            userGetTitle = null;
        }

        // LinkedIn URL and e-mail are only read when the matching flag is shown
        boolean showLinkedIn;
        // The LinkedIn URL is read only when isLinkedInShown was true in this pass. A null user or
        // an empty URL gives false.
        if ((dirtyFlags & 0x80L) != 0) {
            showLinkedIn = !TextUtils.isEmpty(user != null ? user.getLinkedInURL() : null);
        }
        else {
            showLinkedIn = false;
        }
        boolean showEmail;
        // Likewise, the e-mail is read only when allowEmail was true. A null or empty address
        // leaves the button hidden.
        if ((dirtyFlags & 0x20L) != 0) {
            showEmail = !TextUtils.isEmpty(user != null ? user.getUseremail() : null);
        }
        else {
            showEmail = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x3L;
        int linkedInIconVisibility;
        int linkedInButtonVisibility;
        int emailVisibility;
        if(visibilityDirtyFlags != 0) {
                // Each control needs both its flag and a non-empty value before it can be shown.
                if (!userGetAllowEmailBoolean) {
                    showEmail = false;
                }
                if (!userGetIsLinkedInShownBoolean) {
                    showLinkedIn = false;
                }
            if(visibilityDirtyFlags != 0) {
                if(showEmail) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(showLinkedIn) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
                emailVisibility = showEmail ? View.VISIBLE : View.GONE;
                boolean hasLinkedIn;
                if (showLinkedIn) {
                    // The full LinkedIn button also needs the app-wide setting. Example: flag
                    // true, URL present and getHasLinkedIn() false leave the small icon visible
                    // and the button gone.
                    hasLinkedIn = AppConfig.INSTANCE.getHasLinkedIn();
                }
                else {
                    hasLinkedIn = false;
                }
                // mboundView2 gets this visibility, which depends on showLinkedIn alone.
                linkedInIconVisibility = showLinkedIn ? View.VISIBLE : View.GONE;
            if((dirtyFlags & 0x3L) != 0) {
                if(hasLinkedIn) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                linkedInButtonVisibility = hasLinkedIn ? View.VISIBLE : View.GONE;
        }
        else {
            // Zero equals View.VISIBLE, but these defaults are never applied because the view
            // block below uses the same 0x3 test.
            linkedInIconVisibility = 0;
            linkedInButtonVisibility = 0;
            emailVisibility = 0;
        }
        // Example: allowEmail true with a non-empty address, isLinkedInShown false and company ""
        // give a visible e-mail button, a hidden LinkedIn icon and button, and a hidden company
        // line.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnEmail.setVisibility(emailVisibility);
            TextViewBindingAdapter.setText(this.btnFollowers, followersText);
            this.btnLinkedin.setVisibility(linkedInButtonVisibility);
            this.mboundView2.setVisibility(linkedInIconVisibility);
            DataBinder.userImage(this.userAvatar, user);
            DataBinder.setTextOrGone(this.userCompany, userGetCompany);
            // Applied after setTextOrGone, so this call sets the company view's final visibility.
            this.userCompany.setVisibility(companyVisibility);
            DataBinder.setTextOrGone(this.userTitle, userGetTitle);
            DataBinder.setTextOrGone(this.username, fullName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The label is constant, so it is set only on a full invalidation and not on each user
            // change.
            this.btnViewResume.name("View Resume");
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
