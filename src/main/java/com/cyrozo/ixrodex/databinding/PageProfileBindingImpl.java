/*
 * Fills a profile page from a User: its avatar, title, location, building and "first last" name.
 * The location and building views are hidden when their text is empty, and mboundView5 is shown
 * only when both are non-empty. The User is stored by setUser or by setVariable with id 67, but it
 * is not registered as an observable, so edits made inside a User appear only after another
 * setUser or invalidateAll. executeBindings snapshots and clears the dirty flags under the lock
 * and writes every view when bit 0x1 (user) or 0x2 (invalidateAll) is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class PageProfileBindingImpl extends PageProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7–10 are views found by id; slots 0–6 are the views that receive bound values.
        sViewsWithIds.put(R.id.btn_link, 7);
        sViewsWithIds.put(R.id.btn_link_or, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.linearLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.ixrodex.widget.AvatarView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public PageProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, one for each index 0–10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PageProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, so onFieldChange never has
        // anything to handle.
        super(bindingComponent, root, 0
            , (com.ixrodex.widget.CButton) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.ixrodex.widget.CButton) bindings[9]
            , (com.cyrozo.ixrodex.widget.VerSionView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixrodex.widget.AvatarView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass even when the user itself did not change.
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
        // 67 is the id of the user variable; any other id returns false.
        if (67 == variableId) {
            setUser((com.cyrozo.ixrodex.greendao.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.cyrozo.ixrodex.greendao.User User) {
        // Only the reference is stored; there is no updateRegistration, so changes inside this
        // User are not observed.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that its user property changed.
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every call returns false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change made during the pass
        // gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userTitle = null;
        com.cyrozo.ixrodex.greendao.User user = mUser;
        java.lang.String userBuilding = null;
        java.lang.String userLastName = null;
        java.lang.String userFirstName = null;
        java.lang.String userLocation = null;
        java.lang.String userFullName = null;
        boolean textUtilsIsEmptyUserBuilding = false;
        boolean textUtilsIsEmptyUserLocation = false;
        int userBuildingVisibility = 0;
        int userLocationVisibility = 0;
        int userBuildingAndLocationVisibility = 0;
        // Holds the user bit 0x1 and the invalidateAll bit 0x2.
        long dirtyFlagsOr0x3L = dirtyFlags & 0x3L;

        if (dirtyFlagsOr0x3L != 0) {
            // With a null user every string stays null, so building and location count as empty
            // and their views get hidden.
            if (user != null) {
                // read user.title
                userTitle = user.getTitle();
                // read user.building
                userBuilding = user.building;
                // read user.firstName
                userFirstName = user.getFirstName();
                // read user.lastName
                userLastName = user.getLastName();
                // read user.location
                userLocation = user.getLocation();
            }


            // TextUtils.isEmpty is true for both null and "", which makes these flags pick the
            // visibility values below.
            textUtilsIsEmptyUserBuilding = android.text.TextUtils.isEmpty(userBuilding);
            textUtilsIsEmptyUserLocation = android.text.TextUtils.isEmpty(userLocation);
            if(dirtyFlagsOr0x3L != 0) {
                if(textUtilsIsEmptyUserBuilding) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyUserLocation) {
                        dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L;
                }
            }

            // read (userFirstName) + (" ") + (userLastName)
            userFullName = ((userFirstName) + (" ")) + (userLastName);
            // read android.text.TextUtils.isEmpty(userBuilding) ? 8 : 0
            userBuildingVisibility = ((textUtilsIsEmptyUserBuilding) ? (8) : (0));
            // read android.text.TextUtils.isEmpty(userLocation) ? 8 : 0
            userLocationVisibility = ((textUtilsIsEmptyUserLocation) ? (8) : (0));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // hidden unless both building and location are set
            boolean userBuildingOrLocationIsEmpty = textUtilsIsEmptyUserBuilding || textUtilsIsEmptyUserLocation;
            if (userBuildingOrLocationIsEmpty) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            // For example, building "B2" and location "" give true, so 8 (View.GONE); it is 0
            // (VISIBLE) only when both are non-empty.
            userBuildingAndLocationVisibility = ((userBuildingOrLocationIsEmpty) ? (8) : (0));
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // userImage receives the whole User, which may be null.
            com.v6.ui.DataBinder.userImage(this.mboundView1, user);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userLocation);
            // Location text and visibility are set together, so an empty location never leaves a
            // blank visible row.
            this.mboundView4.setVisibility(userLocationVisibility);
            this.mboundView5.setVisibility(userBuildingAndLocationVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userBuilding);
            this.mboundView6.setVisibility(userBuildingVisibility);
            // Plain string concatenation writes null as "null": first "A" and last "B" give "A B",
            // while a null user gives "null null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userFullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
