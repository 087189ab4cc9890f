/*
 * Holds the views of the news_search_popup layout: an EditText for the search input and a
 * FilterRecyclerView list, under a LinearLayout root. Inflation and binding work as in the other
 * bindings. Both inflate overloads delegate to bind, which checks each id in turn and throws a
 * NullPointerException carrying the resource name of the first missing view.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.news.ui.search.FilterRecyclerView;

public final class NewsSearchPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterRecyclerView filterList;

  @NonNull
  public final EditText searchInput;

  private NewsSearchPopupBinding(@NonNull LinearLayout rootView,
      @NonNull FilterRecyclerView filterList, @NonNull EditText searchInput) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.searchInput = searchInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSearchPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached, and attachToParent is false, so parent is
    // never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSearchPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflater returns the root view; adding it to parent happens
    // in the next step only on request.
    View root = inflater.inflate(R.layout.news_search_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSearchPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.filter_list;
      // The cast needs the layout to declare this exact FilterRecyclerView class at filter_list; a
      // plain RecyclerView there would fail with ClassCastException.
      FilterRecyclerView filterList = (FilterRecyclerView) rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) rootView.findViewById(id);
      if (searchInput == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after both lookups succeed.
      return new NewsSearchPopupBinding((LinearLayout) rootView, filterList, searchInput);
    }
    // getResourceName expects a valid id, which id always holds here because it is set before each
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
