/*
 * Shows a Notication's name in the survey row's title. The indicator and contents views are only
 * looked up so callers can reach them. setItem stores the item, sets bit 0x1 and requests a
 * rebind, and invalidateAll sets 0x2. On either bit, executeBindings reads the name and writes it
 * to the title.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;

public class V6ItemSuveyBindingImpl extends V6ItemSuveyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Neither view has a binding expression, so each is found by id and placed in its own slot:
    // indicator at 2, contents at 3.
    sViewsWithIds.put(R.id.indicator, 2);
    sViewsWithIds.put(R.id.contents, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public V6ItemSuveyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private V6ItemSuveyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots: 0 root, 1 title, 2 indicator, 3 contents, out of the four passed to mapBindings.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (CTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the root and the title carry binding tags to clear; the views found by id are left
    // alone.
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment discards the all-ones starting value, leaving just the full-refresh
        // bit.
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
    // Any id other than the one setItem announces returns false.
    if (44 == variableId) {
      setItem((com.cyrozo.ixrodex.greendao.Notication) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable Notication Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    com.cyrozo.ixrodex.greendao.Notication item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves itemName null, and the title is then set with null.
        if (item != null) {
          // read item.name
          itemName = item.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Runs for either bit 0x1 (item) or 0x2 (full refresh).
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
