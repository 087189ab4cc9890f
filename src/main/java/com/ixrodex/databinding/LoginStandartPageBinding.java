/*
 * Binds a layout with a FrameLayout root holding an included sub-layout, a DurationViewPager, a
 * TitleBar and a FooterVersionLayout. The included part is not kept as a single view. Instead it
 * is wrapped in its own LoginStep1CheckEmailBinding, so its children are reached through that
 * nested object. Inflate creates the tree and passes it to bind, and bind resolves the include
 * first and then the remaining ids in order.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.DurationViewPager;
import com.ixrodex.widget.FooterVersionLayout;
import com.melvetix.widget.title.TitleBar;

public final class LoginStandartPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This holds a nested binding, not a view. Its root is the view found under R.id.include, and
   * the included layout's children are reached through its fields.
   */
  @NonNull
  public final LoginStep1CheckEmailBinding include;

  @NonNull
  public final DurationViewPager noScrollViewPager;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FooterVersionLayout userLoginVersion;

  private LoginStandartPageBinding(@NonNull FrameLayout rootView,
      @NonNull LoginStep1CheckEmailBinding include,
      @NonNull DurationViewPager noScrollViewPager, @NonNull TitleBar titleBar,
      @NonNull FooterVersionLayout userLoginVersion) {
    this.rootView = rootView;
    this.include = include;
    this.noScrollViewPager = noScrollViewPager;
    this.titleBar = titleBar;
    this.userLoginVersion = userLoginVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginStandartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginStandartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_standart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginStandartPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      // The include is looked up as a plain View because only the nested bind below needs its
      // concrete type.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups and throws its own exception if a child
      // inside the included layout is missing. For example, a tree lacking both a child of the
      // include and title_bar reports only the include's child.
      LoginStep1CheckEmailBinding binding_include = LoginStep1CheckEmailBinding.bind(include);

      id = R.id.noScrollViewPager;
      DurationViewPager noScrollViewPager = rootView.findViewById(id);
      if (noScrollViewPager == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_login_version;
      FooterVersionLayout userLoginVersion = rootView.findViewById(id);
      if (userLoginVersion == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root and runs only after the include and all three
      // remaining lookups have succeeded.
      return new LoginStandartPageBinding((FrameLayout) rootView, binding_include, noScrollViewPager,
          titleBar, userLoginVersion);
    }
    // This is reached only through a break in this method. Failures inside the nested bind throw
    // from there instead and never reach this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
