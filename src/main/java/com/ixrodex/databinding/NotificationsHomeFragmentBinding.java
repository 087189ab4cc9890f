/*
 * Binds the notifications_home_fragment layout: a LinearLayout root holding a NoScrollViewPager, a
 * RadioGroup with three radio buttons, and a SmartRefreshLayout. inflate builds the view tree, and
 * bind resolves all six children by id before the constructor stores them in final fields. Because
 * bind returns only after each lookup succeeds, code using a binding can dereference any field
 * without a null check.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.NoScrollViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class NotificationsHomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The id name container is also used by NotificationsFragmentBinding for a RecyclerView. The
   * lookup is scoped to this root, so here it finds the pager inside this layout.
   */
  @NonNull
  public final NoScrollViewPager container;

  @NonNull
  public final RadioButton notificationHomeBtn0;

  @NonNull
  public final RadioButton notificationHomeBtn1;

  @NonNull
  public final RadioButton notificationHomeBtn2;

  @NonNull
  public final RadioGroup notificationHomeBtnGroup;

  @NonNull
  public final SmartRefreshLayout notificationRefreshLayout;

  /**
   * Private, so bindings come only from bind, which supplies every view already checked non-null.
   */
  private NotificationsHomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollViewPager container, @NonNull RadioButton notificationHomeBtn0,
      @NonNull RadioButton notificationHomeBtn1, @NonNull RadioButton notificationHomeBtn2,
      @NonNull RadioGroup notificationHomeBtnGroup,
      @NonNull SmartRefreshLayout notificationRefreshLayout) {
    this.rootView = rootView;
    this.container = container;
    this.notificationHomeBtn0 = notificationHomeBtn0;
    this.notificationHomeBtn1 = notificationHomeBtn1;
    this.notificationHomeBtn2 = notificationHomeBtn2;
    this.notificationHomeBtnGroup = notificationHomeBtnGroup;
    this.notificationRefreshLayout = notificationRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false gives back the inflated LinearLayout, not parent. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.notifications_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsHomeFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.container;
      NoScrollViewPager container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.notification_home_btn0;
      RadioButton notificationHomeBtn0 = rootView.findViewById(id);
      if (notificationHomeBtn0 == null) {
        break missingId;
      }

      id = R.id.notification_home_btn1;
      RadioButton notificationHomeBtn1 = rootView.findViewById(id);
      if (notificationHomeBtn1 == null) {
        break missingId;
      }

      id = R.id.notification_home_btn2;
      RadioButton notificationHomeBtn2 = rootView.findViewById(id);
      if (notificationHomeBtn2 == null) {
        break missingId;
      }

      id = R.id.notification_home_btn_group;
      RadioGroup notificationHomeBtnGroup = rootView.findViewById(id);
      if (notificationHomeBtnGroup == null) {
        break missingId;
      }

      // Checks run in declaration order, so if several views are absent the exception names the
      // first one. For example, with both btn2 and the refresh layout gone, the message names
      // notification_home_btn2 and the refresh layout is never looked up.
      id = R.id.notification_refresh_layout;
      SmartRefreshLayout notificationRefreshLayout = rootView.findViewById(id);
      if (notificationRefreshLayout == null) {
        break missingId;
      }

      return new NotificationsHomeFragmentBinding((LinearLayout) rootView, container,
          notificationHomeBtn0, notificationHomeBtn1, notificationHomeBtn2, notificationHomeBtnGroup,
          notificationRefreshLayout);
    }
    // getResourceName turns the int id back into its full package:type/entry resource name, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
