/*
 * Collects ten child views of cx_locker_lock_confrim_dialog (two CButton instances, an ImageView,
 * an AppCompatCheckBox, two LinearLayoutCompat containers, a ProgressBar and three TextView
 * instances) together with its LinearLayoutCompat root. The inflate overloads create the tree and
 * pass its root to bind. bind finds each child by id in a fixed order and then either constructs
 * the instance or throws, naming the first missing id. The constructor is private and is reached
 * only after all ten lookups succeed, so callers can use any field without null checks.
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

public final class CxLockerLockConfrimDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CButton btnCheckState;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CButton btnNo;

  @NonNull
  public final AppCompatCheckBox cvConfirmStatus;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final LinearLayoutCompat layoutConfirmDesc;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvLockerConfirmName;

  /**
   * Only stores references. It is reached solely from bind, which has already null-checked every
   * argument.
   */
  private CxLockerLockConfrimDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CButton btnCheckState, @NonNull ImageView btnClose, @NonNull CButton btnNo,
      @NonNull AppCompatCheckBox cvConfirmStatus, @NonNull LinearLayoutCompat layoutButtons,
      @NonNull LinearLayoutCompat layoutConfirmDesc, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvDesc, @NonNull TextView tvLoading, @NonNull TextView tvLockerConfirmName) {
    this.rootView = rootView;
    this.btnCheckState = btnCheckState;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.cvConfirmStatus = cvConfirmStatus;
    this.layoutButtons = layoutButtons;
    this.layoutConfirmDesc = layoutConfirmDesc;
    this.pbLoading = pbLoading;
    this.tvDesc = tvDesc;
    this.tvLoading = tvLoading;
    this.tvLockerConfirmName = tvLockerConfirmName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerLockConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent gives the root no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerLockConfrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot
    // stays false so that the returned view is the layout root, which bind needs in order to find
    // the children.
    View root = inflater.inflate(R.layout.cx_locker_lock_confrim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerLockConfrimDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If rootView contains none of these ids, the first lookup fails and the message names
    // btn_check_state.
    missingId: {
      id = R.id.btn_check_state;
      CButton btnCheckState = (CButton) rootView.findViewById(id);
      if (btnCheckState == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = (ImageView) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_no;
      CButton btnNo = (CButton) rootView.findViewById(id);
      if (btnNo == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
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

      // Casting the root here, after the lookups, means a missing child is reported ahead of a
      // wrong root type.
      return new CxLockerLockConfrimDialogBinding((LinearLayoutCompat) rootView, btnCheckState,
          btnClose, btnNo, cvConfirmStatus, layoutButtons, layoutConfirmDesc, pbLoading, tvDesc,
          tvLoading, tvLockerConfirmName);
    }
    // id still holds the value assigned just before the failing findViewById, so the reported name
    // matches the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
