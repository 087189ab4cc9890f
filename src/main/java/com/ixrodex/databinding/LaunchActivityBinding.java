/*
 * Binds the launch activity layout, whose root is itself the NoScrollViewPager, so getRoot and
 * launchViewPager return the same view. bind does no id lookup; it only checks for null and casts
 * the root.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.NoScrollViewPager;

public final class LaunchActivityBinding implements ViewBinding {
  @NonNull
  private final NoScrollViewPager rootView;

  @NonNull
  public final NoScrollViewPager launchViewPager;

  private LaunchActivityBinding(@NonNull NoScrollViewPager rootView,
      @NonNull NoScrollViewPager launchViewPager) {
    this.rootView = rootView;
    this.launchViewPager = launchViewPager;
  }

  @Override
  @NonNull
  public NoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaunchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.launch_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaunchActivityBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and be stored, since casting null does
    // not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The pager is the root view rather than a child, so it is taken by cast instead of by
    // findViewById; a root of any other type throws ClassCastException.
    NoScrollViewPager launchViewPager = (NoScrollViewPager) rootView;

    return new LaunchActivityBinding((NoScrollViewPager) rootView, launchViewPager);
  }
}
