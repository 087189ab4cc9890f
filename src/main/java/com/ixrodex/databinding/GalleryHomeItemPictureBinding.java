/*
 * Holds the root ConstraintLayout of gallery_home_item_picture together with its check box and
 * image. inflate inflates the layout, optionally adds it to the parent, then calls bind, which
 * looks up both children by ID and throws if either is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class GalleryHomeItemPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final ImageView itemImage;

  private GalleryHomeItemPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemCheckBox, @NonNull ImageView itemImage) {
    this.rootView = rootView;
    this.itemCheckBox = itemCheckBox;
    this.itemImage = itemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHomeItemPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHomeItemPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_home_item_picture, parent, false);
    // Attaching happens here rather than in the inflater; attachToParent true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHomeItemPictureBinding bind(@NonNull View rootView) {
    int id;
    // The check box is looked up before the image, so when both are missing the error names
    // item_check_box.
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

      // Casting the root to ConstraintLayout assumes the layout's top element is one; otherwise
      // ClassCastException.
      return new GalleryHomeItemPictureBinding((ConstraintLayout) rootView, itemCheckBox, itemImage);
    }
    // id still holds the ID whose lookup returned null, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
