/*
 * Wraps the notifications_fragment layout, a FrameLayout root holding a RecyclerView and a cover
 * text view. inflate builds the layout and passes its root to bind. bind looks up both children in
 * a fixed order and, at the first one it cannot find, throws a NullPointerException naming that id
 * instead of returning a binding.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NotificationsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView notificationsCover;

  private NotificationsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView container, @NonNull TextView notificationsCover) {
    this.rootView = rootView;
    this.container = container;
    this.notificationsCover = notificationsCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root itself; attaching is done by hand below
    // so bind still receives that root and not parent.
    View root = inflater.inflate(R.layout.notifications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.container;
      // findViewById searches rootView and all its descendants. A view with this id but of another
      // type fails the implicit cast here with a ClassCastException, rather than taking the
      // missing-view path.
      RecyclerView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.notifications_cover;
      TextView notificationsCover = rootView.findViewById(id);
      if (notificationsCover == null) {
        break missingId;
      }

      return new NotificationsFragmentBinding((FrameLayout) rootView, container, notificationsCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
