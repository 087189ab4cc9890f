/*
 * Binds a layout whose root is a NestedScrollView and holds fourteen child views: an AvatarView,
 * two CButtons, an ImageView, two LinearLayoutCompat containers and eight TextViews. Each inflate
 * overload inflates the layout and passes its root to bind. bind fetches the children by id in the
 * order the fields are declared and constructs the binding only when every one is present. A
 * missing id ends the lookups at once with a NullPointerException naming it, and a view of the
 * wrong class fails its cast, so a returned binding has all fourteen fields set.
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

public final class HealformStatusFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CButton btnSubmitNewTest;

  @NonNull
  public final CButton btnViewTestResults;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayoutCompat layoutAvatarBox;

  @NonNull
  public final LinearLayoutCompat layoutRenewing;

  @NonNull
  public final TextView tvExpiredTipsContent;

  @NonNull
  public final TextView tvUploadTestResultsTips;

  @NonNull
  public final TextView txApproved;

  @NonNull
  public final TextView txDetail;

  @NonNull
  public final TextView txExpiredTipsTitle;

  @NonNull
  public final TextView txName;

  @NonNull
  public final TextView txStatus1;

  @NonNull
  public final TextView txStatus2;

  /**
   * Private, so bind is the only caller, and each argument has passed its null check first.
   */
  private HealformStatusFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AvatarView avatar, @NonNull CButton btnSubmitNewTest,
      @NonNull CButton btnViewTestResults, @NonNull ImageView imgPhoto,
      @NonNull LinearLayoutCompat layoutAvatarBox, @NonNull LinearLayoutCompat layoutRenewing,
      @NonNull TextView tvExpiredTipsContent, @NonNull TextView tvUploadTestResultsTips,
      @NonNull TextView txApproved, @NonNull TextView txDetail,
      @NonNull TextView txExpiredTipsTitle, @NonNull TextView txName, @NonNull TextView txStatus1,
      @NonNull TextView txStatus2) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnSubmitNewTest = btnSubmitNewTest;
    this.btnViewTestResults = btnViewTestResults;
    this.imgPhoto = imgPhoto;
    this.layoutAvatarBox = layoutAvatarBox;
    this.layoutRenewing = layoutRenewing;
    this.tvExpiredTipsContent = tvExpiredTipsContent;
    this.tvUploadTestResultsTips = tvUploadTestResultsTips;
    this.txApproved = txApproved;
    this.txDetail = txDetail;
    this.txExpiredTipsTitle = txExpiredTipsTitle;
    this.txName = txName;
    this.txStatus1 = txStatus1;
    this.txStatus2 = txStatus2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching LayoutParams. attachToRoot false makes
    // it return the NestedScrollView itself rather than the parent, which bind then casts.
    View root = inflater.inflate(R.layout.healform_status_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformStatusFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so when a break leaves the block it still names the view
    // that was absent.
    int id;
    missingId: {
      id = R.id.avatar;
      // The view under this id must be an AvatarView, or a subclass of it, or this cast throws
      // ClassCastException.
      AvatarView avatar = (AvatarView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_submitNewTest;
      CButton btnSubmitNewTest = (CButton) rootView.findViewById(id);
      if (btnSubmitNewTest == null) {
        break missingId;
      }

      id = R.id.btn_viewTestResults;
      CButton btnViewTestResults = (CButton) rootView.findViewById(id);
      if (btnViewTestResults == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = (ImageView) rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.layout_avatar_box;
      // layout_avatar_box and layout_renewing must be LinearLayoutCompat, or a subclass, in the
      // layout, or the cast throws.
      LinearLayoutCompat layoutAvatarBox = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutAvatarBox == null) {
        break missingId;
      }

      id = R.id.layout_renewing;
      LinearLayoutCompat layoutRenewing = (LinearLayoutCompat) rootView.findViewById(id);
      if (layoutRenewing == null) {
        break missingId;
      }

      id = R.id.tv_expiredTipsContent;
      TextView tvExpiredTipsContent = (TextView) rootView.findViewById(id);
      if (tvExpiredTipsContent == null) {
        break missingId;
      }

      id = R.id.tv_uploadTestResultsTips;
      TextView tvUploadTestResultsTips = (TextView) rootView.findViewById(id);
      if (tvUploadTestResultsTips == null) {
        break missingId;
      }

      id = R.id.tx_approved;
      TextView txApproved = (TextView) rootView.findViewById(id);
      if (txApproved == null) {
        break missingId;
      }

      id = R.id.tx_detail;
      TextView txDetail = (TextView) rootView.findViewById(id);
      if (txDetail == null) {
        break missingId;
      }

      id = R.id.tx_expiredTipsTitle;
      TextView txExpiredTipsTitle = (TextView) rootView.findViewById(id);
      if (txExpiredTipsTitle == null) {
        break missingId;
      }

      id = R.id.tx_name;
      TextView txName = (TextView) rootView.findViewById(id);
      if (txName == null) {
        break missingId;
      }

      // tx_status_1 and tx_status_2 are separate ids checked in sequence, so the second is looked
      // up only after the first is found.
      id = R.id.tx_status_1;
      TextView txStatus1 = (TextView) rootView.findViewById(id);
      if (txStatus1 == null) {
        break missingId;
      }

      id = R.id.tx_status_2;
      TextView txStatus2 = (TextView) rootView.findViewById(id);
      if (txStatus2 == null) {
        break missingId;
      }

      // Reached only after all fourteen checks pass. The root cast to NestedScrollView throws
      // ClassCastException for any other root type.
      return new HealformStatusFragmentBinding((NestedScrollView) rootView, avatar,
          btnSubmitNewTest, btnViewTestResults, imgPhoto, layoutAvatarBox, layoutRenewing,
          tvExpiredTipsContent, tvUploadTestResultsTips, txApproved, txDetail, txExpiredTipsTitle,
          txName, txStatus1, txStatus2);
    }
    // Only one gap is reported per call. For example, a layout lacking both tx_name and
    // tx_status_2 reports tx_name, the earlier check. Once tx_name is added, the next bind reports
    // tx_status_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
