/*
 * Binds overview_campus_fragment, whose ConstraintLayout root holds a BannerViewPager background
 * and a campus name. It also holds a navigation LinearLayout with an AutoSizeViewPager menu and a
 * Guideline, a ViewPager2 for notifications, and a search row with tip text. inflate builds the
 * tree and passes its root to bind, which finds eight children by id and then reuses the root as
 * overviewConstraint. Any absent child stops bind with a NullPointerException naming that id, so a
 * returned binding has all fields set and rootView and overviewConstraint hold the same
 * ConstraintLayout.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.BannerViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrodex.R;
import com.melvetix.widget.lViewPager.AutoSizeViewPager;

public final class OverviewCampusFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager overviewBackground;

  @NonNull
  public final TextView overviewCampusName;

  @NonNull
  public final LinearLayout overviewCampusNavigation;

  @NonNull
  public final AutoSizeViewPager overviewCampusNavigationMenu;

  /**
   * A Guideline is a ConstraintLayout helper used for positioning. It is bound like any other
   * child and must exist in the layout, or bind throws.
   */
  @NonNull
  public final Guideline overviewCampusNavigationTopLine;

  @NonNull
  public final ViewPager2 overviewCampusNotification;

  @NonNull
  public final LinearLayout overviewCampusSearch;

  @NonNull
  public final TextView overviewCampusSearchTips;

  @NonNull
  public final ConstraintLayout overviewConstraint;

  /**
   * Ten arguments in field order. Swapping two of the same type, such as the two LinearLayouts or
   * the two TextViews, would compile but put the views in the wrong fields.
   */
  private OverviewCampusFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager overviewBackground, @NonNull TextView overviewCampusName,
      @NonNull LinearLayout overviewCampusNavigation,
      @NonNull AutoSizeViewPager overviewCampusNavigationMenu,
      @NonNull Guideline overviewCampusNavigationTopLine,
      @NonNull ViewPager2 overviewCampusNotification, @NonNull LinearLayout overviewCampusSearch,
      @NonNull TextView overviewCampusSearchTips, @NonNull ConstraintLayout overviewConstraint) {
    this.rootView = rootView;
    this.overviewBackground = overviewBackground;
    this.overviewCampusName = overviewCampusName;
    this.overviewCampusNavigation = overviewCampusNavigation;
    this.overviewCampusNavigationMenu = overviewCampusNavigationMenu;
    this.overviewCampusNavigationTopLine = overviewCampusNavigationTopLine;
    this.overviewCampusNotification = overviewCampusNotification;
    this.overviewCampusSearch = overviewCampusSearch;
    this.overviewCampusSearchTips = overviewCampusSearchTips;
    this.overviewConstraint = overviewConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverviewCampusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OverviewCampusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ConstraintLayout root, and addView attaches it only on
    // request, so the caller decides whether the layout joins parent now.
    View root = inflater.inflate(R.layout.overview_campus_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverviewCampusFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.overview_background;
      BannerViewPager overviewBackground = rootView.findViewById(id);
      if (overviewBackground == null) {
        break missingId;
      }

      id = R.id.overview_campus_name;
      TextView overviewCampusName = rootView.findViewById(id);
      if (overviewCampusName == null) {
        break missingId;
      }

      id = R.id.overview_campus_navigation;
      LinearLayout overviewCampusNavigation = rootView.findViewById(id);
      if (overviewCampusNavigation == null) {
        break missingId;
      }

      id = R.id.overview_campus_navigation_menu;
      AutoSizeViewPager overviewCampusNavigationMenu = rootView.findViewById(id);
      if (overviewCampusNavigationMenu == null) {
        break missingId;
      }

      // A null result here breaks out like the others, and the message then names
      // overview_campus_navigation_top_line.
      id = R.id.overview_campus_navigation_top_line;
      Guideline overviewCampusNavigationTopLine = rootView.findViewById(id);
      if (overviewCampusNavigationTopLine == null) {
        break missingId;
      }

      id = R.id.overview_campus_notification;
      ViewPager2 overviewCampusNotification = rootView.findViewById(id);
      if (overviewCampusNotification == null) {
        break missingId;
      }

      id = R.id.overview_campus_search;
      LinearLayout overviewCampusSearch = rootView.findViewById(id);
      if (overviewCampusSearch == null) {
        break missingId;
      }

      id = R.id.overview_campus_search_tips;
      TextView overviewCampusSearchTips = rootView.findViewById(id);
      if (overviewCampusSearchTips == null) {
        break missingId;
      }

      // No search for this one: the root view itself is reused, so overviewConstraint and
      // getRoot() return the same object. A wrong root type fails here with a ClassCastException,
      // not the missing-view error.
      ConstraintLayout overviewConstraint = (ConstraintLayout) rootView;

      return new OverviewCampusFragmentBinding((ConstraintLayout) rootView, overviewBackground,
          overviewCampusName, overviewCampusNavigation, overviewCampusNavigationMenu,
          overviewCampusNavigationTopLine, overviewCampusNotification, overviewCampusSearch,
          overviewCampusSearchTips, overviewConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
