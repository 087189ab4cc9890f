/*
 * Binds the apac_game_qrcpde_fragment layout: a RelativeLayout root holding a TitleBar and a
 * ZXingView. inflate creates the layout and passes its root to bind. bind finds both children by
 * ID in that order and returns a binding, or throws a NullPointerException naming the first
 * missing ID.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ixrodex.R;
import com.melvetix.widget.title.TitleBar;

public final class ApacGameQrcpdeFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ZXingView zxingview;

  private ApacGameQrcpdeFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TitleBar titleBar, @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApacGameQrcpdeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApacGameQrcpdeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own root for bind; when attachToParent is true,
    // parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.apac_game_qrcpde_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApacGameQrcpdeFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // If title_bar is missing, the zxingview lookup never runs, so only the first absent ID is
    // ever reported.
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ApacGameQrcpdeFragmentBinding((RelativeLayout) rootView, titleBar, zxingview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
