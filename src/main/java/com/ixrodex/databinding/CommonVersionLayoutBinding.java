/*
 * Binds the three TextViews of common_version_layout, which is inflated straight into a
 * caller-supplied parent rather than as a standalone tree. Unlike the other bindings in this
 * package, the root kept is the parent itself, so getRoot returns the container the layout was
 * merged into and bind performs no cast.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class CommonVersionLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView commonVersionCopyright;

  @NonNull
  public final TextView commonVersionTerms;

  @NonNull
  public final TextView commonVersionVersion;

  private CommonVersionLayoutBinding(@NonNull View rootView,
      @NonNull TextView commonVersionCopyright, @NonNull TextView commonVersionTerms,
      @NonNull TextView commonVersionVersion) {
    this.rootView = rootView;
    this.commonVersionCopyright = commonVersionCopyright;
    this.commonVersionTerms = commonVersionTerms;
    this.commonVersionVersion = commonVersionVersion;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonVersionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are added to it and then searched from it;
    // null fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so the following bind on
    // parent finds them among its descendants.
    inflater.inflate(R.layout.common_version_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static CommonVersionLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.common_version_copyright;
      TextView commonVersionCopyright = rootView.findViewById(id);
      if (commonVersionCopyright == null) {
        break missingId;
      }

      id = R.id.common_version_terms;
      TextView commonVersionTerms = rootView.findViewById(id);
      if (commonVersionTerms == null) {
        break missingId;
      }

      id = R.id.common_version_version;
      TextView commonVersionVersion = rootView.findViewById(id);
      if (commonVersionVersion == null) {
        break missingId;
      }

      return new CommonVersionLayoutBinding(rootView, commonVersionCopyright, commonVersionTerms,
          commonVersionVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
