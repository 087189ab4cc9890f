/*
 * Binds the mr_map_search_fragment layout, a LinearLayout root, to an EditText, two RecyclerViews,
 * a SmartRefreshLayout and a CButton found by id. inflate creates the tree and passes it to bind,
 * which resolves the five children in a fixed order. Bind stops at the first missing child and
 * throws a NullPointerException with that id's resource name; it builds the binding only when all
 * five are present. The public final fields are set once in the constructor and never reassigned.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MrMapSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText mapSearchKeywords;

  @NonNull
  public final RecyclerView mapSearchList;

  @NonNull
  public final SmartRefreshLayout mapSearchListRefresh;

  @NonNull
  public final RecyclerView mapSearchSelector;

  @NonNull
  public final CButton mapSearchToMap;

  /**
   * Private, so each instance comes from bind with all five views already checked for null.
   */
  private MrMapSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText mapSearchKeywords, @NonNull RecyclerView mapSearchList,
      @NonNull SmartRefreshLayout mapSearchListRefresh, @NonNull RecyclerView mapSearchSelector,
      @NonNull CButton mapSearchToMap) {
    this.rootView = rootView;
    this.mapSearchKeywords = mapSearchKeywords;
    this.mapSearchList = mapSearchList;
    this.mapSearchListRefresh = mapSearchListRefresh;
    this.mapSearchSelector = mapSearchSelector;
    this.mapSearchToMap = mapSearchToMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrMapSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrMapSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the new root. The caller's flag is applied by
    // addView, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.mr_map_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrMapSearchFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.map_search_keywords;
      EditText mapSearchKeywords = rootView.findViewById(id);
      if (mapSearchKeywords == null) {
        break missingId;
      }

      id = R.id.map_search_list;
      RecyclerView mapSearchList = rootView.findViewById(id);
      if (mapSearchList == null) {
        break missingId;
      }

      id = R.id.map_search_list_refresh;
      SmartRefreshLayout mapSearchListRefresh = rootView.findViewById(id);
      if (mapSearchListRefresh == null) {
        break missingId;
      }

      // The lookup itself does not check the view's class. findViewById's generic result is cast
      // at the assignment, so a view of another class under this id throws ClassCastException
      // here.
      id = R.id.map_search_selector;
      RecyclerView mapSearchSelector = rootView.findViewById(id);
      if (mapSearchSelector == null) {
        break missingId;
      }

      id = R.id.map_search_to_map;
      CButton mapSearchToMap = rootView.findViewById(id);
      if (mapSearchToMap == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new MrMapSearchFragmentBinding((LinearLayout) rootView, mapSearchKeywords,
          mapSearchList, mapSearchListRefresh, mapSearchSelector, mapSearchToMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
