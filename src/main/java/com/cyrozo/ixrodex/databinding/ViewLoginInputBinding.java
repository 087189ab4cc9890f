/*
 * Declares the data binding for the view_login_input layout. It holds sixteen final references to
 * the layout's views and no bindable variables, so callers drive the screen by working with these
 * views directly. The static inflate and bind factories pass the layout id to ViewDataBinding and
 * return the concrete subclass. That subclass locates each view, scales the two checkboxes and
 * makes each checkbox's surrounding frame forward its clicks to the box. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class ViewLoginInputBinding extends ViewDataBinding {
  @NonNull
  public final RoundRectBtn btnSubmit;

  @NonNull
  public final CEditText editText;

  @NonNull
  public final LinearLayout errorBody;

  @NonNull
  public final CTextView errorText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout item2;

  /**
   * Clicks on item2CheckLayout are forwarded here as performClick, so tapping the frame toggles
   * this box.
   */
  @NonNull
  public final CheckBox item2Check;

  /**
   * The binding sets this frame's click listener; replacing it stops clicks from reaching
   * item2Check.
   */
  @NonNull
  public final FrameLayout item2CheckLayout;

  @NonNull
  public final CTextView item2Description;

  @NonNull
  public final CTextView link;

  @NonNull
  public final CTextView loginItem2Link;

  /**
   * Gets the same forwarding from loginTermCheckLayout, and is scaled by
   * UiUtils.autoCheckboxSize() on bind.
   */
  @NonNull
  public final CheckBox loginTermCheck;

  @NonNull
  public final FrameLayout loginTermCheckLayout;

  @NonNull
  public final CTextView loginTermLink;

  @NonNull
  public final RelativeLayout termOfUse;

  @NonNull
  public final CTextView termOfUseDescription;

  /**
   * Arguments are stored in order, and the subclass supplies them from its mapped view array, so a
   * swapped argument would put the wrong view under a name.
   */
  protected ViewLoginInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundRectBtn btnSubmit, CEditText editText, LinearLayout errorBody, CTextView errorText,
      ImageView infoIcon, RelativeLayout item2, CheckBox item2Check,
      FrameLayout item2CheckLayout, CTextView item2Description, CTextView link,
      CTextView loginItem2Link, CheckBox loginTermCheck, FrameLayout loginTermCheckLayout,
      CTextView loginTermLink, RelativeLayout termOfUse, CTextView termOfUseDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.editText = editText;
    this.errorBody = errorBody;
    this.errorText = errorText;
    this.infoIcon = infoIcon;
    this.item2 = item2;
    this.item2Check = item2Check;
    this.item2CheckLayout = item2CheckLayout;
    this.item2Description = item2Description;
    this.link = link;
    this.loginItem2Link = loginItem2Link;
    this.loginTermCheck = loginTermCheck;
    this.loginTermCheckLayout = loginTermCheckLayout;
    this.loginTermLink = loginTermLink;
    this.termOfUse = termOfUse;
    this.termOfUseDescription = termOfUseDescription;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoginInputBinding>inflateInternal(inflater, R.layout.view_login_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewLoginInputBinding>inflateInternal(inflater, R.layout.view_login_input, null, false, component);
  }

  /**
   * The view must be the root of a view_login_input layout.
   */
  @NonNull
  public static ViewLoginInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLoginInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewLoginInputBinding)bind(component, view, R.layout.view_login_input);
  }
}
