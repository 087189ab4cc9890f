/*
 * Binds one row layout, R.layout.space_feedback_selector_item, whose LinearLayout root holds two
 * TextViews with IDs name1 and name2; bind looks both up and throws if either is absent.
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

public final class SpaceFeedbackSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name2;

  private SpaceFeedbackSelectorItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name1,
      @NonNull TextView name2) {
    this.rootView = rootView;
    this.name1 = name1;
    this.name2 = name2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the row's layout attributes are not turned into LayoutParams; passing the
   * container to the three-argument form with attachToParent false keeps them while leaving
   * attachment to the caller.
   */
  @NonNull
  public static SpaceFeedbackSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceFeedbackSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.space_feedback_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpaceFeedbackSelectorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name2;
      TextView name2 = rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; throws ClassCastException if rootView is not
      // itself a LinearLayout.
      return new SpaceFeedbackSelectorItemBinding((LinearLayout) rootView, name1, name2);
    }
    // Example: a row with name1 but no name2 leaves the block with id equal to R.id.name2, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
