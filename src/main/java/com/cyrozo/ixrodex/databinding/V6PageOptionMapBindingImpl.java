/*
 * Concrete option-map binding that sets fixed labels on its two buttons. With no id map,
 * mapBindings finds the root and both buttons from their binding tags and places them in a
 * three-slot array. The constructor clears those tags, stores itself on the root and calls
 * invalidateAll. On the next executeBindings, the 0x1 bit set there causes name to be called with
 * "Demo" and "Live". The flags then stay zero until invalidateAll runs again.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.v6.widget.cxButton.RoundRectBtn;

public class V6PageOptionMapBindingImpl extends V6PageOptionMapBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id alone, so every slot is filled from tags in the layout.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public V6PageOptionMapBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private V6PageOptionMapBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RoundRectBtn) bindings[2]
        , (RoundRectBtn) bindings[1]
    );
    // Both buttons were located by tag, so their tags are cleared just like the root's.
    this.hpeDemo.setTag(null);
    this.hpeLive.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only invalidateAll sets 0x1, so the labels are applied once per invalidation rather than on
    // every rebind.
    if ((dirtyFlags & 0x1L) != 0) {
      this.hpeDemo.name("Demo");
      this.hpeLive.name("Live");
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
