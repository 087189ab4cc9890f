/*
 * Concrete binding for the campus infos layout; its only view update loads data.bg_bottom into an
 * ImageView. The constructor casts the slots of a six-slot mapBindings array into the parent's
 * fields. setData and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears the flags under the lock and calls DataBinderKt.bindImage when the data
 * bit or the invalidate bit is set.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrodex.BR;
import com.ixrodex.R;
import com.ixrodex.infos.source.entities.info.CampusInfosEntity;
import com.melvetix.common.DataBinderKt;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CampusInfosFragmentBindingImpl extends CampusInfosFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Indices 3 to 5 come from view ids. Indices 0 to 2 are not in this table, so mapBindings
    // fills them from the root and the layout's binding tags.
    sViewsWithIds.put(R.id.templates_infos_header, 3);
    sViewsWithIds.put(R.id.info_campus_refresh, 4);
    sViewsWithIds.put(R.id.info_campus_list, 5);
  }

  @NonNull
  private final FrameLayout boundView0;

  @NonNull
  private final ImageView boundView1;

  @NonNull
  private final LinearLayout boundView2;

  private long mDirtyFlags = -1L;

  public CampusInfosFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CampusInfosFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (SmartRefreshLayout) bindings[4]
        , bindings[3] != null ? TemplatesDefaultHeaderBinding.bind((View) bindings[3]) : null
        );
    this.boundView0 = (FrameLayout) bindings[0];
    this.boundView0.setTag(null);
    this.boundView1 = (ImageView) bindings[1];
    this.boundView1.setTag(null);
    this.boundView2 = (LinearLayout) bindings[2];
    this.boundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any earlier bits with 0x4, the bit that executeBindings treats as a full
        // rebind.
        mDirtyFlags = 0x4L;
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
    if (BR.data == variableId) {
      setData((CampusInfosEntity) variable);
    }
    else if (BR.headerHeight == variableId) {
      setHeaderHeight((Float) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable CampusInfosEntity data) {
    this.mData = data;
    synchronized(this) {
      // 0x1 marks data as changed. The method then notifies listeners of BR.data and schedules
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.data);
    super.requestRebind();
  }

  @Override
  public void setHeaderHeight(@Nullable Float headerHeight) {
    this.mHeaderHeight = headerHeight;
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
    CampusInfosEntity data = mData;
    String dataBgBottom = null;
    // 0x5 combines the data bit 0x1 and the invalidate bit 0x4. After setData, 0x1 & 0x5 = 0x1,
    // and after invalidateAll, 0x4 & 0x5 = 0x4, so either one rebinds. A null data leaves
    // dataBgBottom null, and that null is still passed to bindImage.
    if ((dirtyFlags & 0x5L) != 0) {
        if (data != null) {
          // read data.bg_bottom
          dataBgBottom = data.getBg_bottom();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
        DataBinderKt.bindImage(this.boundView1, dataBgBottom);
    }
  }
}
