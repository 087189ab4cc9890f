/*
 * Binds healform_lang_btn_item, a layout made of one CButton that serves as both root and
 * btnLang0. It has the same fields and flow as the grey variant but inflates a different layout
 * resource.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

import java.util.Objects;

public final class HealformLangBtnItemBinding implements ViewBinding {
  @NonNull
  private final CButton rootView;

  @NonNull
  public final CButton btnLang0;

  private HealformLangBtnItemBinding(@NonNull CButton rootView, @NonNull CButton btnLang0) {
    this.rootView = rootView;
    this.btnLang0 = btnLang0;
  }

  @Override
  @NonNull
  public CButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformLangBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformLangBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done below only on request.
    View root = inflater.inflate(R.layout.healform_lang_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformLangBtnItemBinding bind(@NonNull View rootView) {
    // Nothing is looked up by ID, so a null root is the only failure besides a wrong root type.
    Objects.requireNonNull(rootView, "rootView");

    // btnLang0 and rootView end up as the same object, so changes made through either are seen
    // through the other.
    CButton btnLang0 = (CButton) rootView;

    return new HealformLangBtnItemBinding((CButton) rootView, btnLang0);
  }
}
