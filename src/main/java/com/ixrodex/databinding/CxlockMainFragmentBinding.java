/*
 * Binds the cxlock_main_fragment layout: top and bottom panels, switch buttons, and campus, floor
 * and date text fields. Two entries are included sub-layouts. The views under
 * cx_locker_reservation and list_layout are handed to CxLockerMainTopReservationBinding.bind and
 * CxLockerMainBottomAvailableBinding.bind, and the resulting holders are stored as fields. bind
 * walks the outer ids in a fixed order and builds the holder only after every outer view and both
 * nested holders exist.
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

public final class CxlockMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CButton btnLockerTest;

  @NonNull
  public final ImageView btnSwitchBuild;

  @NonNull
  public final ImageView btnSwitchFloor;

  @NonNull
  public final LinearLayoutCompat cxLockerBottomPanel;

  /**
   * Holder for the views inside the cx_locker_reservation sub-layout, not a View itself; its
   * getRoot gives the included view.
   */
  @NonNull
  public final CxLockerMainTopReservationBinding cxLockerReservation;

  @NonNull
  public final LinearLayoutCompat cxlockerTopPanel;

  /**
   * Holder for the list_layout sub-layout, whose views are resolved relative to that included
   * view.
   */
  @NonNull
  public final CxLockerMainBottomAvailableBinding listLayout;

  @NonNull
  public final LinearLayoutCompat lockerBottomTipsLayout;

  @NonNull
  public final LinearLayoutCompat lockerTopNothingLayout;

  @NonNull
  public final TextView tvCxlockerCampusName;

  @NonNull
  public final TextView tvCxlockerFloorName;

  @NonNull
  public final TextView tvLockerBookedDate;

  private CxlockMainFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CButton btnLockerTest, @NonNull ImageView btnSwitchBuild,
      @NonNull ImageView btnSwitchFloor, @NonNull LinearLayoutCompat cxLockerBottomPanel,
      @NonNull CxLockerMainTopReservationBinding cxLockerReservation,
      @NonNull LinearLayoutCompat cxlockerTopPanel,
      @NonNull CxLockerMainBottomAvailableBinding listLayout,
      @NonNull LinearLayoutCompat lockerBottomTipsLayout,
      @NonNull LinearLayoutCompat lockerTopNothingLayout, @NonNull TextView tvCxlockerCampusName,
      @NonNull TextView tvCxlockerFloorName, @NonNull TextView tvLockerBookedDate) {
    this.rootView = rootView;
    this.btnLockerTest = btnLockerTest;
    this.btnSwitchBuild = btnSwitchBuild;
    this.btnSwitchFloor = btnSwitchFloor;
    this.cxLockerBottomPanel = cxLockerBottomPanel;
    this.cxLockerReservation = cxLockerReservation;
    this.cxlockerTopPanel = cxlockerTopPanel;
    this.listLayout = listLayout;
    this.lockerBottomTipsLayout = lockerBottomTipsLayout;
    this.lockerTopNothingLayout = lockerTopNothingLayout;
    this.tvCxlockerCampusName = tvCxlockerCampusName;
    this.tvCxlockerFloorName = tvCxlockerFloorName;
    this.tvLockerBookedDate = tvLockerBookedDate;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxlockMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxlockMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the fragment layout's root
    // and not the parent.
    View root = inflater.inflate(R.layout.cxlock_main_fragment, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxlockMainFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_locker_test;
      CButton btnLockerTest = rootView.findViewById(id);
      if (btnLockerTest == null) {
        break missingId;
      }

      id = R.id.btn_switch_build;
      ImageView btnSwitchBuild = rootView.findViewById(id);
      if (btnSwitchBuild == null) {
        break missingId;
      }

      id = R.id.btn_switch_floor;
      ImageView btnSwitchFloor = rootView.findViewById(id);
      if (btnSwitchFloor == null) {
        break missingId;
      }

      id = R.id.cx_locker_bottom_panel;
      LinearLayoutCompat cxLockerBottomPanel = rootView.findViewById(id);
      if (cxLockerBottomPanel == null) {
        break missingId;
      }

      id = R.id.cx_locker_reservation;
      // Looked up as a plain View because only its id is needed here; its children are resolved by
      // the nested bind below.
      View cxLockerReservation = rootView.findViewById(id);
      if (cxLockerReservation == null) {
        break missingId;
      }
      // The nested bind searches only under the included view. If an inner view such as
      // tv_locker_name is missing, it throws its own NullPointerException with that inner id,
      // before the outer ids after it are checked. It also needs that view to be a
      // LinearLayoutCompat.
      CxLockerMainTopReservationBinding binding_cxLockerReservation = CxLockerMainTopReservationBinding.bind(cxLockerReservation);

      id = R.id.cxlocker_top_panel;
      LinearLayoutCompat cxlockerTopPanel = rootView.findViewById(id);
      if (cxlockerTopPanel == null) {
        break missingId;
      }

      id = R.id.list_layout;
      // Same pattern as cx_locker_reservation: find the include's root by id, then delegate.
      View listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }
      // Fails with an inner id such as td_size if the bottom layout is incomplete, before the
      // remaining outer ids are examined.
      CxLockerMainBottomAvailableBinding binding_listLayout = CxLockerMainBottomAvailableBinding.bind(listLayout);

      id = R.id.locker_bottom_tips_layout;
      LinearLayoutCompat lockerBottomTipsLayout = rootView.findViewById(id);
      if (lockerBottomTipsLayout == null) {
        break missingId;
      }

      id = R.id.locker_top_nothing_layout;
      LinearLayoutCompat lockerTopNothingLayout = rootView.findViewById(id);
      if (lockerTopNothingLayout == null) {
        break missingId;
      }

      id = R.id.tv_cxlocker_campus_name;
      TextView tvCxlockerCampusName = rootView.findViewById(id);
      if (tvCxlockerCampusName == null) {
        break missingId;
      }

      id = R.id.tv_cxlocker_floor_name;
      TextView tvCxlockerFloorName = rootView.findViewById(id);
      if (tvCxlockerFloorName == null) {
        break missingId;
      }

      id = R.id.tv_locker_booked_date;
      TextView tvLockerBookedDate = rootView.findViewById(id);
      if (tvLockerBookedDate == null) {
        break missingId;
      }

      // Passes the two nested holders rather than their views, so callers reach included views as,
      // for example, listLayout.recyclerView.
      return new CxlockMainFragmentBinding((LinearLayoutCompat) rootView, btnLockerTest,
          btnSwitchBuild, btnSwitchFloor, cxLockerBottomPanel, binding_cxLockerReservation,
          cxlockerTopPanel, binding_listLayout, lockerBottomTipsLayout, lockerTopNothingLayout,
          tvCxlockerCampusName, tvCxlockerFloorName, tvLockerBookedDate);
    }
    // Only outer ids reach this point; a missing view inside either include has already thrown
    // from the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
