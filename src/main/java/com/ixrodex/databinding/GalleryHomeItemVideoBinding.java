/*
 * Holds the root ConstraintLayout of gallery_home_item_video together with its check box, image
 * and a time TextView. Views come either from inflate, which inflates, optionally attaches and
 * then binds, or from bind called directly on an existing view. bind resolves the three children
 * in a fixed order and constructs the object only when all three are present.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class GalleryHomeItemVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView time;

  private GalleryHomeItemVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCheckBox, @NonNull ImageView itemImage, @NonNull TextView time) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.itemImage = itemImage;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHomeItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the layout resource are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHomeItemVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_home_item_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHomeItemVideoBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup exits the block with id set to that view's ID. For example, a layout
    // lacking only R.id.time passes the first two checks and reports time.
    missingId: {
      id = R.id.item_check_box;
      CheckBox itemCheckBox = (CheckBox) rootView.findViewById(id);
      if (itemCheckBox == null) {
        break missingId;
      }

      id = R.id.item_image;
      ImageView itemImage = (ImageView) rootView.findViewById(id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // the top element is not a ConstraintLayout.
      return new GalleryHomeItemVideoBinding((ConstraintLayout) rootView, itemCheckBox, itemImage,
          time);
    }
    // Converts the failing int ID to its resource name so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
