/*
 * Binds the new_login_sso_activity layout: a LinearLayout root with a TitleBar and a
 * ProgressWebView. inflate creates the view tree and forwards it to bind, which finds the title
 * bar first and the web view second. If either is missing, bind throws NullPointerException naming
 * the first absent id rather than returning a partial binding.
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
import com.ixrodex.sso.ProgressWebView;
import com.melvetix.widget.title.TitleBar;

public final class NewLoginSsoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBar ssoTitleBar;

  @NonNull
  public final ProgressWebView ssoWebView;

  private NewLoginSsoActivityBinding(@NonNull LinearLayout rootView, @NonNull TitleBar ssoTitleBar,
      @NonNull ProgressWebView ssoWebView) {
    this.rootView = rootView;
    this.ssoTitleBar = ssoTitleBar;
    this.ssoWebView = ssoWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewLoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not in any container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewLoginSsoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets the inflater build the root's layout
    // parameters from that parent; the root is added to it only when asked.
    View root = inflater.inflate(R.layout.new_login_sso_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewLoginSsoActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sso_title_bar;
      TitleBar ssoTitleBar = rootView.findViewById(id);
      if (ssoTitleBar == null) {
        break missingId;
      }

      id = R.id.sso_web_view;
      ProgressWebView ssoWebView = rootView.findViewById(id);
      if (ssoWebView == null) {
        break missingId;
      }

      return new NewLoginSsoActivityBinding((LinearLayout) rootView, ssoTitleBar, ssoWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
