/*
 * Wraps the news_detail_fragment layout, whose root must be a FrameLayout, and exposes its footer
 * LinearLayout as a field. Callers either inflate the layout, which then goes through bind, or
 * call bind on a view that is already inflated. bind looks up the footer by id and throws if it is
 * absent, so a returned binding never holds a null view.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsDetailFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout newsFooterBtn;

  private NewsDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout newsFooterBtn) {
    this.rootView = rootView;
    this.newsFooterBtn = newsFooterBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false and added afterwards, so parent only
    // supplies layout params. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.news_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // news_footer_btn
    id = R.id.news_footer_btn;
    LinearLayout newsFooterBtn = (LinearLayout) rootView.findViewById(id);
    if (newsFooterBtn == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast assumes news_detail_fragment's top view is a FrameLayout; binding any other
    // root type throws ClassCastException.
    return new NewsDetailFragmentBinding((FrameLayout) rootView, newsFooterBtn);
  }
}
