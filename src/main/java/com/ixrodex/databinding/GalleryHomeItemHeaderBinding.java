/*
 * Wraps the gallery_home_item_header layout, whose root is itself a TextView with no child views
 * to look up. inflate inflates the layout and hands it to bind, which only checks for null and
 * casts.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

import java.util.Objects;

public final class GalleryHomeItemHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private GalleryHomeItemHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHomeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the view is added to parent below only when asked, and a null
    // parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.gallery_home_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHomeItemHeaderBinding bind(@NonNull View rootView) {
    // With no children to find, only the root is checked, so a null root fails here with the
    // message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a TextView throws ClassCastException.
    return new GalleryHomeItemHeaderBinding((TextView) rootView);
  }
}
