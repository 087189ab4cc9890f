/*
 * Concrete binding for the campus about layout. A static id table tells mapBindings which array
 * slot each view fills, and the constructor casts those slots into the parent's fields. Its state
 * is a dirty-flag word guarded by this: invalidateAll sets a bit and requests a rebind,
 * hasPendingBindings reads the word, and executeBindings clears it without updating any view.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;
import com.ixrodex.infos.source.entities.info.CampusInfosEntity;
import com.ixrodex.widget.CButton;

public class CampusAboutFragmentBindingImpl extends CampusAboutFragmentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array. Index 0 is left for the root view, so
    // mapBindings needs nine slots: eight ids plus the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.info_about_campus_background, 1);
    sViewsWithIds.put(R.id.info_about_campus_map_btn_begin, 2);
    sViewsWithIds.put(R.id.info_about_campus_map_btn_end, 3);
    sViewsWithIds.put(R.id.info_about_campus_icon, 4);
    sViewsWithIds.put(R.id.info_about_title, 5);
    sViewsWithIds.put(R.id.info_about_campus_phone, 6);
    sViewsWithIds.put(R.id.info_about_campus_map_btn, 7);
    sViewsWithIds.put(R.id.info_about_campus_content, 8);
  }

  @NonNull
  private final NestedScrollView boundView0;

  /**
   * Starts with every bit set, so pending bindings would report true even before the constructor's
   * invalidateAll replaces the value with 0x2.
   */
  private long mDirtyFlags = -1L;

  public CampusAboutFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CampusAboutFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (WebView) bindings[8]
        , (ImageView) bindings[4]
        , (CButton) bindings[7]
        , (Guideline) bindings[2]
        , (Guideline) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        );
    this.boundView0 = (NestedScrollView) bindings[0];
    // Clears the layout tag that mapBindings read, so the view's tag slot is free again.
    this.boundView0.setTag(null);
    // Stores this binding on the root so that DataBindingUtil.getBinding(root) can return it
    // later.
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
    if (BR.data == variableId) {
      setData((CampusInfosEntity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable CampusInfosEntity data) {
    this.mData = data;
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
}
