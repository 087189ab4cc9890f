/*
 * Holds the views of the splash layout: three images, a progress bar, a text view and two
 * guidelines under a ConstraintLayout root. inflate inflates without attaching, adds the root to
 * the parent on request and passes it to bind. bind fetches the seven children in a fixed order.
 * It throws a NullPointerException naming the first one that is missing, so the public final
 * fields are all set once bind returns.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class LaunchSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonIcIxrodex;

  @NonNull
  public final ImageView launchSplashLogo;

  @NonNull
  public final ImageView launchSplashLogo2;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Guideline loginGuideEnd;

  @NonNull
  public final Guideline loginGuideStart;

  @NonNull
  public final TextView poweredByThecxapp;

  private LaunchSplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commonIcIxrodex,
      @NonNull ImageView launchSplashLogo, @NonNull ImageView launchSplashLogo2,
      @NonNull ProgressBar loadingBar, @NonNull Guideline loginGuideEnd,
      @NonNull Guideline loginGuideStart, @NonNull TextView poweredByThecxapp) {
    this.rootView = rootView;
    this.commonIcIxrodex = commonIcIxrodex;
    this.launchSplashLogo = launchSplashLogo;
    this.launchSplashLogo2 = launchSplashLogo2;
    this.loadingBar = loadingBar;
    this.loginGuideEnd = loginGuideEnd;
    this.loginGuideStart = loginGuideStart;
    this.poweredByThecxapp = poweredByThecxapp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_splash, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchSplashBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // The lookups follow the order the fields are declared in; the first null result ends the
    // block with id left at that view's id.
    missingId: {
      id = R.id.common_ic_ixrodex;
      ImageView commonIcIxrodex = rootView.findViewById(id);
      if (commonIcIxrodex == null) {
        break missingId;
      }

      id = R.id.launch_splash_logo;
      ImageView launchSplashLogo = rootView.findViewById(id);
      if (launchSplashLogo == null) {
        break missingId;
      }

      id = R.id.launch_splash_logo_2;
      ImageView launchSplashLogo2 = rootView.findViewById(id);
      if (launchSplashLogo2 == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = rootView.findViewById(id);
      if (loadingBar == null) {
        break missingId;
      }

      // The guidelines are required like the visible views, so a layout without them fails bind.
      id = R.id.login_guide_end;
      Guideline loginGuideEnd = rootView.findViewById(id);
      if (loginGuideEnd == null) {
        break missingId;
      }

      id = R.id.login_guide_start;
      Guideline loginGuideStart = rootView.findViewById(id);
      if (loginGuideStart == null) {
        break missingId;
      }

      id = R.id.powered_by_thecxapp;
      TextView poweredByThecxapp = rootView.findViewById(id);
      if (poweredByThecxapp == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout.
      return new LaunchSplashBinding((ConstraintLayout) rootView, commonIcIxrodex, launchSplashLogo,
          launchSplashLogo2, loadingBar, loginGuideEnd, loginGuideStart, poweredByThecxapp);
    }
    // Example: if launch_splash_logo_2 were absent, the first two lookups succeed, the third
    // breaks out, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
