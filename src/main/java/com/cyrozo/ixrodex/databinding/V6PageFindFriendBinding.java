/*
 * Holds the four views of the find-friend page layout: a swipe-to-refresh list plus a no-friend
 * panel and a loading panel. It offers static inflate and bind entry points that all resolve to
 * v6_page_find_friend. It declares no bindable variables, and nothing in this class changes the
 * views after creation, so the binding only exposes them.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cyrozo.ixrodex.R;

public abstract class V6PageFindFriendBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoFriend;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Stores views a subclass has already located; _localFieldCount is the number of observable
   * slots handed on to ViewDataBinding.
   */
  protected V6PageFindFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llNoFriend, RecyclerView recyclerView, RelativeLayout rlLoading,
      SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoFriend = llNoFriend;
    this.recyclerView = recyclerView;
    this.rlLoading = rlLoading;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with the same layout resource; root becomes the parent only
    // when attachToRoot is true.
    return ViewDataBinding.<V6PageFindFriendBinding>inflateInternal(inflater, R.layout.v6_page_find_friend, root, attachToRoot, component);
  }

  @NonNull
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageFindFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied until the view is added
    // to a container.
    return ViewDataBinding.<V6PageFindFriendBinding>inflateInternal(inflater, R.layout.v6_page_find_friend, null, false, component);
  }

  public static V6PageFindFriendBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component, instead of
    // creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6PageFindFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (V6PageFindFriendBinding)bind(component, view, R.layout.v6_page_find_friend);
  }
}
