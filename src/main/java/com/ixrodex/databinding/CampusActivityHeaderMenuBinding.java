/*
 * Wraps R.layout.campus_activity_header_menu, a FrameLayout holding one count TextView. inflate
 * inflates the layout detached, attaches it by hand when asked, and calls bind. bind requires the
 * count view and otherwise throws an exception naming its id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class CampusActivityHeaderMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView campusActivityHeaderMenuCount;

  private CampusActivityHeaderMenuBinding(@NonNull FrameLayout rootView,
      @NonNull TextView campusActivityHeaderMenuCount) {
    this.rootView = rootView;
    this.campusActivityHeaderMenuCount = campusActivityHeaderMenuCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusActivityHeaderMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusActivityHeaderMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the FrameLayout root, not parent. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.campus_activity_header_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusActivityHeaderMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView campusActivityHeaderMenuCount = rootView.findViewById(R.id.campus_activity_header_menu_count);
      if (campusActivityHeaderMenuCount == null) {
        id = R.id.campus_activity_header_menu_count;
        break missingId;
      }

      // The root cast happens only after the count view is found, so a wrong root type throws
      // ClassCastException here.
      return new CampusActivityHeaderMenuBinding((FrameLayout) rootView,
          campusActivityHeaderMenuCount);
    }
    // getResourceName turns the failing int id into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
