/*
 * Holds typed references to the views of healform_not_approve_fragment, whose root is a
 * NestedScrollView. It exposes thirteen children: an AvatarView, two CButtons, two ImageViews, a
 * LinearLayoutCompat and seven TextViews. inflate inflates the layout, optionally attaches it and
 * then calls bind, which resolves every child by ID. An instance exists only when every lookup
 * succeeded, so callers can use any field without null checks.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.CButton;

public final class HealformNotApproveFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CButton btnSubmitNewTest;

  @NonNull
  public final CButton btnViewResources;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayoutCompat layoutAvatarBox;

  @NonNull
  public final TextView txDetail;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txNotApproved;

  @NonNull
  public final TextView txNotApprovedSubTitle;

  @NonNull
  public final TextView txNotApprovedTips;

  @NonNull
  public final TextView txStatus1;

  @NonNull
  public final TextView txStatus2;

  /**
   * Takes the root and thirteen children in the same order bind passes them; being private, it can
   * only be reached through bind's checks.
   */
  private HealformNotApproveFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AvatarView avatar, @NonNull CButton btnSubmitNewTest,
      @NonNull CButton btnViewResources, @NonNull ImageView imgClose, @NonNull ImageView imgPhoto,
      @NonNull LinearLayoutCompat layoutAvatarBox, @NonNull TextView txDetail,
      @NonNull TextView txName, @NonNull TextView txNotApproved,
      @NonNull TextView txNotApprovedSubTitle, @NonNull TextView txNotApprovedTips,
      @NonNull TextView txStatus1, @NonNull TextView txStatus2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnSubmitNewTest = btnSubmitNewTest;
    this.btnViewResources = btnViewResources;
    this.imgClose = imgClose;
    this.imgPhoto = imgPhoto;
    this.layoutAvatarBox = layoutAvatarBox;
    this.txDetail = txDetail;
    this.txName = txName;
    this.txNotApproved = txNotApproved;
    this.txNotApprovedSubTitle = txNotApprovedSubTitle;
    this.txNotApprovedTips = txNotApprovedTips;
    this.txStatus1 = txStatus1;
    this.txStatus2 = txStatus2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformNotApproveFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformNotApproveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the view to it is left to the branch
    // below.
    View root = inflater.inflate(R.layout.healform_not_approve_fragment, parent, false);
    // Throws NullPointerException if attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformNotApproveFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen lookups breaks out on null with id left at the ID just tried, so the
    // message names the first missing view in this order, starting from avatar and ending with
    // tx_status_2.
    missingId: {
      id = R.id.avatar;
      // AvatarView is a project widget, so the view under R.id.avatar must be that class or the
      // cast throws ClassCastException.
      AvatarView avatar = (AvatarView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_submitNewTest;
      // The two buttons are CButton widgets, like the language buttons in the other layouts.
      CButton btnSubmitNewTest = (CButton) rootView.findViewById(id);
      if (btnSubmitNewTest == null) {
        break missingId;
      }

      id = R.id.btn_viewResources;
      CButton btnViewResources = (CButton) rootView.findViewById(id);
      if (btnViewResources == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = (ImageView) rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = (ImageView) rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_avatar_box;
      // The avatar box is cast to LinearLayoutCompat; any other container type under this ID
      // throws ClassCastException.
      LinearLayoutCompat layoutAvatarBox = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutAvatarBox == null) {
        break missingId;
      }

      id = R.id.tx_detail;
      // From here on, every remaining lookup is a TextView: detail, name, the three not-approved
      // texts and the two status lines.
      TextView txDetail = (TextView) rootView.findViewById(id);
      if (txDetail == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = (TextView) rootView.findViewById(id);
      if (txName == null) {
        break missingId;
      }

      id = R.id.tx_notApproved;
      TextView txNotApproved = (TextView) rootView.findViewById(id);
      if (txNotApproved == null) {
        break missingId;
      }

      id = R.id.tx_notApprovedSubTitle;
      TextView txNotApprovedSubTitle = (TextView) rootView.findViewById(id);
      if (txNotApprovedSubTitle == null) {
        break missingId;
      }

      id = R.id.tx_notApprovedTips;
      TextView txNotApprovedTips = (TextView) rootView.findViewById(id);
      if (txNotApprovedTips == null) {
        break missingId;
      }

      id = R.id.tx_status_1;
      TextView txStatus1 = (TextView) rootView.findViewById(id);
      if (txStatus1 == null) {
        break missingId;
      }

      // Last lookup; if only this view is missing, every earlier check passes and the error names
      // tx_status_2.
      id = R.id.tx_status_2;
      TextView txStatus2 = (TextView) rootView.findViewById(id);
      if (txStatus2 == null) {
        break missingId;
      }

      // Built only after all thirteen lookups return non-null; the root cast requires the top
      // element to be a NestedScrollView.
      return new HealformNotApproveFragmentBinding((NestedScrollView) rootView, avatar,
          btnSubmitNewTest, btnViewResources, imgClose, imgPhoto, layoutAvatarBox, txDetail, txName,
          txNotApproved, txNotApprovedSubTitle, txNotApprovedTips, txStatus1, txStatus2);
    }
    // Reached only through a break, with id set to the ID that was not found; its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
