/*
 * Binds the booking dialog layout R.layout.spaces_book_dialog, whose root is a CardView. inflate
 * builds the tree, bind looks up thirty views by ID in one fixed order, and the private
 * constructor stores them as final fields. The fields mix TextView, ImageView, LinearLayout and
 * CButton with one FrameLayout, one ConstraintLayout, one ImageLoader and one plain View, and each
 * lookup is typed to match. bind is the only caller of the constructor and throws on the first
 * missing ID, so a returned binding has no null field.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.ImageLoader;

public final class SpacesBookDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView, so the layout's root must be a CardView; bind casts to
   * it without checking.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView spacesBookDialogAmenities;

  @NonNull
  public final LinearLayout spacesBookDialogAmenitiesLayout;

  @NonNull
  public final TextView spacesBookDialogCampus;

  @NonNull
  public final TextView spacesBookDialogCapacity;

  @NonNull
  public final ImageView spacesBookDialogClose;

  @NonNull
  public final LinearLayout spacesBookDialogHeader;

  @NonNull
  public final ImageView spacesBookDialogHeaderIc;

  /**
   * Held as ImageLoader, so the view carrying spaces_book_dialog_image must be that class or a
   * subclass, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final ImageLoader spacesBookDialogImage;

  @NonNull
  public final TextView spacesBookDialogLocation;

  @NonNull
  public final TextView spacesBookDialogTitle;

  @NonNull
  public final ImageView spacesDesksPopupSucceededBg;

  @NonNull
  public final FrameLayout spacesDesksPopupSucceededBlock;

  @NonNull
  public final TextView spacesDesksPopupSucceededDesc;

  @NonNull
  public final ImageView spacesDesksPopupSucceededIcon;

  @NonNull
  public final CButton spacesMapBook120;

  @NonNull
  public final CButton spacesMapBook30;

  @NonNull
  public final CButton spacesMapBook60;

  @NonNull
  public final CButton spacesMapBook90;

  @NonNull
  public final CButton spacesMapBook9hrs;

  @NonNull
  public final LinearLayout spacesMapBookAvailableBlock;

  @NonNull
  public final TextView spacesMapBookNotAvailable;

  @NonNull
  public final TextView spacesMapBookNow;

  @NonNull
  public final LinearLayout spacesMapBookNowTime;

  @NonNull
  public final ConstraintLayout spacesMapBookPopupDelegate;

  @NonNull
  public final ImageView spacesMapBookPopupDelegateSelector;

  @NonNull
  public final TextView spacesMapBookPopupDelegateTips;

  @NonNull
  public final TextView spacesMapBookPopupDelegateUser;

  @NonNull
  public final LinearLayout spacesMapBookPopupExtra;

  /**
   * Declared as plain View, so a widget of any class with the spaces_map_book_popup_temp_line ID
   * satisfies the lookup; code using it gets only View methods without a cast.
   */
  @NonNull
  public final View spacesMapBookPopupTempLine;

  @NonNull
  public final CButton spacesTodayEndOfDay;

  /**
   * Private so instances only come from bind. Many parameters share a type, for example six
   * CButton and ten TextView arguments, so swapping two of them in the call in bind would compile
   * and quietly bind a field to the wrong view.
   */
  private SpacesBookDialogBinding(@NonNull CardView rootView,
      @NonNull TextView spacesBookDialogAmenities,
      @NonNull LinearLayout spacesBookDialogAmenitiesLayout,
      @NonNull TextView spacesBookDialogCampus, @NonNull TextView spacesBookDialogCapacity,
      @NonNull ImageView spacesBookDialogClose, @NonNull LinearLayout spacesBookDialogHeader,
      @NonNull ImageView spacesBookDialogHeaderIc, @NonNull ImageLoader spacesBookDialogImage,
      @NonNull TextView spacesBookDialogLocation, @NonNull TextView spacesBookDialogTitle,
      @NonNull ImageView spacesDesksPopupSucceededBg,
      @NonNull FrameLayout spacesDesksPopupSucceededBlock,
      @NonNull TextView spacesDesksPopupSucceededDesc,
      @NonNull ImageView spacesDesksPopupSucceededIcon, @NonNull CButton spacesMapBook120,
      @NonNull CButton spacesMapBook30, @NonNull CButton spacesMapBook60,
      @NonNull CButton spacesMapBook90, @NonNull CButton spacesMapBook9hrs,
      @NonNull LinearLayout spacesMapBookAvailableBlock,
      @NonNull TextView spacesMapBookNotAvailable, @NonNull TextView spacesMapBookNow,
      @NonNull LinearLayout spacesMapBookNowTime,
      @NonNull ConstraintLayout spacesMapBookPopupDelegate,
      @NonNull ImageView spacesMapBookPopupDelegateSelector,
      @NonNull TextView spacesMapBookPopupDelegateTips,
      @NonNull TextView spacesMapBookPopupDelegateUser,
      @NonNull LinearLayout spacesMapBookPopupExtra, @NonNull View spacesMapBookPopupTempLine,
      @NonNull CButton spacesTodayEndOfDay) {
    this.rootView = rootView;
    this.spacesBookDialogAmenities = spacesBookDialogAmenities;
    this.spacesBookDialogAmenitiesLayout = spacesBookDialogAmenitiesLayout;
    this.spacesBookDialogCampus = spacesBookDialogCampus;
    this.spacesBookDialogCapacity = spacesBookDialogCapacity;
    this.spacesBookDialogClose = spacesBookDialogClose;
    this.spacesBookDialogHeader = spacesBookDialogHeader;
    this.spacesBookDialogHeaderIc = spacesBookDialogHeaderIc;
    this.spacesBookDialogImage = spacesBookDialogImage;
    this.spacesBookDialogLocation = spacesBookDialogLocation;
    this.spacesBookDialogTitle = spacesBookDialogTitle;
    this.spacesDesksPopupSucceededBg = spacesDesksPopupSucceededBg;
    this.spacesDesksPopupSucceededBlock = spacesDesksPopupSucceededBlock;
    this.spacesDesksPopupSucceededDesc = spacesDesksPopupSucceededDesc;
    this.spacesDesksPopupSucceededIcon = spacesDesksPopupSucceededIcon;
    this.spacesMapBook120 = spacesMapBook120;
    this.spacesMapBook30 = spacesMapBook30;
    this.spacesMapBook60 = spacesMapBook60;
    this.spacesMapBook90 = spacesMapBook90;
    this.spacesMapBook9hrs = spacesMapBook9hrs;
    this.spacesMapBookAvailableBlock = spacesMapBookAvailableBlock;
    this.spacesMapBookNotAvailable = spacesMapBookNotAvailable;
    this.spacesMapBookNow = spacesMapBookNow;
    this.spacesMapBookNowTime = spacesMapBookNowTime;
    this.spacesMapBookPopupDelegate = spacesMapBookPopupDelegate;
    this.spacesMapBookPopupDelegateSelector = spacesMapBookPopupDelegateSelector;
    this.spacesMapBookPopupDelegateTips = spacesMapBookPopupDelegateTips;
    this.spacesMapBookPopupDelegateUser = spacesMapBookPopupDelegateUser;
    this.spacesMapBookPopupExtra = spacesMapBookPopupExtra;
    this.spacesMapBookPopupTempLine = spacesMapBookPopupTempLine;
    this.spacesTodayEndOfDay = spacesTodayEndOfDay;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView return type, so callers can use
   * CardView methods on the root directly.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root's layout attributes are not turned into LayoutParams and
   * the view is attached nowhere, so the caller must place getRoot into a window or hierarchy, for
   * example as a dialog's content view.
   */
  @NonNull
  public static SpacesBookDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when the content should go into an existing container; with parent null and
   * attachToParent false it behaves like the one-argument form.
   */
  @NonNull
  public static SpacesBookDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because with true the inflater returns the
    // parent, and bind would then search the parent's tree and cast the parent to CardView. The
    // parent still lets the inflater build LayoutParams for the root.
    View root = inflater.inflate(R.layout.spaces_book_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs thirty findViewById lookups, each over rootView and all its descendants, in the order the
   * fields are declared. Each result is cast to its declared type on assignment, so a view of the
   * wrong class throws ClassCastException at that step instead of reaching the missing-view
   * message. On success the last step casts rootView itself to CardView.
   */
  @NonNull
  public static SpacesBookDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.spaces_book_dialog_amenities;
      TextView spacesBookDialogAmenities = rootView.findViewById(id);
      if (spacesBookDialogAmenities == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_amenities_layout;
      LinearLayout spacesBookDialogAmenitiesLayout = rootView.findViewById(id);
      if (spacesBookDialogAmenitiesLayout == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_campus;
      TextView spacesBookDialogCampus = rootView.findViewById(id);
      if (spacesBookDialogCampus == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_capacity;
      TextView spacesBookDialogCapacity = rootView.findViewById(id);
      if (spacesBookDialogCapacity == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_close;
      ImageView spacesBookDialogClose = rootView.findViewById(id);
      if (spacesBookDialogClose == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_header;
      LinearLayout spacesBookDialogHeader = rootView.findViewById(id);
      if (spacesBookDialogHeader == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_header_ic;
      ImageView spacesBookDialogHeaderIc = rootView.findViewById(id);
      if (spacesBookDialogHeaderIc == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_image;
      ImageLoader spacesBookDialogImage = rootView.findViewById(id);
      if (spacesBookDialogImage == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_location;
      TextView spacesBookDialogLocation = rootView.findViewById(id);
      if (spacesBookDialogLocation == null) {
        break missingId;
      }

      id = R.id.spaces_book_dialog_title;
      TextView spacesBookDialogTitle = rootView.findViewById(id);
      if (spacesBookDialogTitle == null) {
        break missingId;
      }

      id = R.id.spaces_desks_popup_succeeded_bg;
      ImageView spacesDesksPopupSucceededBg = rootView.findViewById(id);
      if (spacesDesksPopupSucceededBg == null) {
        break missingId;
      }

      id = R.id.spaces_desks_popup_succeeded_block;
      FrameLayout spacesDesksPopupSucceededBlock = rootView.findViewById(id);
      if (spacesDesksPopupSucceededBlock == null) {
        break missingId;
      }

      id = R.id.spaces_desks_popup_succeeded_desc;
      TextView spacesDesksPopupSucceededDesc = rootView.findViewById(id);
      if (spacesDesksPopupSucceededDesc == null) {
        break missingId;
      }

      id = R.id.spaces_desks_popup_succeeded_icon;
      ImageView spacesDesksPopupSucceededIcon = rootView.findViewById(id);
      if (spacesDesksPopupSucceededIcon == null) {
        break missingId;
      }

      // The five spaces_map_book_* buttons and spaces_today_end_of_day are all required; hiding
      // one in the layout still lets findViewById find it, but removing or renaming its ID makes
      // bind throw.
      id = R.id.spaces_map_book_120;
      CButton spacesMapBook120 = rootView.findViewById(id);
      if (spacesMapBook120 == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_30;
      CButton spacesMapBook30 = rootView.findViewById(id);
      if (spacesMapBook30 == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_60;
      CButton spacesMapBook60 = rootView.findViewById(id);
      if (spacesMapBook60 == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_90;
      CButton spacesMapBook90 = rootView.findViewById(id);
      if (spacesMapBook90 == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_9hrs;
      CButton spacesMapBook9hrs = rootView.findViewById(id);
      if (spacesMapBook9hrs == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_available_block;
      LinearLayout spacesMapBookAvailableBlock = rootView.findViewById(id);
      if (spacesMapBookAvailableBlock == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_not_available;
      TextView spacesMapBookNotAvailable = rootView.findViewById(id);
      if (spacesMapBookNotAvailable == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_now;
      TextView spacesMapBookNow = rootView.findViewById(id);
      if (spacesMapBookNow == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_now_time;
      LinearLayout spacesMapBookNowTime = rootView.findViewById(id);
      if (spacesMapBookNowTime == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_popup_delegate;
      ConstraintLayout spacesMapBookPopupDelegate = rootView.findViewById(id);
      if (spacesMapBookPopupDelegate == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_popup_delegate_selector;
      ImageView spacesMapBookPopupDelegateSelector = rootView.findViewById(id);
      if (spacesMapBookPopupDelegateSelector == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_popup_delegate_tips;
      TextView spacesMapBookPopupDelegateTips = rootView.findViewById(id);
      if (spacesMapBookPopupDelegateTips == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_popup_delegate_user;
      TextView spacesMapBookPopupDelegateUser = rootView.findViewById(id);
      if (spacesMapBookPopupDelegateUser == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_popup_extra;
      LinearLayout spacesMapBookPopupExtra = rootView.findViewById(id);
      if (spacesMapBookPopupExtra == null) {
        break missingId;
      }

      id = R.id.spaces_map_book_popup_temp_line;
      View spacesMapBookPopupTempLine = rootView.findViewById(id);
      if (spacesMapBookPopupTempLine == null) {
        break missingId;
      }

      id = R.id.spaces_today_end_of_day;
      CButton spacesTodayEndOfDay = rootView.findViewById(id);
      if (spacesTodayEndOfDay == null) {
        break missingId;
      }

      // Reached only after all thirty lookups have returned non-null views; the argument order
      // must follow the constructor's parameter order exactly.
      return new SpacesBookDialogBinding((CardView) rootView, spacesBookDialogAmenities,
          spacesBookDialogAmenitiesLayout, spacesBookDialogCampus, spacesBookDialogCapacity,
          spacesBookDialogClose, spacesBookDialogHeader, spacesBookDialogHeaderIc,
          spacesBookDialogImage, spacesBookDialogLocation, spacesBookDialogTitle,
          spacesDesksPopupSucceededBg, spacesDesksPopupSucceededBlock, spacesDesksPopupSucceededDesc,
          spacesDesksPopupSucceededIcon, spacesMapBook120, spacesMapBook30, spacesMapBook60,
          spacesMapBook90, spacesMapBook9hrs, spacesMapBookAvailableBlock, spacesMapBookNotAvailable,
          spacesMapBookNow, spacesMapBookNowTime, spacesMapBookPopupDelegate,
          spacesMapBookPopupDelegateSelector, spacesMapBookPopupDelegateTips,
          spacesMapBookPopupDelegateUser, spacesMapBookPopupExtra, spacesMapBookPopupTempLine,
          spacesTodayEndOfDay);
    }
    // Example: if spaces_map_book_now is missing but everything before it exists, id holds
    // R.id.spaces_map_book_now when the block is left, and the message ends with
    // id/spaces_map_book_now. Views found before the failure are dropped and nothing after it is
    // checked, so a layout missing several IDs reports only the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
