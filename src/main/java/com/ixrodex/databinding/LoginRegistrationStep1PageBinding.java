/*
 * Wraps the view tree of the first registration page layout so that callers reach its fifteen
 * child views through final fields instead of repeated lookups. A caller either inflates the
 * layout through one of the inflate methods, which always end in bind, or hands an already built
 * tree straight to bind. Bind resolves every child id under the root before the constructor runs,
 * so an instance never holds a null field. The first id that is not found stops the process with
 * an exception naming that id, and the root itself must be a ScrollView.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class LoginRegistrationStep1PageBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which returns it typed
   * as ScrollView rather than as a plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CButton btnNext;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirst;

  @NonNull
  public final EditText edtLatest;

  @NonNull
  public final EditText edtPromo;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final FrameLayout loginTermCheckLayout;

  @NonNull
  public final TextView loginTermLink;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final CheckBox step1LoginTermCheck;

  @NonNull
  public final RelativeLayout termOfUse;

  @NonNull
  public final TextView termOfUseDescription;

  @NonNull
  public final TextView txtEmailTips;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null
   * and sits in the tree under rootView.
   */
  private LoginRegistrationStep1PageBinding(@NonNull ScrollView rootView, @NonNull TextView btnContact,
      @NonNull CButton btnNext, @NonNull EditText edtEmail, @NonNull EditText edtFirst,
      @NonNull EditText edtLatest, @NonNull EditText edtPromo, @NonNull ImageView imgLogo,
      @NonNull Guideline leftLine, @NonNull FrameLayout loginTermCheckLayout,
      @NonNull TextView loginTermLink, @NonNull Guideline rightLine,
      @NonNull CheckBox step1LoginTermCheck, @NonNull RelativeLayout termOfUse,
      @NonNull TextView termOfUseDescription, @NonNull TextView txtEmailTips) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnNext = btnNext;
    this.edtEmail = edtEmail;
    this.edtFirst = edtFirst;
    this.edtLatest = edtLatest;
    this.edtPromo = edtPromo;
    this.imgLogo = imgLogo;
    this.leftLine = leftLine;
    this.loginTermCheckLayout = loginTermCheckLayout;
    this.loginTermLink = loginTermLink;
    this.rightLine = rightLine;
    this.step1LoginTermCheck = step1LoginTermCheck;
    this.termOfUse = termOfUse;
    this.termOfUseDescription = termOfUseDescription;
    this.txtEmailTips = txtEmailTips;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginRegistrationStep1PageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, and nothing is
    // attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginRegistrationStep1PageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params suited to it; attaching is
    // always left false here and done by the next step, so the view is added once. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.login_registration_step1_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a layout with a missing child throws only after its root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LoginRegistrationStep1PageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this labeled block while id still holds the id just looked
    // up, which skips the remaining lookups and the constructor. For example, if btn_contact and
    // btn_next are found but edt_email is not, the break leaves id equal to R.id.edt_email, and
    // the error names that entry.
    missingId: {
      id = R.id.btn_contact;
      // findViewById searches rootView and its descendants, and its result is assigned to the
      // declared type, so a view with this id but a different class fails with a
      // ClassCastException instead of the missing-view error.
      TextView btnContact = rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_next;
      CButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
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

      id = R.id.edt_promo;
      EditText edtPromo = rootView.findViewById(id);
      if (edtPromo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.left_line;
      Guideline leftLine = rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.login_term_check_layout;
      FrameLayout loginTermCheckLayout = rootView.findViewById(id);
      if (loginTermCheckLayout == null) {
        break missingId;
      }

      id = R.id.login_term_link;
      TextView loginTermLink = rootView.findViewById(id);
      if (loginTermLink == null) {
        break missingId;
      }

      id = R.id.right_line;
      Guideline rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.step1_login_term_check;
      CheckBox step1LoginTermCheck = rootView.findViewById(id);
      if (step1LoginTermCheck == null) {
        break missingId;
      }

      id = R.id.term_of_use;
      RelativeLayout termOfUse = rootView.findViewById(id);
      if (termOfUse == null) {
        break missingId;
      }

      id = R.id.term_of_use_description;
      TextView termOfUseDescription = rootView.findViewById(id);
      if (termOfUseDescription == null) {
        break missingId;
      }

      id = R.id.txt_email_tips;
      TextView txtEmailTips = rootView.findViewById(id);
      if (txtEmailTips == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new LoginRegistrationStep1PageBinding((ScrollView) rootView, btnContact, btnNext,
          edtEmail, edtFirst, edtLatest, edtPromo, imgLogo, leftLine, loginTermCheckLayout,
          loginTermLink, rightLine, step1LoginTermCheck, termOfUse, termOfUseDescription,
          txtEmailTips);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
