/*
 * Binds healform_lang_btn_grey_item, whose single view is a CButton root. Both rootView and
 * btnLang0 hold that same button, so code can reach it through getRoot or by field name. inflate
 * only inflates, optionally attaches and passes the result to bind.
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

public final class HealformLangBtnGreyItemBinding implements ViewBinding {
  @NonNull
  private final CButton rootView;

  @NonNull
  public final CButton btnLang0;

  private HealformLangBtnGreyItemBinding(@NonNull CButton rootView, @NonNull CButton btnLang0) {
    this.rootView = rootView;
    this.btnLang0 = btnLang0;
  }

  @Override
  @NonNull
  public CButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformLangBtnGreyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformLangBtnGreyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.healform_lang_btn_grey_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformLangBtnGreyItemBinding bind(@NonNull View rootView) {
    // With no children to find, this null check is the only validation, and it fails with the
    // message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The button is the root itself; a root that is not a CButton throws ClassCastException here.
    CButton btnLang0 = (CButton) rootView;

    return new HealformLangBtnGreyItemBinding((CButton) rootView, btnLang0);
  }
}
