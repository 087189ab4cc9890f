/*
 * Binds the special_health_from_fragment layout, whose root is a SmartRefreshLayout, to nine typed
 * final fields: an AvatarView, an ImageView, a FrameLayout and six TextView views. inflate
 * produces the view tree, and bind validates it by checking each ID under the root in order. If
 * any is missing, bind throws with the name of the first absent ID. The private constructor stores
 * the views only after all nine are found, so every field of a returned instance is non-null.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SpecialHealthFromFragmentBinding implements ViewBinding {
  /**
   * Typed as SmartRefreshLayout because bind casts the root view to that class.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final AvatarView specialHealthFromAvatar;

  @NonNull
  public final TextView specialHealthFromEnd;

  @NonNull
  public final TextView specialHealthFromName;

  @NonNull
  public final ImageView specialHealthFromQrCode;

  @NonNull
  public final TextView specialHealthFromQrCodeDesc;

  @NonNull
  public final TextView specialHealthFromStart;

  @NonNull
  public final TextView specialHealthFromStatus;

  /**
   * Declared as a FrameLayout, not a TextView. bind looks it up with that type, so a change to
   * this view's class in the layout must be matched here.
   */
  @NonNull
  public final FrameLayout specialHealthFromStatusColor;

  @NonNull
  public final TextView specialHealthFromTitle;

  /**
   * Only bind calls this, once all nine lookups have succeeded.
   */
  private SpecialHealthFromFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull AvatarView specialHealthFromAvatar, @NonNull TextView specialHealthFromEnd,
      @NonNull TextView specialHealthFromName, @NonNull ImageView specialHealthFromQrCode,
      @NonNull TextView specialHealthFromQrCodeDesc, @NonNull TextView specialHealthFromStart,
      @NonNull TextView specialHealthFromStatus, @NonNull FrameLayout specialHealthFromStatusColor,
      @NonNull TextView specialHealthFromTitle) {
    this.rootView = rootView;
    this.specialHealthFromAvatar = specialHealthFromAvatar;
    this.specialHealthFromEnd = specialHealthFromEnd;
    this.specialHealthFromName = specialHealthFromName;
    this.specialHealthFromQrCode = specialHealthFromQrCode;
    this.specialHealthFromQrCodeDesc = specialHealthFromQrCodeDesc;
    this.specialHealthFromStart = specialHealthFromStart;
    this.specialHealthFromStatus = specialHealthFromStatus;
    this.specialHealthFromStatusColor = specialHealthFromStatusColor;
    this.specialHealthFromTitle = specialHealthFromTitle;
  }

  /**
   * Returns the root with its SmartRefreshLayout type rather than plain View.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container layout params and no attaching.
   */
  @NonNull
  public static SpecialHealthFromFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpecialHealthFromFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent lend layout params without adding the
    // view; addView below attaches it only on request.
    View root = inflater.inflate(R.layout.special_health_from_fragment, parent, false);
    // addView is called on parent, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpecialHealthFromFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Views are checked in field order. If both the QR code image and the status text were
    // missing, id would hold R.id.special_health_from_qr_code when the break is taken.
    missingId: {
      id = R.id.special_health_from_avatar;
      AvatarView specialHealthFromAvatar = rootView.findViewById(id);
      if (specialHealthFromAvatar == null) {
        break missingId;
      }

      id = R.id.special_health_from_end;
      TextView specialHealthFromEnd = rootView.findViewById(id);
      if (specialHealthFromEnd == null) {
        break missingId;
      }

      id = R.id.special_health_from_name;
      TextView specialHealthFromName = rootView.findViewById(id);
      if (specialHealthFromName == null) {
        break missingId;
      }

      id = R.id.special_health_from_qr_code;
      // If the view found under this ID is not an ImageView, the assignment throws
      // ClassCastException instead of reaching the missing-ID message.
      ImageView specialHealthFromQrCode = rootView.findViewById(id);
      if (specialHealthFromQrCode == null) {
        break missingId;
      }

      id = R.id.special_health_from_qr_code_desc;
      TextView specialHealthFromQrCodeDesc = rootView.findViewById(id);
      if (specialHealthFromQrCodeDesc == null) {
        break missingId;
      }

      id = R.id.special_health_from_start;
      TextView specialHealthFromStart = rootView.findViewById(id);
      if (specialHealthFromStart == null) {
        break missingId;
      }

      id = R.id.special_health_from_status;
      TextView specialHealthFromStatus = rootView.findViewById(id);
      if (specialHealthFromStatus == null) {
        break missingId;
      }

      id = R.id.special_health_from_status_color;
      FrameLayout specialHealthFromStatusColor = rootView.findViewById(id);
      if (specialHealthFromStatusColor == null) {
        break missingId;
      }

      id = R.id.special_health_from_title;
      TextView specialHealthFromTitle = rootView.findViewById(id);
      if (specialHealthFromTitle == null) {
        break missingId;
      }

      // The inflated root must be a SmartRefreshLayout or this cast throws ClassCastException.
      return new SpecialHealthFromFragmentBinding((SmartRefreshLayout) rootView,
          specialHealthFromAvatar, specialHealthFromEnd, specialHealthFromName,
          specialHealthFromQrCode, specialHealthFromQrCodeDesc, specialHealthFromStart,
          specialHealthFromStatus, specialHealthFromStatusColor, specialHealthFromTitle);
    }
    // getResourceName yields the package:type/entry form of the ID, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
