/*
 * Wraps the spaces_booked_fragment layout, whose root is a SmartRefreshLayout holding a ViewPager,
 * a FixedTabLayout, a TabLayout and two TextViews. inflate creates the tree and bind fills the
 * fields, checking five child ids in order and throwing on the first one that is absent. The
 * refresh field is not looked up: it is the root itself, so getRoot and spacesCalendarRefresh
 * return the same object.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixrodex.R;
import com.ixrodex.spaces.widget.FixedTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SpacesBookedFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ViewPager spacesBookedContainer;

  @NonNull
  public final TextView spacesBookedDate;

  @NonNull
  public final FixedTabLayout spacesBookedDateSelector;

  @NonNull
  public final TextView spacesBookedDay;

  @NonNull
  public final TabLayout spacesBookedSelector;

  /**
   * Points to the same SmartRefreshLayout as rootView, not to a child view.
   */
  @NonNull
  public final SmartRefreshLayout spacesCalendarRefresh;

  private SpacesBookedFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ViewPager spacesBookedContainer, @NonNull TextView spacesBookedDate,
      @NonNull FixedTabLayout spacesBookedDateSelector, @NonNull TextView spacesBookedDay,
      @NonNull TabLayout spacesBookedSelector, @NonNull SmartRefreshLayout spacesCalendarRefresh) {
    this.rootView = rootView;
    this.spacesBookedContainer = spacesBookedContainer;
    this.spacesBookedDate = spacesBookedDate;
    this.spacesBookedDateSelector = spacesBookedDateSelector;
    this.spacesBookedDay = spacesBookedDay;
    this.spacesBookedSelector = spacesBookedSelector;
    this.spacesCalendarRefresh = spacesCalendarRefresh;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesBookedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesBookedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so bind receives the SmartRefreshLayout root rather than the parent;
    // attaching happens afterwards only when it is requested.
    View root = inflater.inflate(R.layout.spaces_booked_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesBookedFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.spaces_booked_container;
      ViewPager spacesBookedContainer = rootView.findViewById(id);
      if (spacesBookedContainer == null) {
        break missingId;
      }

      id = R.id.spaces_booked_date;
      TextView spacesBookedDate = rootView.findViewById(id);
      if (spacesBookedDate == null) {
        break missingId;
      }

      id = R.id.spaces_booked_date_selector;
      FixedTabLayout spacesBookedDateSelector = rootView.findViewById(id);
      if (spacesBookedDateSelector == null) {
        break missingId;
      }

      id = R.id.spaces_booked_day;
      TextView spacesBookedDay = rootView.findViewById(id);
      if (spacesBookedDay == null) {
        break missingId;
      }

      id = R.id.spaces_booked_selector;
      TabLayout spacesBookedSelector = rootView.findViewById(id);
      if (spacesBookedSelector == null) {
        break missingId;
      }

      // This field reuses the root instead of looking a view up by id; a root of any other type
      // throws ClassCastException here.
      SmartRefreshLayout spacesCalendarRefresh = (SmartRefreshLayout) rootView;

      return new SpacesBookedFragmentBinding((SmartRefreshLayout) rootView, spacesBookedContainer,
          spacesBookedDate, spacesBookedDateSelector, spacesBookedDay, spacesBookedSelector,
          spacesCalendarRefresh);
    }
    // Only the five child lookups can reach this line. id then holds the first absent view, for
    // example R.id.spaces_booked_day when the container, date and date selector were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
