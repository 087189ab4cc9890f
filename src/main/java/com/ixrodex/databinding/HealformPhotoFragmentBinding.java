/*
 * Inflates one layout and holds typed references to its ConstraintLayout root and seven child
 * views, so callers can reach them without repeated lookups. Both inflate overloads end in bind,
 * which resolves each child by id in a fixed order. bind builds the instance only once every child
 * is found; otherwise it throws, naming the first absent id. Fields are final, so a binding never
 * changes after construction and keeps no other state.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class HealformPhotoFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CButton btnProceedToDeclaration;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView tvIntroText;

  @NonNull
  public final TextView tvReplaceImage;

  @NonNull
  public final TextView tvTestResultPlaceholder;

  @NonNull
  public final TextView tvUploadTestResultsTips;

  /**
   * Private, so bind is the only way an instance is made, and each argument has already passed its
   * null check there.
   */
  private HealformPhotoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CButton btnProceedToDeclaration, @NonNull ImageView imgPhoto,
      @NonNull TextView subTitle, @NonNull TextView tvIntroText, @NonNull TextView tvReplaceImage,
      @NonNull TextView tvTestResultPlaceholder, @NonNull TextView tvUploadTestResultsTips) {
    this.rootView = rootView;
    this.btnProceedToDeclaration = btnProceedToDeclaration;
    this.imgPhoto = imgPhoto;
    this.subTitle = subTitle;
    this.tvIntroText = tvIntroText;
    this.tvReplaceImage = tvReplaceImage;
    this.tvTestResultPlaceholder = tvTestResultPlaceholder;
    this.tvUploadTestResultsTips = tvUploadTestResultsTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealformPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealformPhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams that suit it. Attaching is
    // done by hand below, so the inflater returns the layout's own root rather than the parent,
    // and bind always receives that root.
    View root = inflater.inflate(R.layout.healform_photo_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealformPhotoFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.btn_proceedToDeclaration;
      // findViewById searches rootView and all its descendants. If a view has this id but a
      // different class, the cast throws ClassCastException before the null check is reached.
      CButton btnProceedToDeclaration = (CButton) rootView.findViewById(id);
      if (btnProceedToDeclaration == null) {
        break missingId;
      }

      id = R.id.img_photo;
      ImageView imgPhoto = (ImageView) rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_introText;
      TextView tvIntroText = (TextView) rootView.findViewById(id);
      if (tvIntroText == null) {
        break missingId;
      }

      id = R.id.tv_replaceImage;
      TextView tvReplaceImage = (TextView) rootView.findViewById(id);
      if (tvReplaceImage == null) {
        break missingId;
      }

      id = R.id.tv_testResultPlaceholder;
      TextView tvTestResultPlaceholder = (TextView) rootView.findViewById(id);
      if (tvTestResultPlaceholder == null) {
        break missingId;
      }

      id = R.id.tv_uploadTestResultsTips;
      TextView tvUploadTestResultsTips = (TextView) rootView.findViewById(id);
      if (tvUploadTestResultsTips == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The root is cast to
      // ConstraintLayout, so binding a root of another type throws ClassCastException here.
      return new HealformPhotoFragmentBinding((ConstraintLayout) rootView, btnProceedToDeclaration,
          imgPhoto, subTitle, tvIntroText, tvReplaceImage, tvTestResultPlaceholder,
          tvUploadTestResultsTips);
    }
    // Turns the failed id into its resource name. For example, if btn_proceedToDeclaration exists
    // but img_photo is missing, id still holds img_photo's value after the break, and the message
    // ends in a name of the form package:id/img_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
