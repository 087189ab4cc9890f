/*
 * Copies an attendee bean into the suggestion row. setData stores the bean, sets bit 0x1 and
 * requests a rebind, and invalidateAll sets bit 0x2. On either bit, executeBindings reads company,
 * name and title and writes them to their text views, and hands the whole bean to
 * DataBinder.attendeeImage for the avatar.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.AttendeeSearchRes;

public class V6ItemSuggestBindingImpl extends V6ItemSuggestBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public V6ItemSuggestBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 root, 1 avatar, 2 name, 3 title, 4 message. sViewsWithIds is null because no
    // view is found by id alone.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private V6ItemSuggestBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.ixrodex.widget.AvatarView) bindings[1]
        , (pellara.widget.CTextView) bindings[4]
        , (pellara.widget.CTextView) bindings[2]
        , (pellara.widget.CTextView) bindings[3]
        );
    // Clears the tags that mapBindings used to find each bound view.
    this.avatar.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.message.setTag(null);
    this.name.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value so only the full-refresh bit is pending.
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
    // Returns false for any id other than the one setData announces.
    if (9 == variableId) {
      setData((com.v6.data.response.AttendeeSearchRes.AttendeesBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable AttendeeSearchRes.AttendeesBean Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock lets a setData that arrives during this pass
      // keep its bit for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.v6.data.response.AttendeeSearchRes.AttendeesBean data = mData;
    java.lang.String dataCompany = null;
    java.lang.String dataName = null;
    java.lang.String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null bean leaves all three strings null, so each text view is set with null.
        if (data != null) {
          // read data.company
          dataCompany = data.getCompany();
          // read data.name
          dataName = data.getName();
          // read data.title
          dataTitle = data.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The avatar adapter receives the bean itself, even when it is null, rather than a single
      // field.
      com.v6.ui.DataBinder.attendeeImage(this.avatar, data);
      // The message view shows the attendee's company.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, dataCompany);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, dataName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
