/*
 * Binds fragment_travel_top, a LinearLayout holding a TabLayout and a NoScrollViewPager, to typed
 * fields; inflate builds the tree and bind resolves both views by id, throwing with the resource
 * name of the first missing one.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTravelTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager topViewpager;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private FragmentTravelTopBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull NoScrollViewPager topViewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.topViewpager = topViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params, so the returned View is the
    // LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_travel_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelTopBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Resource ids are case-sensitive, so the layout must declare tab_Layout with this exact
      // capital L.
      id = R.id.tab_Layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_viewpager;
      NoScrollViewPager topViewpager = rootView.findViewById(id);
      if (topViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentTravelTopBinding((LinearLayout) rootView, tabLayout, topViewpager);
    }
    // If tab_Layout is found but top_viewpager is not, id still holds R.id.top_viewpager and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
