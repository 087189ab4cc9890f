/*
 * Binds the mr_google_map_search_fragment layout, a LinearLayout root, to an EditText, a
 * RecyclerView, a SmartRefreshLayout and an inner LinearLayout found by id. Both inflate overloads
 * end in bind, which checks the four lookups in order and builds the binding only after all of
 * them succeed. Otherwise it throws with the resource name of the first missing id. Callers can
 * use the public final fields with no further null checks, because bind never creates a binding
 * with any of them absent.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MrGoogleMapSearchFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText googleMapSearchKeywords;

  @NonNull
  public final RecyclerView googleMapSearchList;

  @NonNull
  public final SmartRefreshLayout googleMapSearchListRefresh;

  @NonNull
  public final LinearLayout googleMapSearchMap;

  private MrGoogleMapSearchFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText googleMapSearchKeywords, @NonNull RecyclerView googleMapSearchList,
      @NonNull SmartRefreshLayout googleMapSearchListRefresh,
      @NonNull LinearLayout googleMapSearchMap) {
    this.rootView = rootView;
    this.googleMapSearchKeywords = googleMapSearchKeywords;
    this.googleMapSearchList = googleMapSearchList;
    this.googleMapSearchListRefresh = googleMapSearchListRefresh;
    this.googleMapSearchMap = googleMapSearchMap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrGoogleMapSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrGoogleMapSearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the result is the inflated root. The parent only lends
    // LayoutParams, and the flag is applied afterwards by addView.
    View root = inflater.inflate(R.layout.mr_google_map_search_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrGoogleMapSearchFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.google_map_search_keywords;
      EditText googleMapSearchKeywords = rootView.findViewById(id);
      if (googleMapSearchKeywords == null) {
        break missingId;
      }

      id = R.id.google_map_search_list;
      RecyclerView googleMapSearchList = rootView.findViewById(id);
      if (googleMapSearchList == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so this view need not be a direct child of the
      // root. The same holds for the other lookups.
      id = R.id.google_map_search_list_refresh;
      SmartRefreshLayout googleMapSearchListRefresh = rootView.findViewById(id);
      if (googleMapSearchListRefresh == null) {
        break missingId;
      }

      id = R.id.google_map_search_map;
      LinearLayout googleMapSearchMap = rootView.findViewById(id);
      if (googleMapSearchMap == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even when all four children were found.
      return new MrGoogleMapSearchFragmentBinding((LinearLayout) rootView, googleMapSearchKeywords,
          googleMapSearchList, googleMapSearchListRefresh, googleMapSearchMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
