package com.cyrozo.ixrodex.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.v6.ui.mec.binder.ResultHeadBean;

/**
 * The search header's text (view tagged binding_1): the results title when vm.hasResult(), else the no-result note.
 */
public class V6ItemMecSearchHeaderBindingImpl extends V6ItemMecSearchHeaderBinding {

  @NonNull
  private final TextView mboundView1;

  public V6ItemMecSearchHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private V6ItemMecSearchHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (BR.vm == variableId) {
      setVm((ResultHeadBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setVm(@Nullable ResultHeadBean vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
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
    ResultHeadBean vm = mVm;
    boolean hasResult = vm != null && vm.hasResult();
    mboundView1.setText(hasResult ? R.string.mec_search_has_result : R.string.mec_search_no_result);
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
