/*
 * Inflates the poll_fragment layout, or wraps an existing copy, and exposes its SmartRefreshLayout
 * root with two header TextViews, the NestedRecyclerView of items, the submit CButton and the
 * PieChart. Each inflate call ends in bind. bind checks the five views in declaration order and
 * either constructs the binding or throws with the name of the first missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.NestedRecyclerView;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PollFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView pollHeaderDescription;

  @NonNull
  public final TextView pollHeaderTitle;

  @NonNull
  public final NestedRecyclerView pollItemsContainer;

  @NonNull
  public final CButton pollItemsSubmit;

  @NonNull
  public final PieChart pollPieChart;

  private PollFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView pollHeaderDescription, @NonNull TextView pollHeaderTitle,
      @NonNull NestedRecyclerView pollItemsContainer, @NonNull CButton pollItemsSubmit,
      @NonNull PieChart pollPieChart) {
    this.rootView = rootView;
    this.pollHeaderDescription = pollHeaderDescription;
    this.pollHeaderTitle = pollHeaderTitle;
    this.pollItemsContainer = pollItemsContainer;
    this.pollItemsSubmit = pollItemsSubmit;
    this.pollPieChart = pollPieChart;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PollFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PollFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the parent contributes only layout parameters.
    // attachToParent then decides whether the root is added, and parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.poll_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PollFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so a break out of this block leaves it pointing at the
    // first view not found.
    missingId: {
      id = R.id.poll_header_description;
      TextView pollHeaderDescription = rootView.findViewById(id);
      if (pollHeaderDescription == null) {
        break missingId;
      }

      id = R.id.poll_header_title;
      TextView pollHeaderTitle = rootView.findViewById(id);
      if (pollHeaderTitle == null) {
        break missingId;
      }

      id = R.id.poll_items_container;
      // The assignment casts the found view, so the element at poll_items_container has to be a
      // NestedRecyclerView or a subclass of it, otherwise ClassCastException is thrown.
      NestedRecyclerView pollItemsContainer = rootView.findViewById(id);
      if (pollItemsContainer == null) {
        break missingId;
      }

      id = R.id.poll_items_submit;
      CButton pollItemsSubmit = rootView.findViewById(id);
      if (pollItemsSubmit == null) {
        break missingId;
      }

      id = R.id.poll_pie_chart;
      PieChart pollPieChart = rootView.findViewById(id);
      if (pollPieChart == null) {
        break missingId;
      }

      // The layout's root must itself be the SmartRefreshLayout, since rootView is cast to it here
      // and also returned by getRoot.
      return new PollFragmentBinding((SmartRefreshLayout) rootView, pollHeaderDescription,
          pollHeaderTitle, pollItemsContainer, pollItemsSubmit, pollPieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
