/*
 * Binds the cx_locker_outofday_dialog layout: a close icon, an OK button, two inner rows for
 * buttons and description, and two text fields. inflate builds the layout and passes its root to
 * bind. bind checks the six ids in order and returns a holder only when all are present; otherwise
 * it throws a NullPointerException with the first absent id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class CxLockerOutofdayDialogBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the root to it; a layout with a different top
   * element fails that cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CButton btnOk;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final LinearLayoutCompat layoutConfirmDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLockerConfirmName;

  private CxLockerOutofdayDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnClose, @NonNull CButton btnOk,
      @NonNull LinearLayoutCompat layoutButtons,
      @NonNull LinearLayoutCompat layoutConfirmDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvLockerConfirmName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.layoutButtons = layoutButtons;
    this.layoutConfirmDesc = layoutConfirmDesc;
    this.tvDesc = tvDesc;
    this.tvLockerConfirmName = tvLockerConfirmName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerOutofdayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerOutofdayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the dialog layout's root, which bind
    // requires; a non-null parent only lends its layout params.
    View root = inflater.inflate(R.layout.cx_locker_outofday_dialog, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerOutofdayDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_close;
      // btn_close is looked up as an ImageView and btn_ok as a CButton, so each id must name a
      // view of that class.
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayoutCompat layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_confirm_desc;
      LinearLayoutCompat layoutConfirmDesc = rootView.findViewById(id);
      if (layoutConfirmDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_locker_confirm_name;
      TextView tvLockerConfirmName = rootView.findViewById(id);
      if (tvLockerConfirmName == null) {
        break missingId;
      }

      // All six lookups succeeded, so every field of the holder is non-null.
      return new CxLockerOutofdayDialogBinding((LinearLayoutCompat) rootView, btnClose, btnOk,
          layoutButtons, layoutConfirmDesc, tvDesc, tvLockerConfirmName);
    }
    // Turns the int id from the failed step into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
