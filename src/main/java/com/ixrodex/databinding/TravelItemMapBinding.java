/*
 * Binds the travel_item_map layout, a ConstraintLayout root with three text views for an address,
 * extra address text and a title. bind looks them up in that order and throws a
 * NullPointerException with the first missing view's resource name. The inflate overloads inflate
 * the layout and pass it to bind.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class TravelItemMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView p0Address;

  @NonNull
  public final TextView p0AddressMore;

  @NonNull
  public final TextView p0Title;

  private TravelItemMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView p0Address,
      @NonNull TextView p0AddressMore, @NonNull TextView p0Title) {
    this.rootView = rootView;
    this.p0Address = p0Address;
    this.p0AddressMore = p0AddressMore;
    this.p0Title = p0Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.travel_item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemMapBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID of the lookup in progress, so a break lands on the error path with the right
    // name.
    missingId: {
      id = R.id.p0_address;
      TextView p0Address = rootView.findViewById(id);
      if (p0Address == null) {
        break missingId;
      }

      id = R.id.p0_address_more;
      TextView p0AddressMore = rootView.findViewById(id);
      if (p0AddressMore == null) {
        break missingId;
      }

      id = R.id.p0_title;
      TextView p0Title = rootView.findViewById(id);
      if (p0Title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new TravelItemMapBinding((ConstraintLayout) rootView, p0Address, p0AddressMore,
          p0Title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
