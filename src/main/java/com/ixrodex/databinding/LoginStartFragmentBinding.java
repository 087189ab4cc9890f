/*
 * Binds the start screen layout, whose root is a ConstraintLayout, to nine typed children: a start
 * button, two logo images, three footer text views, two guidelines and the footer container. The
 * inflate methods build the tree and hand it to bind. Bind resolves each id in a fixed order and
 * creates the instance only when all of them exist, so every public field is non-null. A missing
 * id stops binding at that point with an exception naming it, and the remaining ids are not looked
 * up.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class LoginStartFragmentBinding implements ViewBinding {
  /**
   * Root of the tree, returned from getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CButton btnStart;

  @NonNull
  public final ImageView launchSplashLogo;

  @NonNull
  public final ImageView launchSplashLogo2;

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
  public final LinearLayout versionFooter;

  /**
   * Reached only from bind after all nine lookups have succeeded, so no field can be null.
   */
  private LoginStartFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CButton btnStart, @NonNull ImageView launchSplashLogo,
      @NonNull ImageView launchSplashLogo2, @NonNull TextView slideMenuFooterCopyright,
      @NonNull TextView slideMenuFooterTerms, @NonNull TextView slideMenuFooterVersion,
      @NonNull Guideline splashEnd, @NonNull Guideline splashStart,
      @NonNull LinearLayout versionFooter) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.launchSplashLogo = launchSplashLogo;
    this.launchSplashLogo2 = launchSplashLogo2;
    this.slideMenuFooterCopyright = slideMenuFooterCopyright;
    this.slideMenuFooterTerms = slideMenuFooterTerms;
    this.slideMenuFooterVersion = slideMenuFooterVersion;
    this.splashEnd = splashEnd;
    this.splashStart = splashStart;
    this.versionFooter = versionFooter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container, and the caller
    // is responsible for adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginStartFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below is the only
    // attach. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.login_start_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root after any attach, so a failure here leaves the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static LoginStartFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break exits this block with id holding the failed lookup. For example, if btn_start and
    // both logos are present but slide_menu_footer_copyright is missing, id ends as
    // R.id.slide_menu_footer_copyright, and the lookups for the terms, version, guidelines and
    // footer are skipped.
    missingId: {
      id = R.id.btn_start;
      // findViewById searches the root and its descendants, and the result must match the declared
      // type or the assignment throws ClassCastException.
      CButton btnStart = rootView.findViewById(id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.launch_splash_logo;
      ImageView launchSplashLogo = rootView.findViewById(id);
      if (launchSplashLogo == null) {
        break missingId;
      }

      id = R.id.launch_splash_logo_2;
      // launch_splash_logo_2 is a separate id from launch_splash_logo, and both must be present.
      ImageView launchSplashLogo2 = rootView.findViewById(id);
      if (launchSplashLogo2 == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_copyright;
      TextView slideMenuFooterCopyright = rootView.findViewById(id);
      if (slideMenuFooterCopyright == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_terms;
      TextView slideMenuFooterTerms = rootView.findViewById(id);
      if (slideMenuFooterTerms == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_version;
      TextView slideMenuFooterVersion = rootView.findViewById(id);
      if (slideMenuFooterVersion == null) {
        break missingId;
      }

      id = R.id.splash_end;
      // Guidelines are looked up like any other view, so the layout must give both splash_end and
      // splash_start these ids even though they only position other views.
      Guideline splashEnd = rootView.findViewById(id);
      if (splashEnd == null) {
        break missingId;
      }

      id = R.id.splash_start;
      Guideline splashStart = rootView.findViewById(id);
      if (splashStart == null) {
        break missingId;
      }

      id = R.id.version_footer;
      LinearLayout versionFooter = rootView.findViewById(id);
      if (versionFooter == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed, and it is applied only after
      // every child has been found.
      return new LoginStartFragmentBinding((ConstraintLayout) rootView, btnStart, launchSplashLogo,
          launchSplashLogo2, slideMenuFooterCopyright, slideMenuFooterTerms, slideMenuFooterVersion,
          splashEnd, splashStart, versionFooter);
    }
    // This runs only after a break, and getResourceName converts the last attempted id into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
