/*
 * Concrete mark-search binding that fills the three view fields from a four-slot array built by
 * mapBindings and otherwise keeps only dirty-flag bookkeeping. The constructor clears the root
 * tag, registers itself on the root and calls invalidateAll. executeBindings later just resets the
 * flags, so nothing is ever written into the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public class V6PageMarkSearchBindingImpl extends V6PageMarkSearchBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.edit_search, 1);
    sViewsWithIds.put(R.id.recylerView, 2);
    // Slot 3 takes its id from the com.ixrodex.hpecampus R class, while slots 1 and 2 use this
    // package's R. Every slot number must agree with the casts in the private constructor.
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.tips, 3);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public V6PageMarkSearchBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are four slots: index 0 is the RelativeLayout root, and indexes 1 to 3 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private V6PageMarkSearchBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CEditText) bindings[1]
        , (RecyclerView) bindings[2]
        , (CTextView) bindings[3]
    );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This replaces the all-ones starting value, so hasPendingBindings reports true until
      // executeBindings runs.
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
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
