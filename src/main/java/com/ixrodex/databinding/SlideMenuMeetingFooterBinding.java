package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class SlideMenuMeetingFooterBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, narrowing the ViewBinding return type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView slideMenuFooterCopyright;

  @NonNull
  public final TextView slideMenuFooterDomain;

  @NonNull
  public final ImageView slideMenuFooterLogo;

  @NonNull
  public final TextView slideMenuFooterTerms;

  @NonNull
  public final TextView slideMenuFooterVersion;

  @NonNull
  public final LinearLayout versionFooter;

  private SlideMenuMeetingFooterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView slideMenuFooterCopyright, @NonNull TextView slideMenuFooterDomain,
      @NonNull ImageView slideMenuFooterLogo, @NonNull TextView slideMenuFooterTerms,
      @NonNull TextView slideMenuFooterVersion, @NonNull LinearLayout versionFooter) {
    this.rootView = rootView;
    this.slideMenuFooterCopyright = slideMenuFooterCopyright;
    this.slideMenuFooterDomain = slideMenuFooterDomain;
    this.slideMenuFooterLogo = slideMenuFooterLogo;
    this.slideMenuFooterTerms = slideMenuFooterTerms;
    this.slideMenuFooterVersion = slideMenuFooterVersion;
    this.versionFooter = versionFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideMenuMeetingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideMenuMeetingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the inflated footer; adding it to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.slide_menu_meeting_footer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideMenuMeetingFooterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the listed order, and the first null breaks out with id set to that view's
    // id, so only one missing view is ever reported.
    missingId: {
      id = R.id.slide_menu_footer_copyright;
      TextView slideMenuFooterCopyright = rootView.findViewById(id);
      if (slideMenuFooterCopyright == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_domain;
      TextView slideMenuFooterDomain = rootView.findViewById(id);
      if (slideMenuFooterDomain == null) {
        break missingId;
      }

      id = R.id.slide_menu_footer_logo;
      ImageView slideMenuFooterLogo = rootView.findViewById(id);
      if (slideMenuFooterLogo == null) {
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

      // versionFooter is a nested container, found by id like the others and required as well.
      id = R.id.version_footer;
      LinearLayout versionFooter = rootView.findViewById(id);
      if (versionFooter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type fails here with
      // ClassCastException.
      return new SlideMenuMeetingFooterBinding((LinearLayout) rootView, slideMenuFooterCopyright,
          slideMenuFooterDomain, slideMenuFooterLogo, slideMenuFooterTerms, slideMenuFooterVersion,
          versionFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
