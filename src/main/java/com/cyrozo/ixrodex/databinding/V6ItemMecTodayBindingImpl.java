/*
 * Builds the binding for v6_item_mec_today: the constructor walks the inflated tree once with
 * mapBindings, using sViewsWithIds to put each view with an id at a fixed array slot, then hands
 * those views to the base class. With no variables and no observed fields, a rebind pass only
 * clears the dirty flag.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6ItemMecTodayBindingImpl extends V6ItemMecTodayBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is taken by the root FrameLayout, so the ids start at 1 and mapBindings is sized 4.
    sViewsWithIds.put(R.id.tv_today_of_week, 1);
    sViewsWithIds.put(R.id.tv_today_date, 2);
    sViewsWithIds.put(R.id.tv_today_activities, 3);
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public V6ItemMecTodayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private V6ItemMecTodayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 3 feeds
    // tvTodayActivities and slot 1 feeds tvTodayOfWeek.
    super(bindingComponent, root, 0
        , (pellara.widget.CTextView) bindings[3]
        , (pellara.widget.CTextView) bindings[2]
        , (pellara.widget.CTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag; requestRebind schedules executeBindings, which clears it.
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
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
