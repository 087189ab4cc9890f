/*
 * Binds the mr_map_activity layout, a LinearLayout root, to a NoScrollViewPager with id container
 * and a TitleBar. The inflate overloads create the tree and pass it to bind. Bind looks up both
 * views by id and either builds the binding or throws a NullPointerException naming the missing
 * id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.NoScrollViewPager;
import com.melvetix.widget.title.TitleBar;

public final class MrMapActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoScrollViewPager container;

  @NonNull
  public final TitleBar mrMapActivityTitleBar;

  private MrMapActivityBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager container, @NonNull TitleBar mrMapActivityTitleBar) {
    this.rootView = rootView;
    this.container = container;
    this.mrMapActivityTitleBar = mrMapActivityTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left detached and without
    // container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mr_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrMapActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      // Checked first, so if both views are absent the error names container rather than the title
      // bar.
      id = R.id.container;
      NoScrollViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.mr_map_activity_title_bar;
      TitleBar mrMapActivityTitleBar = rootView.findViewById(id);
      if (mrMapActivityTitleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root must be a LinearLayout or this cast
      // throws.
      return new MrMapActivityBinding((LinearLayout) rootView, container, mrMapActivityTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
