/*
 * Binds the easier_dialog layout: a title, a description, a frame layout, a button row and a
 * divider. inflate creates the layout and passes its root to bind, which resolves five ids in
 * order and fails on the first one that is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class EasierDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View easierDialogButtonDivider;

  @NonNull
  public final LinearLayout easierDialogButtons;

  /**
   * bind only requires this frame to exist, whatever it contains.
   */
  @NonNull
  public final FrameLayout easierDialogCustomView;

  @NonNull
  public final TextView easierDialogDesc;

  @NonNull
  public final TextView easierDialogTitle;

  private EasierDialogBinding(@NonNull LinearLayout rootView,
      @NonNull View easierDialogButtonDivider, @NonNull LinearLayout easierDialogButtons,
      @NonNull FrameLayout easierDialogCustomView, @NonNull TextView easierDialogDesc,
      @NonNull TextView easierDialogTitle) {
    this.rootView = rootView;
    this.easierDialogButtonDivider = easierDialogButtonDivider;
    this.easierDialogButtons = easierDialogButtons;
    this.easierDialogCustomView = easierDialogCustomView;
    this.easierDialogDesc = easierDialogDesc;
    this.easierDialogTitle = easierDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasierDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EasierDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach off so the dialog's own root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.easier_dialog, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasierDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id the error names: with both divider and title missing,
      // the divider is reported.
      id = R.id.easier_dialog_button_divider;
      View easierDialogButtonDivider = rootView.findViewById(id);
      if (easierDialogButtonDivider == null) {
        break missingId;
      }

      id = R.id.easier_dialog_buttons;
      LinearLayout easierDialogButtons = rootView.findViewById(id);
      if (easierDialogButtons == null) {
        break missingId;
      }

      id = R.id.easier_dialog_custom_view;
      FrameLayout easierDialogCustomView = rootView.findViewById(id);
      if (easierDialogCustomView == null) {
        break missingId;
      }

      id = R.id.easier_dialog_desc;
      TextView easierDialogDesc = rootView.findViewById(id);
      if (easierDialogDesc == null) {
        break missingId;
      }

      id = R.id.easier_dialog_title;
      TextView easierDialogTitle = rootView.findViewById(id);
      if (easierDialogTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout's top element must be one; the other
      // lookups have already passed.
      return new EasierDialogBinding((LinearLayout) rootView, easierDialogButtonDivider,
          easierDialogButtons, easierDialogCustomView, easierDialogDesc, easierDialogTitle);
    }
    // For example, a missing title yields a message ending in id/easier_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
