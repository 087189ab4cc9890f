/*
 * Binds the second registration page layout, whose root is a ScrollView, to twenty-one typed
 * fields covering its buttons, text inputs, images, guidelines and file row. The inflate overloads
 * create the tree and pass it to bind. Bind looks up each id in a fixed order and builds the
 * instance only when all of them are found. Several id names also appear in the first registration
 * page, such as btn_next and edt_email. Each binding searches only beneath its own root, so those
 * shared names resolve to different views in each tree.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class LoginRegistrationStep2PageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot with its concrete ScrollView type so callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CButton btnLinkedin;

  @NonNull
  public final CButton btnNext;

  @NonNull
  public final ImageButton btnRemovePdf;

  @NonNull
  public final CButton btnResume;

  @NonNull
  public final FrameLayout btnSpinner;

  @NonNull
  public final LinearLayout divFile;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtCompanyBg;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirst;

  @NonNull
  public final EditText edtLatest;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtPwd1;

  @NonNull
  public final EditText edtPwd2;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView txtFile;

  /**
   * The constructor is private, so instances come only from bind, which has checked every argument
   * for null before calling it.
   */
  private LoginRegistrationStep2PageBinding(@NonNull ScrollView rootView,
      @NonNull CButton btnLinkedin, @NonNull CButton btnNext, @NonNull ImageButton btnRemovePdf,
      @NonNull CButton btnResume, @NonNull FrameLayout btnSpinner, @NonNull LinearLayout divFile,
      @NonNull EditText edtCompany, @NonNull EditText edtCompanyBg, @NonNull EditText edtEmail,
      @NonNull EditText edtFirst, @NonNull EditText edtLatest, @NonNull EditText edtPhone,
      @NonNull EditText edtPwd1, @NonNull EditText edtPwd2, @NonNull EditText edtTitle,
      @NonNull ImageView imgLogo, @NonNull ImageView imgProfile, @NonNull Guideline leftLine,
      @NonNull Guideline rightLine, @NonNull TextView tv1, @NonNull TextView txtFile) {
    this.rootView = rootView;
    this.btnLinkedin = btnLinkedin;
    this.btnNext = btnNext;
    this.btnRemovePdf = btnRemovePdf;
    this.btnResume = btnResume;
    this.btnSpinner = btnSpinner;
    this.divFile = divFile;
    this.edtCompany = edtCompany;
    this.edtCompanyBg = edtCompanyBg;
    this.edtEmail = edtEmail;
    this.edtFirst = edtFirst;
    this.edtLatest = edtLatest;
    this.edtPhone = edtPhone;
    this.edtPwd1 = edtPwd1;
    this.edtPwd2 = edtPwd2;
    this.edtTitle = edtTitle;
    this.imgLogo = imgLogo;
    this.imgProfile = imgProfile;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.tv1 = tv1;
    this.txtFile = txtFile;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegistrationStep2PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach; the returned root then has no layout params until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegistrationStep2PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the explicit addView below is the only attach. The parent
    // still shapes the root's layout params, and it must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.login_registration_step2_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root itself, not the parent, so lookups are limited to this
    // layout's tree.
    return bind(root);
  }

  @NonNull
  public static LoginRegistrationStep2PageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup so that, on a break, it names exactly the view that was
    // not found. For example, a tree lacking only edt_pwd2 passes the first thirteen checks and
    // then exits with id equal to R.id.edt_pwd2. In that case edt_title through txt_file are never
    // looked up.
    missingId: {
      id = R.id.btn_linkedin;
      // The generic findViewById result is assigned to the declared type, so a view carrying this
      // id but of an unrelated class throws ClassCastException before any null check.
      CButton btnLinkedin = rootView.findViewById(id);
      if (btnLinkedin == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_remove_pdf;
      ImageButton btnRemovePdf = rootView.findViewById(id);
      if (btnRemovePdf == null) {
        break missingId;
      }

      id = R.id.btn_resume;
      CButton btnResume = rootView.findViewById(id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btn_spinner;
      // Typed as FrameLayout, so whatever view carries btn_spinner in the layout must be a
      // FrameLayout or a subclass of it.
      FrameLayout btnSpinner = rootView.findViewById(id);
      if (btnSpinner == null) {
        break missingId;
      }

      id = R.id.div_file;
      LinearLayout divFile = rootView.findViewById(id);
      if (divFile == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = rootView.findViewById(id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_company_bg;
      EditText edtCompanyBg = rootView.findViewById(id);
      if (edtCompanyBg == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first;
      EditText edtFirst = rootView.findViewById(id);
      if (edtFirst == null) {
        break missingId;
      }

      id = R.id.edt_latest;
      EditText edtLatest = rootView.findViewById(id);
      if (edtLatest == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_pwd1;
      // edt_pwd1 and edt_pwd2 are separate required ids; a layout missing either one fails
      // binding.
      EditText edtPwd1 = rootView.findViewById(id);
      if (edtPwd1 == null) {
        break missingId;
      }

      id = R.id.edt_pwd2;
      EditText edtPwd2 = rootView.findViewById(id);
      if (edtPwd2 == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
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

      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.txt_file;
      TextView txtFile = rootView.findViewById(id);
      if (txtFile == null) {
        break missingId;
      }

      // The cast requires a ScrollView root, and it runs only after all twenty-one child lookups
      // have succeeded.
      return new LoginRegistrationStep2PageBinding((ScrollView) rootView, btnLinkedin, btnNext,
          btnRemovePdf, btnResume, btnSpinner, divFile, edtCompany, edtCompanyBg, edtEmail, edtFirst,
          edtLatest, edtPhone, edtPwd1, edtPwd2, edtTitle, imgLogo, imgProfile, leftLine, rightLine,
          tv1, txtFile);
    }
    // This is reached only via a break, and getResourceName converts the last assigned id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
