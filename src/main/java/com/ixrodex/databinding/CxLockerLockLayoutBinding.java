/*
 * Wraps the FrameLayout root of cx_locker_lock_layout and exposes no child views, so getRoot is
 * its only accessor.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class CxLockerLockLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CxLockerLockLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerLockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerLockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when requested, happens after inflation through addView, so getRoot returns the
    // layout's FrameLayout rather than the parent.
    View root = inflater.inflate(R.layout.cx_locker_lock_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerLockLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type passes the null check but fails this cast with ClassCastException.
    return new CxLockerLockLayoutBinding((FrameLayout) rootView);
  }
}
