/*
 * Binds the page_travel_map layout to a holder of seven required child views under a
 * NestedScrollView root. Both inflate overloads delegate to bind, which checks the children in a
 * fixed order and throws a NullPointerException naming the first one that is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PageTravelMapBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView btnMap;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView imgMap;

  @NonNull
  public final TextView lbPhone;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  /**
   * Reached only from bind, after all seven lookups returned views.
   */
  private PageTravelMapBinding(@NonNull NestedScrollView rootView, @NonNull TextView address,
      @NonNull ImageView btnMap, @NonNull TextView detail, @NonNull ImageView imgMap,
      @NonNull TextView lbPhone, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.address = address;
    this.btnMap = btnMap;
    this.detail = detail;
    this.imgMap = imgMap;
    this.lbPhone = lbPhone;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTravelMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTravelMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is handled just below, so the returned root is
    // always the inflated layout itself.
    View root = inflater.inflate(R.layout.page_travel_map, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTravelMapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order; if both address and phone are absent, only address is
    // reported, since the first failure breaks out.
    missingId: {
      id = R.id.address;
      // findViewById searches the root and its descendants, and the result type is inferred from
      // the variable, so a view of another class under this id fails with ClassCastException.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.btn_map;
      ImageView btnMap = rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = rootView.findViewById(id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.img_map;
      ImageView imgMap = rootView.findViewById(id);
      if (imgMap == null) {
        break missingId;
      }

      id = R.id.lb_phone;
      TextView lbPhone = rootView.findViewById(id);
      if (lbPhone == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // Root is cast to NestedScrollView; a layout with a different root fails here.
      return new PageTravelMapBinding((NestedScrollView) rootView, address, btnMap, detail, imgMap,
          lbPhone, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
