/*
 * Ties the views of the spaces_map_fragment layout to typed fields, so screen code can use them
 * without repeated id lookups. Both inflate overloads build the layout and pass its root to bind.
 * bind finds each required view by id, in a fixed order, and hands the nested timeframe selector
 * to CommonDateTimeSelectorBinding.bind. It then builds the object only if every lookup succeeded.
 * The fields are final and set once by the private constructor, so a binding always points at the
 * views of the one root it was built from.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.spaces.map.view.AccessibilityNoScrollViewPager;
import com.ixrodex.widget.CButton;

/**
 * Instances exist only through bind or the inflate overloads, because the constructor is private.
 * Holding an instance therefore means every public field refers to a view that was found under
 * getRoot().
 */
public final class SpacesMapFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(). It is the same object that was passed to bind,
   * cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The declared class matters: bind assigns the found view to this type, so a view with this id
   * of another class fails with ClassCastException inside bind rather than later.
   */
  @NonNull
  public final AccessibilityNoScrollViewPager spacesMapContainer;

  @NonNull
  public final FrameLayout spacesMapCover;

  @NonNull
  public final TextView spacesMapCoverDesc;

  @NonNull
  public final ImageView spacesMapCoverImage;

  @NonNull
  public final ProgressBar spacesMapCoverLoading;

  @NonNull
  public final ImageView spacesMapCoverLogo;

  @NonNull
  public final LinearLayout spacesMapCrowdedDot;

  @NonNull
  public final TextView spacesMapCustomTimeframe;

  @NonNull
  public final LinearLayout spacesMapDateLayout;

  @NonNull
  public final TextView spacesMapDay;

  @NonNull
  public final TextView spacesMapDeskAvailable;

  @NonNull
  public final TextView spacesMapDeskBooked;

  @NonNull
  public final TextView spacesMapDeskCapacity;

  @NonNull
  public final TextView spacesMapDeskCapacityLabel;

  @NonNull
  public final LinearLayout spacesMapDeskStatus;

  @NonNull
  public final LinearLayout spacesMapDisableDot;

  @NonNull
  public final LinearLayout spacesMapFooter;

  @NonNull
  public final TextView spacesMapFooterLeftBtn;

  @NonNull
  public final TextView spacesMapFooterRightBtn;

  @NonNull
  public final ConstraintLayout spacesMapHeaderBackground;

  @NonNull
  public final LinearLayout spacesMapHeaderBanner;

  @NonNull
  public final TextView spacesMapHeaderTime;

  @NonNull
  public final TextView spacesMapHeaderWeek;

  @NonNull
  public final TextView spacesMapLocation;

  @NonNull
  public final LinearLayout spacesMapMapsSelector;

  @NonNull
  public final ImageView spacesMapMapsSelectorIcon;

  @NonNull
  public final LinearLayout spacesMapOccupiedDot;

  @NonNull
  public final ImageView spacesMapPagesSwitch;

  @NonNull
  public final TextView spacesMapPagesToday;

  @NonNull
  public final CButton spacesMapTimeframe;

  @NonNull
  public final LinearLayout spacesMapTimeframeLayout;

  /**
   * Holds the object returned by CommonDateTimeSelectorBinding.bind for the view with id
   * spaces_map_timeframe_selector, not that view itself, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final CommonDateTimeSelectorBinding spacesMapTimeframeSelector;

  @NonNull
  public final LinearLayout spacesMapVacantDot;

  @NonNull
  public final LinearLayout spacesMapWarningDot;

  /**
   * Only stores references and does no checks of its own; bind has already rejected any null
   * before calling it.
   */
  private SpacesMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccessibilityNoScrollViewPager spacesMapContainer,
      @NonNull FrameLayout spacesMapCover, @NonNull TextView spacesMapCoverDesc,
      @NonNull ImageView spacesMapCoverImage, @NonNull ProgressBar spacesMapCoverLoading,
      @NonNull ImageView spacesMapCoverLogo, @NonNull LinearLayout spacesMapCrowdedDot,
      @NonNull TextView spacesMapCustomTimeframe, @NonNull LinearLayout spacesMapDateLayout,
      @NonNull TextView spacesMapDay, @NonNull TextView spacesMapDeskAvailable,
      @NonNull TextView spacesMapDeskBooked, @NonNull TextView spacesMapDeskCapacity,
      @NonNull TextView spacesMapDeskCapacityLabel, @NonNull LinearLayout spacesMapDeskStatus,
      @NonNull LinearLayout spacesMapDisableDot, @NonNull LinearLayout spacesMapFooter,
      @NonNull TextView spacesMapFooterLeftBtn, @NonNull TextView spacesMapFooterRightBtn,
      @NonNull ConstraintLayout spacesMapHeaderBackground,
      @NonNull LinearLayout spacesMapHeaderBanner, @NonNull TextView spacesMapHeaderTime,
      @NonNull TextView spacesMapHeaderWeek, @NonNull TextView spacesMapLocation,
      @NonNull LinearLayout spacesMapMapsSelector, @NonNull ImageView spacesMapMapsSelectorIcon,
      @NonNull LinearLayout spacesMapOccupiedDot, @NonNull ImageView spacesMapPagesSwitch,
      @NonNull TextView spacesMapPagesToday, @NonNull CButton spacesMapTimeframe,
      @NonNull LinearLayout spacesMapTimeframeLayout,
      @NonNull CommonDateTimeSelectorBinding spacesMapTimeframeSelector,
      @NonNull LinearLayout spacesMapVacantDot, @NonNull LinearLayout spacesMapWarningDot) {
    this.rootView = rootView;
    this.spacesMapContainer = spacesMapContainer;
    this.spacesMapCover = spacesMapCover;
    this.spacesMapCoverDesc = spacesMapCoverDesc;
    this.spacesMapCoverImage = spacesMapCoverImage;
    this.spacesMapCoverLoading = spacesMapCoverLoading;
    this.spacesMapCoverLogo = spacesMapCoverLogo;
    this.spacesMapCrowdedDot = spacesMapCrowdedDot;
    this.spacesMapCustomTimeframe = spacesMapCustomTimeframe;
    this.spacesMapDateLayout = spacesMapDateLayout;
    this.spacesMapDay = spacesMapDay;
    this.spacesMapDeskAvailable = spacesMapDeskAvailable;
    this.spacesMapDeskBooked = spacesMapDeskBooked;
    this.spacesMapDeskCapacity = spacesMapDeskCapacity;
    this.spacesMapDeskCapacityLabel = spacesMapDeskCapacityLabel;
    this.spacesMapDeskStatus = spacesMapDeskStatus;
    this.spacesMapDisableDot = spacesMapDisableDot;
    this.spacesMapFooter = spacesMapFooter;
    this.spacesMapFooterLeftBtn = spacesMapFooterLeftBtn;
    this.spacesMapFooterRightBtn = spacesMapFooterRightBtn;
    this.spacesMapHeaderBackground = spacesMapHeaderBackground;
    this.spacesMapHeaderBanner = spacesMapHeaderBanner;
    this.spacesMapHeaderTime = spacesMapHeaderTime;
    this.spacesMapHeaderWeek = spacesMapHeaderWeek;
    this.spacesMapLocation = spacesMapLocation;
    this.spacesMapMapsSelector = spacesMapMapsSelector;
    this.spacesMapMapsSelectorIcon = spacesMapMapsSelectorIcon;
    this.spacesMapOccupiedDot = spacesMapOccupiedDot;
    this.spacesMapPagesSwitch = spacesMapPagesSwitch;
    this.spacesMapPagesToday = spacesMapPagesToday;
    this.spacesMapTimeframe = spacesMapTimeframe;
    this.spacesMapTimeframeLayout = spacesMapTimeframeLayout;
    this.spacesMapTimeframeSelector = spacesMapTimeframeSelector;
    this.spacesMapVacantDot = spacesMapVacantDot;
    this.spacesMapWarningDot = spacesMapWarningDot;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers need no cast to use
   * layout-specific methods on the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout attributes against.
   * The view is left detached until the caller adds it somewhere.
   */
  @NonNull
  public static SpacesMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static SpacesMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false. This lets the inflater build layout params
    // suited to the parent, while the returned view stays the layout's own root. Inflating with
    // attachToRoot true would return the parent instead, and bind would then cast and search the
    // wrong view.
    View root = inflater.inflate(R.layout.spaces_map_fragment, parent, false);
    // Attaching by hand after inflating keeps the same root going into bind whichever way the flag
    // is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding the required ids, not only one
   * made by inflate, so it can also wrap a view inflated elsewhere.
   */
  @NonNull
  public static SpacesMapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so at a break it holds the id that failed. Because the checks
    // run in a fixed order, only the first missing id is reported. For example, if both
    // spaces_map_cover and spaces_map_footer are absent, the error names only spaces_map_cover.
    missingId: {
      id = R.id.spaces_map_container;
      // findViewById searches rootView itself and all its descendants. It returns the first match
      // in the tree, so a duplicate id deeper in the layout is not seen once an earlier view with
      // that id exists.
      AccessibilityNoScrollViewPager spacesMapContainer = rootView.findViewById(id);
      if (spacesMapContainer == null) {
        break missingId;
      }

      id = R.id.spaces_map_cover;
      FrameLayout spacesMapCover = rootView.findViewById(id);
      if (spacesMapCover == null) {
        break missingId;
      }

      id = R.id.spaces_map_cover_desc;
      TextView spacesMapCoverDesc = rootView.findViewById(id);
      if (spacesMapCoverDesc == null) {
        break missingId;
      }

      id = R.id.spaces_map_cover_image;
      ImageView spacesMapCoverImage = rootView.findViewById(id);
      if (spacesMapCoverImage == null) {
        break missingId;
      }

      id = R.id.spaces_map_cover_loading;
      ProgressBar spacesMapCoverLoading = rootView.findViewById(id);
      if (spacesMapCoverLoading == null) {
        break missingId;
      }

      id = R.id.spaces_map_cover_logo;
      ImageView spacesMapCoverLogo = rootView.findViewById(id);
      if (spacesMapCoverLogo == null) {
        break missingId;
      }

      id = R.id.spaces_map_crowded_dot;
      LinearLayout spacesMapCrowdedDot = rootView.findViewById(id);
      if (spacesMapCrowdedDot == null) {
        break missingId;
      }

      id = R.id.spaces_map_custom_timeframe;
      TextView spacesMapCustomTimeframe = rootView.findViewById(id);
      if (spacesMapCustomTimeframe == null) {
        break missingId;
      }

      id = R.id.spaces_map_date_layout;
      LinearLayout spacesMapDateLayout = rootView.findViewById(id);
      if (spacesMapDateLayout == null) {
        break missingId;
      }

      id = R.id.spaces_map_day;
      TextView spacesMapDay = rootView.findViewById(id);
      if (spacesMapDay == null) {
        break missingId;
      }

      id = R.id.spaces_map_desk_available;
      TextView spacesMapDeskAvailable = rootView.findViewById(id);
      if (spacesMapDeskAvailable == null) {
        break missingId;
      }

      id = R.id.spaces_map_desk_booked;
      TextView spacesMapDeskBooked = rootView.findViewById(id);
      if (spacesMapDeskBooked == null) {
        break missingId;
      }

      id = R.id.spaces_map_desk_capacity;
      TextView spacesMapDeskCapacity = rootView.findViewById(id);
      if (spacesMapDeskCapacity == null) {
        break missingId;
      }

      id = R.id.spaces_map_desk_capacity_label;
      TextView spacesMapDeskCapacityLabel = rootView.findViewById(id);
      if (spacesMapDeskCapacityLabel == null) {
        break missingId;
      }

      id = R.id.spaces_map_desk_status;
      LinearLayout spacesMapDeskStatus = rootView.findViewById(id);
      if (spacesMapDeskStatus == null) {
        break missingId;
      }

      id = R.id.spaces_map_disable_dot;
      LinearLayout spacesMapDisableDot = rootView.findViewById(id);
      if (spacesMapDisableDot == null) {
        break missingId;
      }

      id = R.id.spaces_map_footer;
      LinearLayout spacesMapFooter = rootView.findViewById(id);
      if (spacesMapFooter == null) {
        break missingId;
      }

      id = R.id.spaces_map_footer_left_btn;
      TextView spacesMapFooterLeftBtn = rootView.findViewById(id);
      if (spacesMapFooterLeftBtn == null) {
        break missingId;
      }

      id = R.id.spaces_map_footer_right_btn;
      TextView spacesMapFooterRightBtn = rootView.findViewById(id);
      if (spacesMapFooterRightBtn == null) {
        break missingId;
      }

      id = R.id.spaces_map_header_background;
      ConstraintLayout spacesMapHeaderBackground = rootView.findViewById(id);
      if (spacesMapHeaderBackground == null) {
        break missingId;
      }

      id = R.id.spaces_map_header_banner;
      LinearLayout spacesMapHeaderBanner = rootView.findViewById(id);
      if (spacesMapHeaderBanner == null) {
        break missingId;
      }

      id = R.id.spaces_map_header_time;
      TextView spacesMapHeaderTime = rootView.findViewById(id);
      if (spacesMapHeaderTime == null) {
        break missingId;
      }

      id = R.id.spaces_map_header_week;
      TextView spacesMapHeaderWeek = rootView.findViewById(id);
      if (spacesMapHeaderWeek == null) {
        break missingId;
      }

      id = R.id.spaces_map_location;
      TextView spacesMapLocation = rootView.findViewById(id);
      if (spacesMapLocation == null) {
        break missingId;
      }

      id = R.id.spaces_map_maps_selector;
      LinearLayout spacesMapMapsSelector = rootView.findViewById(id);
      if (spacesMapMapsSelector == null) {
        break missingId;
      }

      id = R.id.spaces_map_maps_selector_icon;
      ImageView spacesMapMapsSelectorIcon = rootView.findViewById(id);
      if (spacesMapMapsSelectorIcon == null) {
        break missingId;
      }

      id = R.id.spaces_map_occupied_dot;
      LinearLayout spacesMapOccupiedDot = rootView.findViewById(id);
      if (spacesMapOccupiedDot == null) {
        break missingId;
      }

      id = R.id.spaces_map_pages_switch;
      ImageView spacesMapPagesSwitch = rootView.findViewById(id);
      if (spacesMapPagesSwitch == null) {
        break missingId;
      }

      id = R.id.spaces_map_pages_today;
      TextView spacesMapPagesToday = rootView.findViewById(id);
      if (spacesMapPagesToday == null) {
        break missingId;
      }

      id = R.id.spaces_map_timeframe;
      CButton spacesMapTimeframe = rootView.findViewById(id);
      if (spacesMapTimeframe == null) {
        break missingId;
      }

      id = R.id.spaces_map_timeframe_layout;
      LinearLayout spacesMapTimeframeLayout = rootView.findViewById(id);
      if (spacesMapTimeframeLayout == null) {
        break missingId;
      }

      id = R.id.spaces_map_timeframe_selector;
      // Fetched as a plain View, since the nested binding performs its own lookups and its own
      // check of the view's type.
      View spacesMapTimeframeSelector = rootView.findViewById(id);
      if (spacesMapTimeframeSelector == null) {
        break missingId;
      }
      // Runs before the vacant and warning dot lookups. Any exception thrown by the nested bind
      // propagates out unchanged, so a fault inside the selector is reported before a missing dot
      // further down.
      CommonDateTimeSelectorBinding binding_spacesMapTimeframeSelector = CommonDateTimeSelectorBinding.bind(spacesMapTimeframeSelector);

      id = R.id.spaces_map_vacant_dot;
      LinearLayout spacesMapVacantDot = rootView.findViewById(id);
      if (spacesMapVacantDot == null) {
        break missingId;
      }

      id = R.id.spaces_map_warning_dot;
      LinearLayout spacesMapWarningDot = rootView.findViewById(id);
      if (spacesMapWarningDot == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null. The cast throws
      // ClassCastException if bind was handed a root that is not a ConstraintLayout.
      return new SpacesMapFragmentBinding((ConstraintLayout) rootView, spacesMapContainer,
          spacesMapCover, spacesMapCoverDesc, spacesMapCoverImage, spacesMapCoverLoading,
          spacesMapCoverLogo, spacesMapCrowdedDot, spacesMapCustomTimeframe, spacesMapDateLayout,
          spacesMapDay, spacesMapDeskAvailable, spacesMapDeskBooked, spacesMapDeskCapacity,
          spacesMapDeskCapacityLabel, spacesMapDeskStatus, spacesMapDisableDot, spacesMapFooter,
          spacesMapFooterLeftBtn, spacesMapFooterRightBtn, spacesMapHeaderBackground,
          spacesMapHeaderBanner, spacesMapHeaderTime, spacesMapHeaderWeek, spacesMapLocation,
          spacesMapMapsSelector, spacesMapMapsSelectorIcon, spacesMapOccupiedDot,
          spacesMapPagesSwitch, spacesMapPagesToday, spacesMapTimeframe, spacesMapTimeframeLayout,
          binding_spacesMapTimeframeSelector, spacesMapVacantDot, spacesMapWarningDot);
    }
    // Reached only through a break, so id is the first missing one. The local named missingId does
    // not clash with the label of the same name, because Java keeps labels in their own namespace.
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name. For example, a missing spaces_map_day gives a
    // name ending in id/spaces_map_day.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
