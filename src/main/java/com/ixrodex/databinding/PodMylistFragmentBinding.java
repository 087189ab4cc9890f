/*
 * Keeps typed references to the RecyclerView and SmartRefreshLayout of the pod_mylist_fragment
 * layout, under a LinearLayout root. inflate creates the tree and passes its root to bind, which
 * finds both views by id. bind throws NullPointerException naming the first one absent. The
 * binding exposes the views as final fields and the root through getRoot.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class PodMylistFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView podMyList;

  @NonNull
  public final SmartRefreshLayout podMyListRefreshLayout;

  private PodMylistFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView podMyList,
      @NonNull SmartRefreshLayout podMyListRefreshLayout) {
    this.rootView = rootView;
    this.podMyList = podMyList;
    this.podMyListRefreshLayout = podMyListRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodMylistFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodMylistFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater, and a non-null
    // parent only provides the root's layout params. Passing true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.pod_mylist_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodMylistFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // findViewById searches the root and all its descendants, so the list need not be a direct
    // child of the root. The list is tried before the refresh layout.
    missingId: {
      id = R.id.pod_my_list;
      RecyclerView podMyList = rootView.findViewById(id);
      if (podMyList == null) {
        break missingId;
      }

      id = R.id.pod_my_list_refresh_layout;
      SmartRefreshLayout podMyListRefreshLayout = rootView.findViewById(id);
      if (podMyListRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PodMylistFragmentBinding((LinearLayout) rootView, podMyList,
          podMyListRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
