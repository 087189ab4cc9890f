/*
 * Wraps the refresh header layout, whose root is a ClassicRefreshHeaderView, and exposes it typed
 * through getRoot. Both inflate overloads finish in bind, which rejects null and casts. The
 * one-argument inflate passes no parent, so the header stays detached.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.legacy.widget.recyclerView.header.ClassicRefreshHeaderView;

public final class LayoutIrecyclerviewRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final ClassicRefreshHeaderView rootView;

  private LayoutIrecyclerviewRefreshHeaderBinding(@NonNull ClassicRefreshHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ClassicRefreshHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIrecyclerviewRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. Attaching happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_irecyclerview_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIrecyclerviewRefreshHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }    
    // A root of any other class throws ClassCastException here.
    return new LayoutIrecyclerviewRefreshHeaderBinding((ClassicRefreshHeaderView) rootView);
  }
}
