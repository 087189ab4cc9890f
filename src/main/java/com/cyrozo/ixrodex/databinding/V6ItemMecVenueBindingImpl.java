/*
 * Builds the binding for v6_item_mec_venue: the constructor resolves all eight views with ids in
 * one mapBindings pass, using sViewsWithIds to give each a fixed slot in a 9-element array, and
 * passes them to the base class. There are no variables or observed fields, so the dirty flag only
 * tracks whether the first pass has run.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6ItemMecVenueBindingImpl extends V6ItemMecVenueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 belongs to the root LinearLayout, so the ids take slots 1 to 8 and mapBindings is
    // sized 9; adding a view means adding a slot and raising that count.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.img_arrow, 2);
    sViewsWithIds.put(R.id.iv_image_box, 3);
    sViewsWithIds.put(R.id.iv_image, 4);
    sViewsWithIds.put(R.id.unread, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.tv_sub_title1, 7);
    sViewsWithIds.put(R.id.tv_sub_title2, 8);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public V6ItemMecVenueBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private V6ItemMecVenueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to fit the base constructor: slot 2 (img_arrow) is the first argument
    // and slot 1 (tv_title) the seventh.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.FrameLayout) bindings[3]
        , (pellara.widget.CTextView) bindings[6]
        , (pellara.widget.CTextView) bindings[7]
        , (pellara.widget.CTextView) bindings[8]
        , (pellara.widget.CTextView) bindings[1]
        , (pellara.widget.CTextView) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets a later bind on this root find this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single flag 0x1 stands for the first pass; executeBindings clears it without
        // touching any view.
        mDirtyFlags = 0x1L;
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
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * All bits start set, so the binding counts as pending until the constructor's invalidateAll
   * resets the flags to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
