/*
 * Gives typed access to the progress bar and WebView of R.layout.browser_fragment. inflate creates
 * the view tree and delegates to bind, which looks up the progress bar and then the WebView,
 * failing with the name of the first absent id. The resulting fields stay fixed for the binding's
 * life.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class BrowserFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar browserProgressBar;

  @NonNull
  public final WebView browserWebView;

  private BrowserFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar browserProgressBar, @NonNull WebView browserWebView) {
    this.rootView = rootView;
    this.browserProgressBar = browserProgressBar;
    this.browserWebView = browserWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the layout root, not parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.browser_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so these views may sit at any
      // depth below the LinearLayout root.
      ProgressBar browserProgressBar = rootView.findViewById(R.id.browser_progress_bar);
      if (browserProgressBar == null) {
        id = R.id.browser_progress_bar;
        break missingId;
      }

      WebView browserWebView = rootView.findViewById(R.id.browser_web_view);
      if (browserWebView == null) {
        id = R.id.browser_web_view;
        break missingId;
      }

      return new BrowserFragmentBinding((LinearLayout) rootView, browserProgressBar, browserWebView);
    }
    // Reached only through break missingId, with id holding the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
