/*
 * Binds a layout whose root view is itself a CButton, so there are no child lookups. The single
 * public button field refers to the same object that getRoot returns.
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

public final class HealformQnBtnItemBinding implements ViewBinding {
  @NonNull
  private final CButton rootView;

  @NonNull
  public final CButton btnProceedToUploadImage;

  private HealformQnBtnItemBinding(@NonNull CButton rootView,
      @NonNull CButton btnProceedToUploadImage) {
    this.rootView = rootView;
    this.btnProceedToUploadImage = btnProceedToUploadImage;
  }

  @Override
  @NonNull
  public CButton getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformQnBtnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformQnBtnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; attachment happens by hand below, so bind
    // always gets the CButton.
    View root = inflater.inflate(R.layout.healform_qn_btn_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformQnBtnItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null argument would pass the casts
    // below unnoticed; here it fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CButton. Both constructor arguments
    // are this one object.
    CButton btnProceedToUploadImage = (CButton) rootView;

    return new HealformQnBtnItemBinding((CButton) rootView, btnProceedToUploadImage);
  }
}
