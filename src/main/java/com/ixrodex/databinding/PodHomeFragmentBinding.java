/*
 * Keeps typed references to the two views of the pod_home_fragment layout, a TabLayout and a
 * ViewPager2, under a LinearLayout root. inflate builds the tree, and bind finds both children by
 * id. bind throws NullPointerException naming the first child missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrodex.R;
import com.google.android.material.tabs.TabLayout;

public final class PodHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout podcastHeaderTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private PodHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout podcastHeaderTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.podcastHeaderTabLayout = podcastHeaderTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the code below, and a non-null parent here only fixes the root's
    // layout params. Passing attachToParent true without a parent throws at addView.
    View root = inflater.inflate(R.layout.pod_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodHomeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The tab layout is checked before the pager, so if both ids are absent the message names
    // podcast_header_tab_layout.
    missingId: {
      id = R.id.podcast_header_tab_layout;
      TabLayout podcastHeaderTabLayout = rootView.findViewById(id);
      if (podcastHeaderTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new PodHomeFragmentBinding((LinearLayout) rootView, podcastHeaderTabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
