/*
 * Binds the crop_image_activity layout: a cancel Button, a done Button and a CropView under a
 * FrameLayout root. The inflate overloads produce the tree and optionally add it to a parent
 * before calling bind, which checks all three ids and throws naming the first missing one.
 * Construction happens only after every lookup succeeds.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.oginotihiro.cropview.CropView;

public final class CropImageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final Button done;

  @NonNull
  public final CropView snipView;

  private CropImageActivityBinding(@NonNull FrameLayout rootView, @NonNull Button cancel,
      @NonNull Button done, @NonNull CropView snipView) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.done = done;
    this.snipView = snipView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the FrameLayout itself; the parent only supplies layout
    // params, and a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.crop_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropImageActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Checked in the order cancel, done, snip_view; id is left at the first absent one when the
    // block is exited.
    missingId: {
      id = R.id.cancel;
      Button cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.done;
      Button done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.snip_view;
      CropView snipView = rootView.findViewById(id);
      if (snipView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind rejects a tree with any other top view with a
      // ClassCastException.
      return new CropImageActivityBinding((FrameLayout) rootView, cancel, done, snipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
