/*
 * Binds the forgot-password screen layout: a LinearLayout root holding a title bar, logo, tips
 * text, two guidelines and a version footer with three text views. Both inflate overloads inflate
 * the layout, optionally add it to a parent, then call bind. bind looks up nine ids in a fixed
 * order, and the first missing one stops the lookup and throws NullPointerException naming it. So
 * a binding is built only when all nine views are present.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.melvetix.widget.title.TitleBar;

public final class LoginForgotPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView forgotPwdTips;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView slideMenuFooterCopyright;

  @NonNull
  public final TextView slideMenuFooterTerms;

  @NonNull
  public final TextView slideMenuFooterVersion;

  @NonNull
  public final Guideline splashEnd;

  @NonNull
  public final Guideline splashStart;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout versionFooter;

  private LoginForgotPwdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView forgotPwdTips, @NonNull ImageView logo,
      @NonNull TextView slideMenuFooterCopyright, @NonNull TextView slideMenuFooterTerms,
      @NonNull TextView slideMenuFooterVersion, @NonNull Guideline splashEnd,
      @NonNull Guideline splashStart, @NonNull TitleBar titleBar,
      @NonNull LinearLayout versionFooter) {
    this.rootView = rootView;
    this.forgotPwdTips = forgotPwdTips;
    this.logo = logo;
    this.slideMenuFooterCopyright = slideMenuFooterCopyright;
    this.slideMenuFooterTerms = slideMenuFooterTerms;
    this.slideMenuFooterVersion = slideMenuFooterVersion;
    this.splashEnd = splashEnd;
    this.splashStart = splashStart;
    this.titleBar = titleBar;
    this.versionFooter = versionFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginForgotPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginForgotPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the parent for layout params only. The addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_forgot_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginForgotPwdBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the code after the block reports that
    // id. For example, if title_bar is missing, forgot_pwd_tips through splash_start are found and
    // then dropped, and the message names title_bar.
    missingId: {
      id = R.id.forgot_pwd_tips;
      // findViewById searches the root and its descendants. Each cast throws ClassCastException if
      // a view with the right id has a different type.
      TextView forgotPwdTips = (TextView) rootView.findViewById(id);
      if (forgotPwdTips == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_copyright;
      TextView slideMenuFooterCopyright = (TextView) rootView.findViewById(id);
      if (slideMenuFooterCopyright == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_terms;
      TextView slideMenuFooterTerms = (TextView) rootView.findViewById(id);
      if (slideMenuFooterTerms == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_version;
      TextView slideMenuFooterVersion = (TextView) rootView.findViewById(id);
      if (slideMenuFooterVersion == null) {
        break missingId;
      }

      // Guidelines are views in the hierarchy, so they are found and checked like the visible
      // views.
      id = R.id.splash_end;
      Guideline splashEnd = (Guideline) rootView.findViewById(id);
      if (splashEnd == null) {
        break missingId;
      }

      id = R.id.splash_start;
      Guideline splashStart = (Guideline) rootView.findViewById(id);
      if (splashStart == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.version_footer;
      LinearLayout versionFooter = (LinearLayout) rootView.findViewById(id);
      if (versionFooter == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a root of another type fails here even after
      // every child was found.
      return new LoginForgotPwdBinding((LinearLayout) rootView, forgotPwdTips, logo,
          slideMenuFooterCopyright, slideMenuFooterTerms, slideMenuFooterVersion, splashEnd,
          splashStart, titleBar, versionFooter);
    }
    // Turns the failing id into its resource name, for example "com.ixrodex:id/logo", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is always a NullPointerException, even though the cause is a missing view
    // rather than a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
