/*
 * Binds the cx_locker_item_detail layout: a CButton, an ImageView, two LinearLayoutCompat
 * containers and two TextView instances under a LinearLayoutCompat root. Callers get an instance
 * from inflate, which creates the views and forwards the root to bind, or they call bind directly
 * on a tree they already have. bind resolves the six children in sequence and builds the instance
 * only after all are found. Holding a reference therefore means every field points at a view from
 * that one tree.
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

public final class CxLockerItemDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CButton btnBookedLocker;

  @NonNull
  public final ImageView imgBooked;

  @NonNull
  public final LinearLayoutCompat layoutStateBooked;

  @NonNull
  public final LinearLayoutCompat layoutStateDesc;

  @NonNull
  public final TextView tvBookedDesc;

  @NonNull
  public final TextView tvDesc;

  private CxLockerItemDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull CButton btnBookedLocker, @NonNull ImageView imgBooked,
      @NonNull LinearLayoutCompat layoutStateBooked, @NonNull LinearLayoutCompat layoutStateDesc,
      @NonNull TextView tvBookedDesc, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnBookedLocker = btnBookedLocker;
    this.imgBooked = imgBooked;
    this.layoutStateBooked = layoutStateBooked;
    this.layoutStateDesc = layoutStateDesc;
    this.tvBookedDesc = tvBookedDesc;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cx_locker_item_detail, parent, false);
    // The inflater was told not to attach, so this is the only place the root joins parent. The
    // returned binding still wraps root, not parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerItemDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // findViewById searches rootView and all of its descendants, so a matching id anywhere in the
    // tree satisfies a lookup. The first id that yields null is the one reported.
    missingId: {
      id = R.id.btn_booked_locker;
      CButton btnBookedLocker = (CButton) rootView.findViewById(id);
      if (btnBookedLocker == null) {
        break missingId;
      }

      id = R.id.img_booked;
      ImageView imgBooked = (ImageView) rootView.findViewById(id);
      if (imgBooked == null) {
        break missingId;
      }

      id = R.id.layout_state_booked;
      LinearLayoutCompat layoutStateBooked = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutStateBooked == null) {
        break missingId;
      }

      id = R.id.layout_state_desc;
      LinearLayoutCompat layoutStateDesc = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutStateDesc == null) {
        break missingId;
      }

      id = R.id.tv_booked_desc;
      TextView tvBookedDesc = (TextView) rootView.findViewById(id);
      if (tvBookedDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView) rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type is detected.
      return new CxLockerItemDetailBinding((LinearLayoutCompat) rootView, btnBookedLocker, imgBooked,
          layoutStateBooked, layoutStateDesc, tvBookedDesc, tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
