/*
 * Binds the banner layout's dot strip and its ViewPager2 image pager. Unlike the other factories,
 * inflate requires a parent and inflates the layout straight into it, so the parent becomes the
 * binding's root and bind searches it for both views.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrodex.R;

import java.util.Objects;

public final class CommonBannerViewpagerBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the layout was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bannerViewpagerDots;

  @NonNull
  public final ViewPager2 bannerViewpagerImage;

  private CommonBannerViewpagerBinding(@NonNull View rootView,
      @NonNull LinearLayout bannerViewpagerDots, @NonNull ViewPager2 bannerViewpagerImage) {
    this.rootView = rootView;
    this.bannerViewpagerDots = bannerViewpagerDots;
    this.bannerViewpagerImage = bannerViewpagerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBannerViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException carrying the message "parent", before
    // any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so the layout's children end up inside parent
    // and the returned view is not needed.
    inflater.inflate(R.layout.common_banner_viewpager, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonBannerViewpagerBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in order, dots then image, and the first missing one is named in the
    // NullPointerException.
    missingId: {
      id = R.id.banner_viewpager_dots;
      LinearLayout bannerViewpagerDots = rootView.findViewById(id);
      if (bannerViewpagerDots == null) {
        break missingId;
      }

      id = R.id.banner_viewpager_image;
      ViewPager2 bannerViewpagerImage = rootView.findViewById(id);
      if (bannerViewpagerImage == null) {
        break missingId;
      }

      return new CommonBannerViewpagerBinding(rootView, bannerViewpagerDots, bannerViewpagerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
