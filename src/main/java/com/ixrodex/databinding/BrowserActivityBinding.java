/*
 * Holds typed references to the browser screen's container frame and title bar, resolved once from
 * R.layout.browser_activity. The inflate overloads inflate the layout and pass its root to bind,
 * which checks the container first and then the title bar and throws on the first one that is
 * missing.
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
import com.melvetix.widget.title.TitleBar;

public final class BrowserActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout browserContainer;

  @NonNull
  public final TitleBar browserTitleBar;

  private BrowserActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout browserContainer, @NonNull TitleBar browserTitleBar) {
    this.rootView = rootView;
    this.browserContainer = browserContainer;
    this.browserTitleBar = browserTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root instead of parent, which is
    // what bind expects. parent still supplies layout params, and the view is attached below only
    // when asked.
    View root = inflater.inflate(R.layout.browser_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      FrameLayout browserContainer = rootView.findViewById(R.id.browser_container);
      if (browserContainer == null) {
        id = R.id.browser_container;
        break missingId;
      }

      TitleBar browserTitleBar = rootView.findViewById(R.id.browser_title_bar);
      if (browserTitleBar == null) {
        id = R.id.browser_title_bar;
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here, after
      // both child lookups have succeeded.
      return new BrowserActivityBinding((LinearLayout) rootView, browserContainer,
          browserTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
