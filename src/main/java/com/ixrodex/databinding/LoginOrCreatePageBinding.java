/*
 * Binds the login-or-create page layout: a ScrollView root holding a contact text, create and
 * login CButtons, a FooterVersionLayout, two images, two guidelines and a description text.
 * inflate inflates without attaching, adds the root to a parent on request, and then calls bind.
 * bind looks up nine ids in a fixed order and stops at the first missing one, throwing
 * NullPointerException with its resource name. So either every field is set or no binding is
 * returned.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.FooterVersionLayout;

public final class LoginOrCreatePageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnContact;

  @NonNull
  public final CButton btnCreate;

  @NonNull
  public final CButton btnLogin;

  @NonNull
  public final FooterVersionLayout divFooter;

  @NonNull
  public final ImageView imgCxLogo;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final Guideline leftLine;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final TextView txtLogoDesc;

  private LoginOrCreatePageBinding(@NonNull ScrollView rootView, @NonNull TextView btnContact,
      @NonNull CButton btnCreate, @NonNull CButton btnLogin, @NonNull FooterVersionLayout divFooter,
      @NonNull ImageView imgCxLogo, @NonNull ImageView imgLogo, @NonNull Guideline leftLine,
      @NonNull Guideline rightLine, @NonNull TextView txtLogoDesc) {
    this.rootView = rootView;
    this.btnContact = btnContact;
    this.btnCreate = btnCreate;
    this.btnLogin = btnLogin;
    this.divFooter = divFooter;
    this.imgCxLogo = imgCxLogo;
    this.imgLogo = imgLogo;
    this.leftLine = leftLine;
    this.rightLine = rightLine;
    this.txtLogoDesc = txtLogoDesc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOrCreatePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the page is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginOrCreatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.login_or_create_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginOrCreatePageBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block through break carries the failing id in id. For example, a missing
    // img_logo leaves id as R.id.img_logo after btn_contact through img_cx_logo were found, and
    // those found views are discarded.
    missingId: {
      id = R.id.btn_contact;
      // findViewById searches the root and every descendant. The cast fails with
      // ClassCastException if the view under this id is not a TextView.
      TextView btnContact = (TextView) rootView.findViewById(id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btn_create;
      // btn_create and btn_login must be CButton instances for these casts to succeed.
      CButton btnCreate = (CButton) rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_login;
      CButton btnLogin = (CButton) rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.div_footer;
      // div_footer must be a FooterVersionLayout, otherwise the cast throws before the null check.
      FooterVersionLayout divFooter = (FooterVersionLayout) rootView.findViewById(id);
      if (divFooter == null) {
        break missingId;
      }

      id = R.id.img_cx_logo;
      ImageView imgCxLogo = (ImageView) rootView.findViewById(id);
      if (imgCxLogo == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = (ImageView) rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.left_line;
      // The guidelines are looked up like other views, so removing one from the layout breaks
      // bind.
      Guideline leftLine = (Guideline) rootView.findViewById(id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.right_line;
      Guideline rightLine = (Guideline) rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.txt_logo_desc;
      TextView txtLogoDesc = (TextView) rootView.findViewById(id);
      if (txtLogoDesc == null) {
        break missingId;
      }

      // The root is cast to ScrollView here, after all nine children were found, so a different
      // root type fails at this point.
      return new LoginOrCreatePageBinding((ScrollView) rootView, btnContact, btnCreate, btnLogin,
          divFooter, imgCxLogo, imgLogo, leftLine, rightLine, txtLogoDesc);
    }
    // getResourceName turns the failing numeric id into its resource name for the message. It
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
