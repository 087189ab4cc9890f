/*
 * Binds the selector fragment layout to eleven typed view fields. Its root is a SmartRefreshLayout
 * rather than a plain container. The fields are a keyword field, a close icon, a scroll container,
 * header, footer, region and search rows, a list, the selected-region label, a submit CButton and
 * another icon. The inflate overloads build the tree and pass it to bind, which does eleven
 * lookups in order and builds the instance only when all of them succeed. getRoot returns the
 * SmartRefreshLayout type itself, so callers need no cast to use it.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MecSelectorFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * SmartRefreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final EditText mapSearchKeywords;

  @NonNull
  public final ImageView mecMeetingsClose;

  @NonNull
  public final NestedScrollView mecSelectorContainer;

  @NonNull
  public final LinearLayout mecSelectorFooter;

  @NonNull
  public final LinearLayout mecSelectorHeader;

  @NonNull
  public final RecyclerView mecSelectorList;

  @NonNull
  public final LinearLayout mecSelectorRegions;

  @NonNull
  public final LinearLayout mecSelectorSearch;

  @NonNull
  public final TextView mecSelectorSelectedRegion;

  /**
   * CButton comes from the app's own widget package. The view under mec_selector_submit must be of
   * that class, or the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CButton mecSelectorSubmit;

  @NonNull
  public final ImageView slideMenuReleaseNotes;

  private MecSelectorFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull EditText mapSearchKeywords, @NonNull ImageView mecMeetingsClose,
      @NonNull NestedScrollView mecSelectorContainer, @NonNull LinearLayout mecSelectorFooter,
      @NonNull LinearLayout mecSelectorHeader, @NonNull RecyclerView mecSelectorList,
      @NonNull LinearLayout mecSelectorRegions, @NonNull LinearLayout mecSelectorSearch,
      @NonNull TextView mecSelectorSelectedRegion, @NonNull CButton mecSelectorSubmit,
      @NonNull ImageView slideMenuReleaseNotes) {
    this.rootView = rootView;
    this.mapSearchKeywords = mapSearchKeywords;
    this.mecMeetingsClose = mecMeetingsClose;
    this.mecSelectorContainer = mecSelectorContainer;
    this.mecSelectorFooter = mecSelectorFooter;
    this.mecSelectorHeader = mecSelectorHeader;
    this.mecSelectorList = mecSelectorList;
    this.mecSelectorRegions = mecSelectorRegions;
    this.mecSelectorSearch = mecSelectorSearch;
    this.mecSelectorSelectedRegion = mecSelectorSelectedRegion;
    this.mecSelectorSubmit = mecSelectorSubmit;
    this.slideMenuReleaseNotes = slideMenuReleaseNotes;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MecSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form whose result has no parent until the caller adds the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MecSelectorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mec_selector_fragment, parent, false);
    // Checked after inflating with attach set to false, so the returned binding wraps the new root
    // in both cases. A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MecSelectorFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Each lookup searches the whole subtree under rootView. A null result breaks to the throw
    // below, so when several views are missing only the first in this order, starting at
    // map_search_keywords, appears in the message.
    missingId: {
      id = R.id.map_search_keywords;
      EditText mapSearchKeywords = rootView.findViewById(id);
      if (mapSearchKeywords == null) {
        break missingId;
      }

      id = R.id.mec_meetings_close;
      ImageView mecMeetingsClose = rootView.findViewById(id);
      if (mecMeetingsClose == null) {
        break missingId;
      }

      id = R.id.mec_selector_container;
      NestedScrollView mecSelectorContainer = rootView.findViewById(id);
      if (mecSelectorContainer == null) {
        break missingId;
      }

      id = R.id.mec_selector_footer;
      LinearLayout mecSelectorFooter = rootView.findViewById(id);
      if (mecSelectorFooter == null) {
        break missingId;
      }

      id = R.id.mec_selector_header;
      LinearLayout mecSelectorHeader = rootView.findViewById(id);
      if (mecSelectorHeader == null) {
        break missingId;
      }

      id = R.id.mec_selector_list;
      RecyclerView mecSelectorList = rootView.findViewById(id);
      if (mecSelectorList == null) {
        break missingId;
      }

      id = R.id.mec_selector_regions;
      LinearLayout mecSelectorRegions = rootView.findViewById(id);
      if (mecSelectorRegions == null) {
        break missingId;
      }

      id = R.id.mec_selector_search;
      LinearLayout mecSelectorSearch = rootView.findViewById(id);
      if (mecSelectorSearch == null) {
        break missingId;
      }

      id = R.id.mec_selector_selected_region;
      TextView mecSelectorSelectedRegion = rootView.findViewById(id);
      if (mecSelectorSelectedRegion == null) {
        break missingId;
      }

      id = R.id.mec_selector_submit;
      CButton mecSelectorSubmit = rootView.findViewById(id);
      if (mecSelectorSubmit == null) {
        break missingId;
      }

      id = R.id.slide_menu_release_notes;
      ImageView slideMenuReleaseNotes = rootView.findViewById(id);
      if (slideMenuReleaseNotes == null) {
        break missingId;
      }

      // None of the lookups above checks the root's own class. A root that is not a
      // SmartRefreshLayout therefore fails with a ClassCastException only here, after all eleven
      // children were found.
      return new MecSelectorFragmentBinding((SmartRefreshLayout) rootView, mapSearchKeywords,
          mecMeetingsClose, mecSelectorContainer, mecSelectorFooter, mecSelectorHeader,
          mecSelectorList, mecSelectorRegions, mecSelectorSearch, mecSelectorSelectedRegion,
          mecSelectorSubmit, slideMenuReleaseNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the submit button is missing, the message ends with the resource name
    // of mec_selector_submit in package:id/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
