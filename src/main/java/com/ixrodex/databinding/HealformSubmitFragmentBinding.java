/*
 * Holds typed references to the fourteen child views of the health-form submit screen, whose root
 * is a NestedScrollView. Callers get an instance from one of the two inflate methods or by passing
 * an already inflated view to bind. Both inflate methods end in bind, and that is the only place
 * views are looked up. bind checks every required id in turn, and either returns a fully populated
 * binding or throws on the first id it cannot find. After construction the fields are final, so
 * the view references never change.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

/**
 * Each public field points at a view inside the tree returned by getRoot, so a field stays valid
 * only while that tree is in use.
 */
public final class HealformSubmitFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CButton btnClickToSubmit;

  @NonNull
  public final CheckBox cbAgreePolicy;

  @NonNull
  public final LinearLayoutCompat declarationLayout;

  @NonNull
  public final LinearLayoutCompat detailTextLayout;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayoutCompat policyLayout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvDeclarationDetails;

  @NonNull
  public final TextView tvGuidelinesDescription;

  @NonNull
  public final TextView tvIntroText;

  @NonNull
  public final TextView tvReplaceImage;

  @NonNull
  public final TextView tvTestResultPlaceholder;

  @NonNull
  public final TextView tvUploadTestResultsTips;

  @NonNull
  public final TextView txDeclaration;

  private HealformSubmitFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CButton btnClickToSubmit, @NonNull CheckBox cbAgreePolicy,
      @NonNull LinearLayoutCompat declarationLayout, @NonNull LinearLayoutCompat detailTextLayout,
      @NonNull ImageView imgPhoto, @NonNull LinearLayoutCompat policyLayout,
      @NonNull TextView subTitle, @NonNull TextView tvDeclarationDetails,
      @NonNull TextView tvGuidelinesDescription, @NonNull TextView tvIntroText,
      @NonNull TextView tvReplaceImage, @NonNull TextView tvTestResultPlaceholder,
      @NonNull TextView tvUploadTestResultsTips, @NonNull TextView txDeclaration) {
    this.rootView = rootView;
    this.btnClickToSubmit = btnClickToSubmit;
    this.cbAgreePolicy = cbAgreePolicy;
    this.declarationLayout = declarationLayout;
    this.detailTextLayout = detailTextLayout;
    this.imgPhoto = imgPhoto;
    this.policyLayout = policyLayout;
    this.subTitle = subTitle;
    this.tvDeclarationDetails = tvDeclarationDetails;
    this.tvGuidelinesDescription = tvGuidelinesDescription;
    this.tvIntroText = tvIntroText;
    this.tvReplaceImage = tvReplaceImage;
    this.tvTestResultPlaceholder = tvTestResultPlaceholder;
    this.tvUploadTestResultsTips = tvUploadTestResultsTips;
    this.txDeclaration = txDeclaration;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller decides where to place getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformSubmitFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so that layout params come from it, but always passes false and
    // attaches by hand. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.healform_submit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformSubmitFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break the error path knows which view was
    // missing.
    int id;
    // A labelled block acts as an early exit. Any null lookup breaks out past the return and falls
    // through to the throw below.
    missingId: {
      // Lookups run in this fixed order, so the error always names the first missing id. For
      // example, if both tv_introText and tx_declaration are absent, only tv_introText is
      // reported.
      id = R.id.btn_clickToSubmit;
      CButton btnClickToSubmit = rootView.findViewById(id);
      if (btnClickToSubmit == null) {
        break missingId;
      }

      id = R.id.cb_agreePolicy;
      CheckBox cbAgreePolicy = rootView.findViewById(id);
      if (cbAgreePolicy == null) {
        break missingId;
      }

      id = R.id.declaration_layout;
      LinearLayoutCompat declarationLayout = rootView.findViewById(id);
      if (declarationLayout == null) {
        break missingId;
      }

      id = R.id.detail_text_layout;
      LinearLayoutCompat detailTextLayout = rootView.findViewById(id);
      if (detailTextLayout == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.policy_layout;
      LinearLayoutCompat policyLayout = rootView.findViewById(id);
      if (policyLayout == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_declarationDetails;
      TextView tvDeclarationDetails = rootView.findViewById(id);
      if (tvDeclarationDetails == null) {
        break missingId;
      }

      id = R.id.tv_guidelinesDescription;
      TextView tvGuidelinesDescription = rootView.findViewById(id);
      if (tvGuidelinesDescription == null) {
        break missingId;
      }

      id = R.id.tv_introText;
      TextView tvIntroText = rootView.findViewById(id);
      if (tvIntroText == null) {
        break missingId;
      }

      id = R.id.tv_replaceImage;
      TextView tvReplaceImage = rootView.findViewById(id);
      if (tvReplaceImage == null) {
        break missingId;
      }

      id = R.id.tv_testResultPlaceholder;
      TextView tvTestResultPlaceholder = rootView.findViewById(id);
      if (tvTestResultPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_uploadTestResultsTips;
      TextView tvUploadTestResultsTips = rootView.findViewById(id);
      if (tvUploadTestResultsTips == null) {
        break missingId;
      }

      id = R.id.tx_declaration;
      TextView txDeclaration = rootView.findViewById(id);
      if (txDeclaration == null) {
        break missingId;
      }

      // The cast assumes the root of the inflated layout is a NestedScrollView. Any other root
      // type fails here with a ClassCastException.
      return new HealformSubmitFragmentBinding((NestedScrollView) rootView, btnClickToSubmit,
          cbAgreePolicy, declarationLayout, detailTextLayout, imgPhoto, policyLayout, subTitle,
          tvDeclarationDetails, tvGuidelinesDescription, tvIntroText, tvReplaceImage,
          tvTestResultPlaceholder, tvUploadTestResultsTips, txDeclaration);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable, for example the name of cb_agreePolicy when that checkbox is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
