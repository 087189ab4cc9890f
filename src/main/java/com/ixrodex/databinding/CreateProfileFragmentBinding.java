/*
 * Binds the create_profile_fragment layout, whose LinearLayout root holds a title bar, two
 * ImageViews, nine EditText inputs, a CButton, a TextView and two Guidelines. inflate creates the
 * tree detached or adds it to a parent, then delegates to bind. bind looks up all sixteen child
 * views in a fixed order and constructs the binding only when every one resolves, so each public
 * field is non-null for the life of the instance. The private constructor only copies its
 * arguments; all checking lives in bind.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.melvetix.widget.title.TitleBar;

public final class CreateProfileFragmentBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout; bind casts the supplied view to that type, so a different
   * root class throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton btnNext;

  @NonNull
  public final EditText createProfileCompany;

  @NonNull
  public final EditText createProfileCompanyBg;

  @NonNull
  public final EditText createProfileEmail;

  @NonNull
  public final EditText createProfileFirst;

  @NonNull
  public final EditText createProfileLatest;

  @NonNull
  public final EditText createProfilePhone;

  @NonNull
  public final EditText createProfilePwd1;

  @NonNull
  public final EditText createProfilePwd2;

  @NonNull
  public final EditText createProfileTitle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgProfile;

  /**
   * Guidelines are resolved like any other child, so the layout must carry both left_line and
   * right_line or bind fails even though they hold no content.
   */
  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tv1;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private CreateProfileFragmentBinding(@NonNull LinearLayout rootView, @NonNull CButton btnNext,
      @NonNull EditText createProfileCompany, @NonNull EditText createProfileCompanyBg,
      @NonNull EditText createProfileEmail, @NonNull EditText createProfileFirst,
      @NonNull EditText createProfileLatest, @NonNull EditText createProfilePhone,
      @NonNull EditText createProfilePwd1, @NonNull EditText createProfilePwd2,
      @NonNull EditText createProfileTitle, @NonNull ImageView imgLogo,
      @NonNull ImageView imgProfile, @NonNull Guideline leftLine, @NonNull Guideline rightLine,
      @NonNull TitleBar titleBar, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.createProfileCompany = createProfileCompany;
    this.createProfileCompanyBg = createProfileCompanyBg;
    this.createProfileEmail = createProfileEmail;
    this.createProfileFirst = createProfileFirst;
    this.createProfileLatest = createProfileLatest;
    this.createProfilePhone = createProfilePhone;
    this.createProfilePwd1 = createProfilePwd1;
    this.createProfilePwd2 = createProfilePwd2;
    this.createProfileTitle = createProfileTitle;
    this.imgLogo = imgLogo;
    this.imgProfile = imgProfile;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.titleBar = titleBar;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own LinearLayout rather than the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.create_profile_fragment, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation; with attachToParent true and parent null this
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateProfileFragmentBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Sixteen lookups run top to bottom; the first null one breaks out with id naming it, e.g. if
    // create_profile_email and tv_1 are both absent, only create_profile_email is reported.
    missingId: {
      id = R.id.btn_next;
      // findViewById's generic result is cast to the declared type at assignment, so a view with
      // this id of another class throws ClassCastException rather than being reported as missing.
      CButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.create_profile_company;
      EditText createProfileCompany = rootView.findViewById(id);
      if (createProfileCompany == null) {
        break missingId;
      }

      id = R.id.create_profile_company_bg;
      EditText createProfileCompanyBg = rootView.findViewById(id);
      if (createProfileCompanyBg == null) {
        break missingId;
      }

      id = R.id.create_profile_email;
      EditText createProfileEmail = rootView.findViewById(id);
      if (createProfileEmail == null) {
        break missingId;
      }

      id = R.id.create_profile_first;
      EditText createProfileFirst = rootView.findViewById(id);
      if (createProfileFirst == null) {
        break missingId;
      }

      id = R.id.create_profile_latest;
      EditText createProfileLatest = rootView.findViewById(id);
      if (createProfileLatest == null) {
        break missingId;
      }

      id = R.id.create_profile_phone;
      EditText createProfilePhone = rootView.findViewById(id);
      if (createProfilePhone == null) {
        break missingId;
      }

      id = R.id.create_profile_pwd1;
      EditText createProfilePwd1 = rootView.findViewById(id);
      if (createProfilePwd1 == null) {
        break missingId;
      }

      id = R.id.create_profile_pwd2;
      EditText createProfilePwd2 = rootView.findViewById(id);
      if (createProfilePwd2 == null) {
        break missingId;
      }

      id = R.id.create_profile_title;
      EditText createProfileTitle = rootView.findViewById(id);
      if (createProfileTitle == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ImageView imgProfile = rootView.findViewById(id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.left_line;
      Guideline leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      Guideline rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all sixteen views are non-null; the root cast to LinearLayout happens
      // last.
      return new CreateProfileFragmentBinding((LinearLayout) rootView, btnNext,
          createProfileCompany, createProfileCompanyBg, createProfileEmail, createProfileFirst,
          createProfileLatest, createProfilePhone, createProfilePwd1, createProfilePwd2,
          createProfileTitle, imgLogo, imgProfile, leftLine, rightLine, titleBar, tv1);
    }
    // Only a break reaches here, so id is the first view that failed, shown by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
