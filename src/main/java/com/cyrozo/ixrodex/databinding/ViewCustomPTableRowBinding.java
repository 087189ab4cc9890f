/*
 * Declares the data binding for the view_custom_p_table_row layout. It holds three final view
 * references (bullet, rowValue, rowkey) and two bindable variables, fields and isEnable. Callers
 * get an instance from the static inflate or bind factories, which pass the layout id to
 * ViewDataBinding and return the concrete subclass. They then push data in through setFields and
 * setIsEnable. The setters are abstract so the subclass can record which variable changed and
 * schedule a rebind, while the getters only return the stored value.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.entity.CustomProfileVo;

public abstract class ViewCustomPTableRowBinding extends ViewDataBinding {
  /**
   * Made visible only when the fields' text type equals "bullet" in any letter case; otherwise it
   * is gone.
   */
  @NonNull
  public final CTextView bullet;

  @NonNull
  public final CEditText rowValue;

  @NonNull
  public final CTextView rowkey;

  /**
   * Change this only through setFields; writing the field directly sets no dirty bit, so no rebind
   * happens.
   */
  @Bindable
  protected CustomProfileVo.Fields mFields;

  @Bindable
  protected Boolean mIsEnable;

  /**
   * The views arrive already located in the inflated tree by the subclass and are stored as given.
   */
  protected ViewCustomPTableRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView bullet, CEditText rowValue, CTextView rowkey) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet = bullet;
    this.rowValue = rowValue;
    this.rowkey = rowkey;
  }

  /**
   * Null is accepted: it clears both texts, hides the bullet and restores the key's end padding.
   */
  public abstract void setFields(@Nullable CustomProfileVo.Fields fields);

  @Nullable
  public CustomProfileVo.Fields getFields() {
    return mFields;
  }

  /**
   * Null counts as false and disables rowValue.
   */
  public abstract void setIsEnable(@Nullable Boolean isEnable);

  @Nullable
  public Boolean getIsEnable() {
    return mIsEnable;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomPTableRowBinding>inflateInternal(inflater, R.layout.view_custom_p_table_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomPTableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCustomPTableRowBinding>inflateInternal(inflater, R.layout.view_custom_p_table_row, null, false, component);
  }

  /**
   * The view must be the root of a view_custom_p_table_row layout, since that layout id is passed
   * along with it.
   */
  @NonNull
  public static ViewCustomPTableRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomPTableRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCustomPTableRowBinding)bind(component, view, R.layout.view_custom_p_table_row);
  }
}
