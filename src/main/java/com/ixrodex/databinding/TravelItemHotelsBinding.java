/*
 * Binds the travel_item_hotels layout: a LinearLayout root with four text views for address,
 * detail, name and phone. bind finds them in that order, and any absent one stops the lookup and
 * throws a NullPointerException naming its resource. inflate only produces the view and optionally
 * adds it to a parent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class TravelItemHotelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView p1Address;

  @NonNull
  public final TextView p1Detail;

  @NonNull
  public final TextView p1Name;

  @NonNull
  public final TextView p1Phone;

  private TravelItemHotelsBinding(@NonNull LinearLayout rootView, @NonNull TextView p1Address,
      @NonNull TextView p1Detail, @NonNull TextView p1Name, @NonNull TextView p1Phone) {
    this.rootView = rootView;
    this.p1Address = p1Address;
    this.p1Detail = p1Detail;
    this.p1Name = p1Name;
    this.p1Phone = p1Phone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItemHotelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItemHotelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps the parent-derived layout params
    // while letting attachToParent decide attachment; a null parent with true throws at addView.
    View root = inflater.inflate(R.layout.travel_item_hotels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItemHotelsBinding bind(@NonNull View rootView) {
    int id;
    // Each break exits this block with id still set to the lookup that failed, which the error
    // path below reads.
    missingId: {
      id = R.id.p1_address;
      TextView p1Address = rootView.findViewById(id);
      if (p1Address == null) {
        break missingId;
      }

      id = R.id.p1_detail;
      TextView p1Detail = rootView.findViewById(id);
      if (p1Detail == null) {
        break missingId;
      }

      id = R.id.p1_name;
      TextView p1Name = rootView.findViewById(id);
      if (p1Name == null) {
        break missingId;
      }

      id = R.id.p1_phone;
      TextView p1Phone = rootView.findViewById(id);
      if (p1Phone == null) {
        break missingId;
      }

      // All four views were found; a root that is not a LinearLayout throws ClassCastException at
      // this cast.
      return new TravelItemHotelsBinding((LinearLayout) rootView, p1Address, p1Detail, p1Name,
          p1Phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
