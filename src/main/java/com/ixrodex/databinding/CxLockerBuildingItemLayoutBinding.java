/*
 * Binds the cx_locker_building_item_layout: an ImageView and a TextView inside a
 * LinearLayoutCompat root. inflate builds the tree, adds it to a parent on request, and passes it
 * to bind, which looks up both children and throws naming the first missing one before the binding
 * is created.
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

public final class CxLockerBuildingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView tvImage;

  @NonNull
  public final TextView tvText;

  private CxLockerBuildingItemLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView tvImage, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvImage = tvImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerBuildingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerBuildingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the LinearLayoutCompat itself and any parent only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.cx_locker_building_item_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerBuildingItemLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // tv_image is checked before tv_text, so when both are absent the error names tv_image.
    missingId: {
      id = R.id.tv_image;
      ImageView tvImage = rootView.findViewById(id);
      if (tvImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only with both children found; casting the root to LinearLayoutCompat throws
      // ClassCastException for any other root type.
      return new CxLockerBuildingItemLayoutBinding((LinearLayoutCompat) rootView, tvImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
