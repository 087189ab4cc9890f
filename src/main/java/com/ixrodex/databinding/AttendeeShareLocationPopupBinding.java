/*
 * Gives typed access to the views of a popup whose root is a CardView: two buttons, two text views
 * and two guidelines. The inflate overloads build the tree and hand it to bind. bind fetches all
 * six children in order and throws, naming the first missing id. Only when every lookup succeeds
 * does bind call the private constructor, whose positional arguments must follow the field order.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

/**
 * Instances come only from bind, so every public field is guaranteed non-null once a binding
 * exists.
 */
public final class AttendeeShareLocationPopupBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CButton attendeeShareLocationCancel;

  @NonNull
  public final CButton attendeeShareLocationConfirm;

  @NonNull
  public final TextView attendeeShareLocationDesc;

  @NonNull
  public final TextView attendeeShareLocationHeader;

  /**
   * The left and right guidelines are layout helpers, yet bind treats them as required. Dropping
   * either from the layout makes every bind of this popup throw.
   */
  @NonNull
  public final Guideline attendeeShareLocationLeft;

  @NonNull
  public final Guideline attendeeShareLocationRight;

  /**
   * Arguments are positional, and the cancel and confirm buttons share a type. Swapping them here
   * or in bind would still compile but would wire each field to the other view.
   */
  private AttendeeShareLocationPopupBinding(@NonNull CardView rootView,
      @NonNull CButton attendeeShareLocationCancel, @NonNull CButton attendeeShareLocationConfirm,
      @NonNull TextView attendeeShareLocationDesc, @NonNull TextView attendeeShareLocationHeader,
      @NonNull Guideline attendeeShareLocationLeft, @NonNull Guideline attendeeShareLocationRight) {
    this.rootView = rootView;
    this.attendeeShareLocationCancel = attendeeShareLocationCancel;
    this.attendeeShareLocationConfirm = attendeeShareLocationConfirm;
    this.attendeeShareLocationDesc = attendeeShareLocationDesc;
    this.attendeeShareLocationHeader = attendeeShareLocationHeader;
    this.attendeeShareLocationLeft = attendeeShareLocationLeft;
    this.attendeeShareLocationRight = attendeeShareLocationRight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeShareLocationPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false so that bind sees the card itself. It adds the card to
   * parent afterwards only when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static AttendeeShareLocationPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent, even without attaching, lets the inflater give the card layout params
    // suited to that container.
    View root = inflater.inflate(R.layout.attendee_share_location_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run cancel, confirm, description, header, left guideline, right guideline. Example: if
   * only attendee_share_location_header is missing, the first three are found, id is left at the
   * header's id, and the exception names it. The guidelines are never searched.
   */
  @NonNull
  public static AttendeeShareLocationPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Any break skips the return below. Code after this block runs only when a lookup has failed.
    missingId: {
      id = R.id.attendee_share_location_cancel;
      CButton attendeeShareLocationCancel = rootView.findViewById(id);
      if (attendeeShareLocationCancel == null) {
        break missingId;
      }

      id = R.id.attendee_share_location_confirm;
      CButton attendeeShareLocationConfirm = rootView.findViewById(id);
      if (attendeeShareLocationConfirm == null) {
        break missingId;
      }

      id = R.id.attendee_share_location_desc;
      TextView attendeeShareLocationDesc = rootView.findViewById(id);
      if (attendeeShareLocationDesc == null) {
        break missingId;
      }

      id = R.id.attendee_share_location_header;
      TextView attendeeShareLocationHeader = rootView.findViewById(id);
      if (attendeeShareLocationHeader == null) {
        break missingId;
      }

      id = R.id.attendee_share_location_left;
      Guideline attendeeShareLocationLeft = rootView.findViewById(id);
      if (attendeeShareLocationLeft == null) {
        break missingId;
      }

      id = R.id.attendee_share_location_right;
      Guideline attendeeShareLocationRight = rootView.findViewById(id);
      if (attendeeShareLocationRight == null) {
        break missingId;
      }

      // The root must be a CardView. Another root type throws ClassCastException here even when
      // all six children were found.
      return new AttendeeShareLocationPopupBinding((CardView) rootView,
          attendeeShareLocationCancel, attendeeShareLocationConfirm, attendeeShareLocationDesc,
          attendeeShareLocationHeader, attendeeShareLocationLeft, attendeeShareLocationRight);
    }
    // Resolves the id left by the failed lookup into its resource name. This becomes part of the
    // NullPointerException message thrown on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
