/*
 * Binds the stream_tab_vertical_item layout: a LinearLayout root with a progress bar, a tab icon
 * and a tab name label. bind resolves the three children in that order and reports the first
 * missing one by resource name. The inflate overloads only produce a view for bind to process.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class StreamTabVerticalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView tabIcon;

  @NonNull
  public final TextView tvTabName;

  private StreamTabVerticalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loading, @NonNull ImageView tabIcon, @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.loading = loading;
    this.tabIcon = tabIcon;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamTabVerticalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamTabVerticalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.stream_tab_vertical_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamTabVerticalItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early on the first null lookup, skipping the constructor and
    // falling through to the error path with id still set to that lookup's ID.
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tab_icon;
      ImageView tabIcon = rootView.findViewById(id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      return new StreamTabVerticalItemBinding((LinearLayout) rootView, loading, tabIcon,
          tvTabName);
    }
    // Only reached via break; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
