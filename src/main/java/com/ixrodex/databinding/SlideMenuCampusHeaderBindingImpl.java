/*
 * Pushes a UserEntity into the campus header views. setUser stores the user and raises bit 0x1 in
 * mDirtyFlags, invalidateAll raises bit 0x2, and either one schedules a rebind through
 * ViewDataBinding. executeBindings then takes and clears the flags under the object lock and reads
 * first name, last name, company and title. It writes the name as first plus a space plus last,
 * and shows company and title only when they are non-empty. Fields inside the user are not
 * observed, so the views change only when setUser or invalidateAll runs again.
 */
package com.ixrodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrodex.BR;
import com.ixrodex.R;
import com.ixrodex.user.source.entities.UserEntity;
import com.ixrodex.widget.AvatarView;

public class SlideMenuCampusHeaderBindingImpl extends SlideMenuCampusHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only the avatar is found by its resource id, at slot 4; slots 0 to 3 hold the views with
    // binding expressions, which mapBindings locates by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.slide_menu_avatar, 4);
  }

  public SlideMenuCampusHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root layout, name, title, company and avatar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private SlideMenuCampusHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable local fields: the user is never registered, so onFieldChange has nothing to
    // report.
    super(bindingComponent, root, 0
        , (AvatarView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the binding tags that were used to find these views; the avatar was found by id and
    // keeps its tag.
    this.slideMenuCampusCompany.setTag(null);
    this.slideMenuCampusName.setTag(null);
    this.slideMenuCampusTitle.setTag(null);
    this.slideMenuHeaderLayout.setTag(null);
    setRootTag(root);
    // Schedules a first pass so the views are filled even if setUser is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the all-ones start value with the single full-rebind
        // bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, a user change or a full rebind, means executeBindings still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.user is accepted; any other id returns false and changes nothing.
    if (BR.user == variableId) {
      setUser((UserEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setUser(@Nullable UserEntity User) {
    this.mUser = User;
    synchronized(this) {
      // ORed so that a pending full-rebind bit 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.user);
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
      // Reading and clearing the flags in one locked step means a setUser that arrives during the
      // pass sets fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String userFirstName = null;
    com.ixrodex.user.source.entities.UserEntity user = mUser;
    boolean userCompanyIsEmpty0 = false;
    java.lang.String userCompany = null;
    java.lang.String userLastName = null;
    boolean userTitleIsEmpty0 = false;
    java.lang.String userTitle = null;

    // Mask 0x3 covers both a user change and a full rebind, so either one recomputes every view
    // value.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null user the company and title stay null, TextUtils.isEmpty reports true for
        // both, and both views end up hidden.
        if (user != null) {
          // read user.firstName
          userFirstName = user.getFirstName();
          // read user.company
          userCompany = user.getCompany();
          // read user.lastName
          userLastName = user.getLastName();
          // read user.title
          userTitle = user.getTitle();
        }


        // read ((userFirstName) + (" "))
        userFirstName = ((userFirstName) + (" "));
        // read TextUtils.isEmpty(user.company)
        userCompanyIsEmpty0 = TextUtils.isEmpty(userCompany);
        // read TextUtils.isEmpty(user.title)
        userTitleIsEmpty0 = TextUtils.isEmpty(userTitle);
    if((dirtyFlags & 0x3L) != 0) {
        if(userCompanyIsEmpty0) {
                dirtyFlags |= 0x20L;
        }
        else {
                dirtyFlags |= 0x10L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
        if(userTitleIsEmpty0) {
                dirtyFlags |= 0x8L;
        }
        else {
                dirtyFlags |= 0x4L;
        }
    }
    }

    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.slideMenuCampusCompany, userCompany);
      // 8 is View.GONE and 0 is View.VISIBLE: a company of "" hides the view, while "HQ" shows it.
      this.slideMenuCampusCompany.setVisibility(((userCompanyIsEmpty0) ? (8) : (0)));
      // The name is firstName + " " + lastName, so "Ana" and "Lee" give "Ana Lee".
      TextViewBindingAdapter.setText(this.slideMenuCampusName, ((userFirstName) + (userLastName)));
      TextViewBindingAdapter.setText(this.slideMenuCampusTitle, userTitle);
      // The title follows the same rule as the company, hidden when empty.
      this.slideMenuCampusTitle.setVisibility(((userTitleIsEmpty0) ? (8) : (0)));
    }
  }
  // bit 0x1: user changed, bit 0x2: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
