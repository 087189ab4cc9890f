/*
 * Binds news_footer_vertical_item, a LinearLayout whose only bound child is a ProgressBar.
 * Inflating routes through bind, which throws a NullPointerException naming the loading id if that
 * view is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsFooterVerticalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  private NewsFooterVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFooterVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFooterVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then attached on request. A null parent with attachToParent true fails
    // at addView.
    View root = inflater.inflate(R.layout.news_footer_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFooterVerticalItemBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // loading
    id = R.id.loading;
    // A view under loading that is not a ProgressBar throws ClassCastException here, before the
    // null check is reached.
    ProgressBar loading = (ProgressBar) rootView.findViewById(id);
    if (loading == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires the layout's top view to be a LinearLayout.
    return new NewsFooterVerticalItemBinding((LinearLayout) rootView, loading);
  }
}
