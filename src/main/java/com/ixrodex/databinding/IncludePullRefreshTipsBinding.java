/*
 * Binds a tips layout whose only referenced view is its LinearLayout root, exposed both through
 * getRoot and as agendaTipsBlock. bind has no child lookups, so it can fail only on a null view or
 * a root that is not a LinearLayout.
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

public final class IncludePullRefreshTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agendaTipsBlock;

  private IncludePullRefreshTipsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agendaTipsBlock) {
    this.rootView = rootView;
    this.agendaTipsBlock = agendaTipsBlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePullRefreshTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePullRefreshTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pull_refresh_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs no id checks here, so inflating this layout cannot produce a missing-view
    // error.
    return bind(root);
  }

  @NonNull
  public static IncludePullRefreshTipsBinding bind(@NonNull View rootView) {
    // This explicit check replaces the per-id checks of the other bindings, because no child ids
    // are resolved.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with a ClassCastException if the layout root is not a LinearLayout.
    LinearLayout agendaTipsBlock = (LinearLayout) rootView;

    return new IncludePullRefreshTipsBinding((LinearLayout) rootView, agendaTipsBlock);
  }
}
