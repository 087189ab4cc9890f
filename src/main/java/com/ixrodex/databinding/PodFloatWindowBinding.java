/*
 * Keeps typed references to the views of the pod_float_window layout: a content FrameLayout, a
 * content wrapper, and close-window and zoom images. inflate builds the tree, and bind resolves
 * each child by id. bind throws NullPointerException naming the first id not found. fixLayout is
 * the root RelativeLayout itself, so it and getRoot refer to one object.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PodFloatWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentBody;

  @NonNull
  public final RelativeLayout contentWrap;

  @NonNull
  public final RelativeLayout fixLayout;

  @NonNull
  public final ImageView ivCloseWindow;

  @NonNull
  public final ImageView ivZoomBtn;

  private PodFloatWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentBody, @NonNull RelativeLayout contentWrap,
      @NonNull RelativeLayout fixLayout, @NonNull ImageView ivCloseWindow,
      @NonNull ImageView ivZoomBtn) {
    this.rootView = rootView;
    this.contentBody = contentBody;
    this.contentWrap = contentWrap;
    this.fixLayout = fixLayout;
    this.ivCloseWindow = ivCloseWindow;
    this.ivZoomBtn = ivZoomBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodFloatWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodFloatWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here, and a non-null parent only supplies the root's
    // layout params. attachToParent must not be true when parent is null.
    View root = inflater.inflate(R.layout.pod_float_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodFloatWindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks to the shared error path below, with id still holding the id that
    // failed.
    missingId: {
      id = R.id.content_body;
      FrameLayout contentBody = rootView.findViewById(id);
      if (contentBody == null) {
        break missingId;
      }

      id = R.id.content_wrap;
      RelativeLayout contentWrap = rootView.findViewById(id);
      if (contentWrap == null) {
        break missingId;
      }

      // The root needs no lookup, so there is no null check here. If the root is not a
      // RelativeLayout, this cast and the one in the constructor call throw ClassCastException.
      RelativeLayout fixLayout = (RelativeLayout) rootView;

      id = R.id.iv_close_window;
      ImageView ivCloseWindow = rootView.findViewById(id);
      if (ivCloseWindow == null) {
        break missingId;
      }

      id = R.id.iv_zoom_btn;
      ImageView ivZoomBtn = rootView.findViewById(id);
      if (ivZoomBtn == null) {
        break missingId;
      }

      return new PodFloatWindowBinding((RelativeLayout) rootView, contentBody, contentWrap,
          fixLayout, ivCloseWindow, ivZoomBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
