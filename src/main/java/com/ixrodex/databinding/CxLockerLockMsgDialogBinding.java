/*
 * Binds the cx_locker_lock_msg_dialog layout: an ImageView, one CButton, an AppCompatCheckBox, two
 * LinearLayoutCompat containers, a ProgressBar and three TextView instances under a
 * LinearLayoutCompat root. inflate creates the view tree and calls bind. bind looks up the nine
 * children by id and passes them, along with the cast root, to the private constructor. An
 * instance exists only when every lookup succeeded, so all fields are non-null and belong to the
 * same tree.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class CxLockerLockMsgDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CButton btnOk;

  @NonNull
  public final AppCompatCheckBox cvConfirmStatus;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final LinearLayoutCompat layoutConfirmDesc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLockerConfirmName;

  @NonNull
  public final TextView tvLockerMsg;

  private CxLockerLockMsgDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnClose, @NonNull CButton btnOk, @NonNull AppCompatCheckBox cvConfirmStatus,
      @NonNull LinearLayoutCompat layoutButtons, @NonNull LinearLayoutCompat layoutConfirmDesc,
      @NonNull ProgressBar pbLoading, @NonNull TextView tvLoading,
      @NonNull TextView tvLockerConfirmName, @NonNull TextView tvLockerMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.cvConfirmStatus = cvConfirmStatus;
    this.layoutButtons = layoutButtons;
    this.layoutConfirmDesc = layoutConfirmDesc;
    this.pbLoading = pbLoading;
    this.tvLoading = tvLoading;
    this.tvLockerConfirmName = tvLockerConfirmName;
    this.tvLockerMsg = tvLockerMsg;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerLockMsgDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerLockMsgDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent is, so inflate always hands the layout's
    // own root to bind.
    View root = inflater.inflate(R.layout.cx_locker_lock_msg_dialog, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but passing null with attachToParent true makes this
      // call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerLockMsgDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return to the throw. Lookups run in the order written, so
    // if both btn_ok and tv_locker_msg are absent, the message names btn_ok.
    missingId: {
      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      CButton btnOk = (CButton) rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cv_confirm_status;
      AppCompatCheckBox cvConfirmStatus = (AppCompatCheckBox) rootView.findViewById(id);
      if (cvConfirmStatus == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayoutCompat layoutButtons = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layout_confirm_desc;
      LinearLayoutCompat layoutConfirmDesc = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutConfirmDesc == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = (TextView) rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_locker_confirm_name;
      TextView tvLockerConfirmName = (TextView) rootView.findViewById(id);
      if (tvLockerConfirmName == null) {
        break missingId;
      }

      id = R.id.tv_locker_msg;
      TextView tvLockerMsg = (TextView) rootView.findViewById(id);
      if (tvLockerMsg == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a tree with a missing child reports that id even
      // if its root is also the wrong type.
      return new CxLockerLockMsgDialogBinding((LinearLayoutCompat) rootView, btnClose, btnOk,
          cvConfirmStatus, layoutButtons, layoutConfirmDesc, pbLoading, tvLoading,
          tvLockerConfirmName, tvLockerMsg);
    }
    // The resource name is resolved only on failure, so the normal path never pays for the name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
