/*
 * Locates the views of the dining fragment layout, wraps the included header in its own binding,
 * and keeps the DiningEntity variable without pushing any value to views. setData only stores the
 * entity, and executeBindings only takes and clears mDirtyFlags, since no view here reads the
 * variable. The constructor still calls invalidateAll, which sets bit 0x2 and schedules one pass
 * that does nothing but clear it.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class InfoDiningFragmentBindingImpl extends InfoDiningFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.templates_dining_header, 2);
    // Slots 2 and 3 follow the root refresh layout at 0 and the LinearLayout at 1 in the 4-slot
    // bindings array.
    sViewsWithIds.put(R.id.info_dining_list, 3);
  }

  // views
  @NonNull
  private final com.scwang.smartrefresh.layout.SmartRefreshLayout mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView1;

  public InfoDiningFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private InfoDiningFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (bindings[2] != null) ? com.ixrodex.databinding.TemplatesDefaultHeaderBinding.bind((android.view.View) bindings[2]) : null
        );
    this.mboundView0 = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0];
    // Only the two container views, found by tag during mapping, get their tags cleared; the list
    // and the header were found by id.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any id other than BR.data is reported as unhandled by returning false.
    if (BR.data == variableId) {
      setData((com.ixrodex.infos.source.entities.dining.DiningEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setData(@Nullable com.ixrodex.infos.source.entities.dining.DiningEntity Data) {
    // No dirty bit is set and no rebind is requested, so a new entity changes nothing on screen by
    // itself; getData returns it.
    this.mData = Data;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags under the lock makes hasPendingBindings report false after this pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
