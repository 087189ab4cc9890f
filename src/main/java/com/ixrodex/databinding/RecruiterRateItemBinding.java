/*
 * Inflates the recruiter_rate_item layout, or wraps an existing copy, and exposes its LinearLayout
 * root with two TextViews. inflate passes the root to bind, which requires both views and throws
 * naming the first missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class RecruiterRateItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ratingName;

  @NonNull
  public final TextView ratingName1;

  private RecruiterRateItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ratingName,
      @NonNull TextView ratingName1) {
    this.rootView = rootView;
    this.ratingName = ratingName;
    this.ratingName1 = ratingName1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruiterRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruiterRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. A true attachToParent adds it afterwards and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recruiter_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruiterRateItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rating_name;
      TextView ratingName = rootView.findViewById(id);
      if (ratingName == null) {
        break missingId;
      }

      // The id rating_name_1 becomes the field ratingName1. It is checked only after rating_name
      // was found, so if both are missing, rating_name is reported.
      id = R.id.rating_name_1;
      TextView ratingName1 = rootView.findViewById(id);
      if (ratingName1 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to succeed.
      return new RecruiterRateItemBinding((LinearLayout) rootView, ratingName, ratingName1);
    }
    // getResourceName turns the stored int id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
