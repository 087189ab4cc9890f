/*
 * Binds the coolrefreshview_defaultheader layout: two ImageViews and a TextView under a
 * FrameLayout root. Both inflate overloads build the tree and hand it to bind, which fetches each
 * view by id, throws if any is absent, and only then constructs the binding with the root cast to
 * FrameLayout. The resulting fields are final, so one binding stays tied to one view tree.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class CoolrefreshviewDefaultheaderBinding implements ViewBinding {
  /**
   * bind casts the view it receives to FrameLayout, so only a tree whose top view is a FrameLayout
   * can be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coolrefreshDefaultheaderImageView;

  @NonNull
  public final ImageView coolrefreshDefaultheaderProgressImageView;

  @NonNull
  public final TextView coolrefreshDefaultheaderTextView;

  private CoolrefreshviewDefaultheaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView coolrefreshDefaultheaderImageView,
      @NonNull ImageView coolrefreshDefaultheaderProgressImageView,
      @NonNull TextView coolrefreshDefaultheaderTextView) {
    this.rootView = rootView;
    this.coolrefreshDefaultheaderImageView = coolrefreshDefaultheaderImageView;
    this.coolrefreshDefaultheaderProgressImageView = coolrefreshDefaultheaderProgressImageView;
    this.coolrefreshDefaultheaderTextView = coolrefreshDefaultheaderTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoolrefreshviewDefaultheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent means no parent-derived layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoolrefreshviewDefaultheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the FrameLayout itself; the parent, when non-null, only
    // contributes layout params.
    View root = inflater.inflate(R.layout.coolrefreshview_defaultheader, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoolrefreshviewDefaultheaderBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Lookup order is image, progress image, text; if both the progress image and the text are
    // missing, the reported name is the progress image's, because the block exits at the first
    // null.
    missingId: {
      id = R.id.coolrefresh_defaultheader_imageView;
      ImageView coolrefreshDefaultheaderImageView = rootView.findViewById(id);
      if (coolrefreshDefaultheaderImageView == null) {
        break missingId;
      }

      id = R.id.coolrefresh_defaultheader_progress_imageView;
      ImageView coolrefreshDefaultheaderProgressImageView = rootView.findViewById(id);
      if (coolrefreshDefaultheaderProgressImageView == null) {
        break missingId;
      }

      id = R.id.coolrefresh_defaultheader_textView;
      TextView coolrefreshDefaultheaderTextView = rootView.findViewById(id);
      if (coolrefreshDefaultheaderTextView == null) {
        break missingId;
      }

      return new CoolrefreshviewDefaultheaderBinding((FrameLayout) rootView,
          coolrefreshDefaultheaderImageView, coolrefreshDefaultheaderProgressImageView,
          coolrefreshDefaultheaderTextView);
    }
    // id still holds the failing lookup's id, converted here to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
