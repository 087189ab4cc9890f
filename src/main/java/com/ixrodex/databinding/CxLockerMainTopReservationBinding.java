/*
 * Binds the views of the cx_locker_main_top_reservation layout: lock icons and frames, the
 * SwipeLockerView, the end and map buttons, and text fields for names and tips. Callers reach the
 * holder through inflate or bind. bind resolves each id under the given root in a fixed order and
 * builds the holder only when every view exists. CxlockMainFragmentBinding also calls bind here on
 * the view found under cx_locker_reservation, so this layout's root must be a LinearLayoutCompat
 * there too.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.locker.view.SwipeLockerView;
import com.ixrodex.widget.CButton;

public final class CxLockerMainTopReservationBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; holds the view passed to bind after its cast to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CButton btnLockerEnd;

  @NonNull
  public final LinearLayoutCompat btnLockerMap;

  @NonNull
  public final ImageView icLeftLock;

  @NonNull
  public final ImageView icRightLock;

  @NonNull
  public final FrameLayout lockHeader;

  @NonNull
  public final FrameLayout lockView;

  @NonNull
  public final TextView lockerBottomTipsText;

  @NonNull
  public final SwipeLockerView swipeLockerView;

  @NonNull
  public final TextView tvLockerBuildName;

  @NonNull
  public final TextView tvLockerName;

  private CxLockerMainTopReservationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CButton btnLockerEnd, @NonNull LinearLayoutCompat btnLockerMap,
      @NonNull ImageView icLeftLock, @NonNull ImageView icRightLock,
      @NonNull FrameLayout lockHeader, @NonNull FrameLayout lockView,
      @NonNull TextView lockerBottomTipsText, @NonNull SwipeLockerView swipeLockerView,
      @NonNull TextView tvLockerBuildName, @NonNull TextView tvLockerName) {
    this.rootView = rootView;
    this.btnLockerEnd = btnLockerEnd;
    this.btnLockerMap = btnLockerMap;
    this.icLeftLock = icLeftLock;
    this.icRightLock = icRightLock;
    this.lockHeader = lockHeader;
    this.lockView = lockView;
    this.lockerBottomTipsText = lockerBottomTipsText;
    this.swipeLockerView = swipeLockerView;
    this.tvLockerBuildName = tvLockerBuildName;
    this.tvLockerName = tvLockerName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerMainTopReservationBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither gives a parent nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerMainTopReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asks to attach, so the inflater
    // returns the layout's own root rather than the parent; the parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.cx_locker_main_top_reservation, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is assigned to its declared type. A view with a matching id but
   * another class, such as something other than a SwipeLockerView under swipeLockerView, therefore
   * ends in ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static CxLockerMainTopReservationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_locker_end;
      CButton btnLockerEnd = rootView.findViewById(id);
      if (btnLockerEnd == null) {
        break missingId;
      }

      id = R.id.btn_locker_map;
      LinearLayoutCompat btnLockerMap = rootView.findViewById(id);
      if (btnLockerMap == null) {
        break missingId;
      }

      id = R.id.ic_left_lock;
      ImageView icLeftLock = rootView.findViewById(id);
      if (icLeftLock == null) {
        break missingId;
      }

      id = R.id.ic_right_lock;
      ImageView icRightLock = rootView.findViewById(id);
      if (icRightLock == null) {
        break missingId;
      }

      id = R.id.lock_header;
      FrameLayout lockHeader = rootView.findViewById(id);
      if (lockHeader == null) {
        break missingId;
      }

      id = R.id.lock_view;
      FrameLayout lockView = rootView.findViewById(id);
      if (lockView == null) {
        break missingId;
      }

      id = R.id.locker_bottom_tips_text;
      TextView lockerBottomTipsText = rootView.findViewById(id);
      if (lockerBottomTipsText == null) {
        break missingId;
      }

      // Unlike its neighbours this id is camel case, so it must match the layout exactly as
      // swipeLockerView.
      id = R.id.swipeLockerView;
      SwipeLockerView swipeLockerView = rootView.findViewById(id);
      if (swipeLockerView == null) {
        break missingId;
      }

      id = R.id.tv_locker_build_name;
      TextView tvLockerBuildName = rootView.findViewById(id);
      if (tvLockerBuildName == null) {
        break missingId;
      }

      id = R.id.tv_locker_name;
      TextView tvLockerName = rootView.findViewById(id);
      if (tvLockerName == null) {
        break missingId;
      }

      // All ten views were found; the root is cast to LinearLayoutCompat for the holder.
      return new CxLockerMainTopReservationBinding((LinearLayoutCompat) rootView, btnLockerEnd,
          btnLockerMap, icLeftLock, icRightLock, lockHeader, lockView, lockerBottomTipsText,
          swipeLockerView, tvLockerBuildName, tvLockerName);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
