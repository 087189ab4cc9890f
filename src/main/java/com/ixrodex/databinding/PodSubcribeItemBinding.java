/*
 * Keeps a typed reference to the single ImageView of the pod_subcribe_item layout, under a
 * ConstraintLayout root. inflate builds the tree, and bind finds the image by id, throwing
 * NullPointerException that names it if it is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PodSubcribeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView podPic;

  private PodSubcribeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView podPic) {
    this.rootView = rootView;
    this.podPic = podPic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodSubcribeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodSubcribeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pod_subcribe_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodSubcribeItemBinding bind(@NonNull View rootView) {
    // With only one view to find, a plain if does the check. A failure message reads like Missing
    // required view with ID: package:id/pod_pic.
    int id = R.id.pod_pic;
    ImageView podPic = rootView.findViewById(id);
    if (podPic == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new PodSubcribeItemBinding((ConstraintLayout) rootView, podPic);
  }
}
