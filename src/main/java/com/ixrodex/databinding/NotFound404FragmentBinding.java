/*
 * Wraps the not_found_404_fragment layout, whose root is a SwipeRefreshLayout, and holds typed
 * references to that root and its one text view. Either inflate overload builds the layout and
 * hands its root to bind, which looks up the text view once and throws if it is absent. Callers
 * therefore get a binding with every field filled, or an exception, but never a partly built
 * binding.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NotFound404FragmentBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView notFoundUri;

  private NotFound404FragmentBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView notFoundUri) {
    this.rootView = rootView;
    this.notFoundUri = notFoundUri;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotFound404FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotFound404FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which is
    // what bind needs. Parent is still passed so the root's layout params are built for it, and
    // attachToParent true requires a non-null parent because addView is then called on it.
    View root = inflater.inflate(R.layout.not_found_404_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotFound404FragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.not_found_uri;
      TextView notFoundUri = rootView.findViewById(id);
      if (notFoundUri == null) {
        break missingId;
      }

      return new NotFound404FragmentBinding((SwipeRefreshLayout) rootView, notFoundUri);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
