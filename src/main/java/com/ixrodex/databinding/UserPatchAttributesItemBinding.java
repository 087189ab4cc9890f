/*
 * Wraps one list item whose root view is itself a CButton, so the binding keeps no child
 * references and getRoot returns that button directly. inflate builds the view from the layout
 * resource and hands it to bind, which only checks for null and casts.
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

public final class UserPatchAttributesItemBinding implements ViewBinding {
  @NonNull
  private final CButton rootView;

  private UserPatchAttributesItemBinding(@NonNull CButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CButton getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPatchAttributesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPatchAttributesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_patch_attributes_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPatchAttributesItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root that is not a CButton throws ClassCastException here.
    return new UserPatchAttributesItemBinding((CButton) rootView);
  }
}
