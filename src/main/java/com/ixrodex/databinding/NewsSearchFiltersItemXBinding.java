/*
 * Binds the two views of the news_search_filters_item_x layout, a checkbox and a name label under
 * a LinearLayout root. Both inflate overloads inflate the layout and pass the root to bind. bind
 * either returns a complete binding or throws, naming the first id it could not find.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsSearchFiltersItemXBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox tvCheckbox;

  @NonNull
  public final TextView tvName;

  private NewsSearchFiltersItemXBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox tvCheckbox, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvCheckbox = tvCheckbox;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSearchFiltersItemXBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is detached and has no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSearchFiltersItemXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout attributes apply while keeping the
    // returned view as the root itself.
    View root = inflater.inflate(R.layout.news_search_filters_item_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSearchFiltersItemXBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The checkbox is looked up before the name, so if both are missing, only tv_checkbox
      // appears in the error.
      id = R.id.tv_checkbox;
      CheckBox tvCheckbox = (CheckBox) rootView.findViewById(id);
      if (tvCheckbox == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting the root requires the layout to start with a LinearLayout; otherwise
      // ClassCastException is thrown.
      return new NewsSearchFiltersItemXBinding((LinearLayout) rootView, tvCheckbox, tvName);
    }
    // Reached only by a break, and id then holds the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
