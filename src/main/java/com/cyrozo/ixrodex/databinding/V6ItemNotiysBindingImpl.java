/*
 * Fills the notification row: title gets item.getName() and description gets item.getMessage().
 * mapBindings collects 9 views. The tagged root, title and description take slots 0 to 2. The id
 * table places the six views that no expression writes to in slots 3 to 8, so the base class can
 * still expose them. setItem sets bit 0x1, invalidateAll sets 0x2, and executeBindings writes both
 * texts when either bit is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;

public class V6ItemNotiysBindingImpl extends V6ItemNotiysBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers here must match the indexes read from bindings in the private constructor
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content_body, 3);
    sViewsWithIds.put(R.id.indicator, 4);
    sViewsWithIds.put(R.id.contents, 5);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.date, 6);
    sViewsWithIds.put(R.id.layout_menu, 7);
    sViewsWithIds.put(R.id.tv_delete, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public V6ItemNotiysBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private V6ItemNotiysBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base parameters: contentBody=3, contents=5, date=6, description=2,
    // indicator=4, layoutMenu=7, title=1, tvDelete=8.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (pellara.widget.CTextView) bindings[6]
        , (pellara.widget.CTextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[7]
        , (pellara.widget.CTextView) bindings[1]
        , (pellara.widget.CTextView) bindings[8]
        );
    // Only the views found by binding tag are cleared here: description, the root and title.
    this.description.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside the 0x3 mask, so the first pass after construction sets both texts.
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
    // 44 is the only variable id this layout accepts. Any other id leaves variableSet false.
    if (44 == variableId) {
      setItem((com.cyrozo.ixrodex.greendao.Notication) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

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
    com.cyrozo.ixrodex.greendao.Notication item = mItem;
    java.lang.String itemName = null;
    java.lang.String itemMessage = null;

    // A null item leaves both strings null, so both texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        // read item.name
        itemName = item.getName();
        // read item.message
        itemMessage = item.getMessage();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemMessage);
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
