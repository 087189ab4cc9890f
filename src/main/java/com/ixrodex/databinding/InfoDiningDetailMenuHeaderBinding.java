/*
 * Binds the menu header of the dining detail screen, made of a LinearLayout root with a name text,
 * a photo and two Guideline views. The inflate methods create the header detached and then call
 * bind, which looks up the four children in a fixed order. bind returns a complete binding or
 * throws naming the first id that is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

/**
 * All four public fields are resolved once in bind and are final, so they keep pointing at the
 * views of the tree they were bound from.
 */
public final class InfoDiningDetailMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoDiningMenuHeaderName;

  @NonNull
  public final ImageView infoDiningMenuHeaderPhoto;

  @NonNull
  public final Guideline infoDiningMenuHeaderPhotoMaskBottomLine;

  @NonNull
  public final Guideline infoDiningMenuHeaderPhotoMaskTopLine;

  private InfoDiningDetailMenuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView infoDiningMenuHeaderName, @NonNull ImageView infoDiningMenuHeaderPhoto,
      @NonNull Guideline infoDiningMenuHeaderPhotoMaskBottomLine,
      @NonNull Guideline infoDiningMenuHeaderPhotoMaskTopLine) {
    this.rootView = rootView;
    this.infoDiningMenuHeaderName = infoDiningMenuHeaderName;
    this.infoDiningMenuHeaderPhoto = infoDiningMenuHeaderPhoto;
    this.infoDiningMenuHeaderPhotoMaskBottomLine = infoDiningMenuHeaderPhotoMaskBottomLine;
    this.infoDiningMenuHeaderPhotoMaskTopLine = infoDiningMenuHeaderPhotoMaskTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDiningDetailMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDiningDetailMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout params. Attaching happens afterwards and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.info_dining_detail_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDiningDetailMenuHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. The
    // code after the block depends on that value.
    missingId: {
      id = R.id.info_dining_menu_header_name;
      TextView infoDiningMenuHeaderName = rootView.findViewById(id);
      if (infoDiningMenuHeaderName == null) {
        break missingId;
      }

      id = R.id.info_dining_menu_header_photo;
      ImageView infoDiningMenuHeaderPhoto = rootView.findViewById(id);
      if (infoDiningMenuHeaderPhoto == null) {
        break missingId;
      }

      // The two Guideline views are checked just like visible views, so a layout without them also
      // fails binding.
      id = R.id.info_dining_menu_header_photo_mask_bottom_line;
      Guideline infoDiningMenuHeaderPhotoMaskBottomLine = rootView.findViewById(id);
      if (infoDiningMenuHeaderPhotoMaskBottomLine == null) {
        break missingId;
      }

      id = R.id.info_dining_menu_header_photo_mask_top_line;
      Guideline infoDiningMenuHeaderPhotoMaskTopLine = rootView.findViewById(id);
      if (infoDiningMenuHeaderPhotoMaskTopLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws after all four lookups have
      // succeeded.
      return new InfoDiningDetailMenuHeaderBinding((LinearLayout) rootView,
          infoDiningMenuHeaderName, infoDiningMenuHeaderPhoto,
          infoDiningMenuHeaderPhotoMaskBottomLine, infoDiningMenuHeaderPhotoMaskTopLine);
    }
    // getResourceName resolves the id against the view's resources, so the message names the
    // missing guideline or view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
