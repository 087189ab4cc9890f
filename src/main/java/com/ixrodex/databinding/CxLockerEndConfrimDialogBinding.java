/*
 * Holds typed references to an ImageView, two CButton instances, an AppCompatCheckBox, two
 * LinearLayoutCompat containers and two TextView instances from the cx_locker_end_confrim_dialog
 * layout, so callers can read fields instead of repeating findViewById. Either inflate overload
 * builds the view tree and hands its root to bind. bind can also wrap a tree that was inflated
 * elsewhere. bind looks each view up by id and calls the private constructor only after every
 * lookup succeeds, so every public field is non-null on any instance that exists.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class CxLockerEndConfrimDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * LinearLayoutCompat, so a tree with a different root type fails with ClassCastException and no
   * instance is created.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CButton btnNo;

  @NonNull
  public final CButton btnYes;

  @NonNull
  public final AppCompatCheckBox cvConfirmEnd;

  @NonNull
  public final LinearLayoutCompat layoutButtons;

  @NonNull
  public final LinearLayoutCompat layoutConfirmDesc;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvLockerConfirmName;

  private CxLockerEndConfrimDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnClose, @NonNull CButton btnNo, @NonNull CButton btnYes,
      @NonNull AppCompatCheckBox cvConfirmEnd, @NonNull LinearLayoutCompat layoutButtons,
      @NonNull LinearLayoutCompat layoutConfirmDesc, @NonNull TextView tvDesc,
      @NonNull TextView tvLockerConfirmName) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.cvConfirmEnd = cvConfirmEnd;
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
  public static CxLockerEndConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerEndConfrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attachToRoot is
    // always false. That way the returned view is the layout's own root, which bind needs in order
    // to find the children.
    View root = inflater.inflate(R.layout.cx_locker_end_confrim_dialog, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, but if attachToParent is true and parent is null,
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerEndConfrimDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order written and stop at the first null, so when several ids are absent
    // only the earliest one is reported. For example, if both btn_no and tv_desc are missing, the
    // message names btn_no.
    missingId: {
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

      id = R.id.btn_yes;
      CButton btnYes = (CButton) rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.cv_confirm_end;
      AppCompatCheckBox cvConfirmEnd = (AppCompatCheckBox) rootView.findViewById(id);
      if (cvConfirmEnd == null) {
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

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_locker_confirm_name;
      TextView tvLockerConfirmName = (TextView) rootView.findViewById(id);
      if (tvLockerConfirmName == null) {
        break missingId;
      }

      return new CxLockerEndConfrimDialogBinding((LinearLayoutCompat) rootView, btnClose, btnNo,
          btnYes, cvConfirmEnd, layoutButtons, layoutConfirmDesc, tvDesc, tvLockerConfirmName);
    }
    // Reached only through a break, so id still holds the value from the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
