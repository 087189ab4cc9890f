/*
 * Collects the search window's views behind one binding with a LinearLayout root. These are a
 * clear button, a text field, a list inside a SmartRefreshLayout, a plain view and the search bar
 * layout. Callers either inflate the layout or bind an existing view, then wire listeners and
 * adapters through the public fields. getRoot returns the LinearLayout that the caller places on
 * screen.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MecSearchWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView mecSearchContainer;

  @NonNull
  public final SmartRefreshLayout mecSearchContainerParent;

  /**
   * Typed only as View, so bind accepts any view class under this ID, and widget-specific methods
   * need a cast.
   */
  @NonNull
  public final View touchOutside;

  @NonNull
  public final LinearLayout universalSearchBar;

  private MecSearchWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearText, @NonNull EditText editSearch,
      @NonNull RecyclerView mecSearchContainer,
      @NonNull SmartRefreshLayout mecSearchContainerParent, @NonNull View touchOutside,
      @NonNull LinearLayout universalSearchBar) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.editSearch = editSearch;
    this.mecSearchContainer = mecSearchContainer;
    this.mecSearchContainerParent = mecSearchContainerParent;
    this.touchOutside = touchOutside;
    this.universalSearchBar = universalSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MecSearchWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MecSearchWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but the inflater does not attach the root. When
    // attaching, inflate would return the parent rather than the new root, so attaching separately
    // keeps bind working on the new root.
    View root = inflater.inflate(R.layout.mec_search_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MecSearchWindowBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_clear_text;
      ImageView btnClearText = rootView.findViewById(id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.mec_search_container;
      RecyclerView mecSearchContainer = rootView.findViewById(id);
      if (mecSearchContainer == null) {
        break missingId;
      }

      id = R.id.mec_search_container_parent;
      // If the layout declares a different class under this ID, assigning findViewById's generic
      // result throws a ClassCastException here rather than yielding null.
      SmartRefreshLayout mecSearchContainerParent = rootView.findViewById(id);
      if (mecSearchContainerParent == null) {
        break missingId;
      }

      id = R.id.touch_outside;
      View touchOutside = rootView.findViewById(id);
      if (touchOutside == null) {
        break missingId;
      }

      id = R.id.universal_search_bar;
      LinearLayout universalSearchBar = rootView.findViewById(id);
      if (universalSearchBar == null) {
        break missingId;
      }

      // All six lookups succeeded. The binding keeps the same view instances, so changes made
      // through its fields act on the live tree.
      return new MecSearchWindowBinding((LinearLayout) rootView, btnClearText, editSearch,
          mecSearchContainer, mecSearchContainerParent, touchOutside, universalSearchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
