/*
 * Binds the self-guided home layout: a SmartRefreshLayout root with a RecyclerView and an
 * ImageLoader beneath it. inflate either leaves the root detached or adds it to the given parent,
 * then hands it to bind. bind looks up both children and throws a NullPointerException naming the
 * first one missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SelfGuidedHomeFramgnetBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView guidedHomeContainer;

  @NonNull
  public final ImageLoader guidedHomeImage;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private SelfGuidedHomeFramgnetBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView guidedHomeContainer, @NonNull ImageLoader guidedHomeImage) {
    this.rootView = rootView;
    this.guidedHomeContainer = guidedHomeContainer;
    this.guidedHomeImage = guidedHomeImage;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGuidedHomeFramgnetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuidedHomeFramgnetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.self_guided_home_framgnet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGuidedHomeFramgnetBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // With two lookups, the message names guided_home_container whenever that view is absent,
    // whether or not guided_home_image exists, because the block exits at the first null.
    missingId: {
      id = R.id.guided_home_container;
      RecyclerView guidedHomeContainer = rootView.findViewById(id);
      if (guidedHomeContainer == null) {
        break missingId;
      }

      id = R.id.guided_home_image;
      ImageLoader guidedHomeImage = rootView.findViewById(id);
      if (guidedHomeImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a SmartRefreshLayout; any other root type throws
      // a ClassCastException here.
      return new SelfGuidedHomeFramgnetBinding((SmartRefreshLayout) rootView, guidedHomeContainer,
          guidedHomeImage);
    }
    // The exception message carries the full resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
