/*
 * Defines the typed view holder for the home screen layout, R.layout.v6_activity_home, exposing
 * each view with an id as a final field plus four bindable variables: the home activity, its view
 * model and two navigation strings. The constructor fills every field once from views that the
 * concrete subclass pulls out of the inflated tree, so the fields never change afterwards. The
 * variable setters are abstract, which leaves the subclass to mark state dirty and schedule a
 * rebind, while the getters here just return the last stored value. The static inflate and bind
 * methods are the entry points and all route through ViewDataBinding with this layout id.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTabGroup;
import pellara.widget.CTextView;

import com.google.android.material.tabs.TabLayout;
import com.v6.ui.home.HomeActivity;
import com.v6.ui.home.HomeVM;
import com.v6.widget.CxDrawerLayout;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.widget.ScrollControlViewPager;

public abstract class V6ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adminIcon;

  @NonNull
  public final LinearLayout adminItem;

  @NonNull
  public final CTextView adminLabel;

  @NonNull
  public final CTextView adminSubLabel;

  @NonNull
  public final LinearLayout bottomTab;

  @NonNull
  public final CTextView contactSupport;

  @NonNull
  public final RelativeLayout contentView;

  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final LinearLayout digitalTransformation;

  @NonNull
  public final LinearLayout digitalTransformationContents;

  @NonNull
  public final ImageView digitalTransformationIcon;

  @NonNull
  public final CTextView digitalTransformationLabel;

  @NonNull
  public final CxDrawerLayout drawerLayout;

  /**
   * Binding of the included toolbar layout rather than a plain view, so the toolbar's own
   * variables are set through it.
   */
  @NonNull
  public final V6IncludeToolbarBinding include;

  @NonNull
  public final LinearLayout navigationMenu;

  @NonNull
  public final LinearLayout playlistItem;

  @NonNull
  public final LinearLayout playlistItemContents;

  @NonNull
  public final ImageView playlistItemIcon;

  @NonNull
  public final CTextView playlistItemLabel;

  @NonNull
  public final CTextView playlistItemSubLabel;

  @NonNull
  public final LinearLayout podcastItem;

  @NonNull
  public final LinearLayout podcastItemContents;

  @NonNull
  public final ImageView podcastItemIcon;

  @NonNull
  public final CTextView podcastItemLabel;

  @NonNull
  public final CTextView podcastItemSubLabel;

  @NonNull
  public final CTabGroup rightDrawer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ScrollControlViewPager viewPager;

  @Bindable
  protected HomeActivity mView;

  @Bindable
  protected HomeVM mViewModel;

  @Bindable
  protected String mNavigationTitle;

  @Bindable
  protected String mNavigationSubTitle;

  /**
   * _localFieldCount tells the base class how many observable registrations this binding can hold;
   * the remaining arguments are stored as they are, in declaration order.
   */
  protected V6ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adminIcon, LinearLayout adminItem, CTextView adminLabel, CTextView adminSubLabel,
      LinearLayout bottomTab, CTextView contactSupport, RelativeLayout contentView,
      LinearLayout contents, LinearLayout digitalTransformation,
      LinearLayout digitalTransformationContents, ImageView digitalTransformationIcon,
      CTextView digitalTransformationLabel, CxDrawerLayout drawerLayout,
      V6IncludeToolbarBinding include, LinearLayout navigationMenu, LinearLayout playlistItem,
      LinearLayout playlistItemContents, ImageView playlistItemIcon, CTextView playlistItemLabel,
      CTextView playlistItemSubLabel, LinearLayout podcastItem, LinearLayout podcastItemContents,
      ImageView podcastItemIcon, CTextView podcastItemLabel, CTextView podcastItemSubLabel,
      CTabGroup rightDrawer, TabLayout tabLayout, ScrollControlViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adminIcon = adminIcon;
    this.adminItem = adminItem;
    this.adminLabel = adminLabel;
    this.adminSubLabel = adminSubLabel;
    this.bottomTab = bottomTab;
    this.contactSupport = contactSupport;
    this.contentView = contentView;
    this.contents = contents;
    this.digitalTransformation = digitalTransformation;
    this.digitalTransformationContents = digitalTransformationContents;
    this.digitalTransformationIcon = digitalTransformationIcon;
    this.digitalTransformationLabel = digitalTransformationLabel;
    this.drawerLayout = drawerLayout;
    this.include = include;
    this.navigationMenu = navigationMenu;
    this.playlistItem = playlistItem;
    this.playlistItemContents = playlistItemContents;
    this.playlistItemIcon = playlistItemIcon;
    this.playlistItemLabel = playlistItemLabel;
    this.playlistItemSubLabel = playlistItemSubLabel;
    this.podcastItem = podcastItem;
    this.podcastItemContents = podcastItemContents;
    this.podcastItemIcon = podcastItemIcon;
    this.podcastItemLabel = podcastItemLabel;
    this.podcastItemSubLabel = podcastItemSubLabel;
    this.rightDrawer = rightDrawer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Implementations decide whether a new value marks anything dirty; the getters below simply
   * return whatever was stored last, which is null until set.
   */
  public abstract void setView(@Nullable HomeActivity view);

  @Nullable
  public HomeActivity getView() {
    return mView;
  }

  public abstract void setViewModel(@Nullable HomeVM viewModel);

  @Nullable
  public HomeVM getViewModel() {
    return mViewModel;
  }

  public abstract void setNavigationTitle(@Nullable String navigationTitle);

  @Nullable
  public String getNavigationTitle() {
    return mNavigationTitle;
  }

  public abstract void setNavigationSubTitle(@Nullable String navigationSubTitle);

  @Nullable
  public String getNavigationSubTitle() {
    return mNavigationSubTitle;
  }

  /**
   * Uses the default binding component, so this is the usual way to inflate the layout into a
   * parent, attaching only when attachToRoot is true.
   */
  @NonNull
  public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.v6_activity_home and returns the binding that data binding
    // creates for that layout, cast to this type.
    return ViewDataBinding.<V6ActivityHomeBinding>inflateInternal(inflater, R.layout.v6_activity_home, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view's layout params from the XML are not resolved
   * against a container.
   */
  @NonNull
  public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<V6ActivityHomeBinding>inflateInternal(inflater, R.layout.v6_activity_home, null, false, component);
  }

  /**
   * The view must come from R.layout.v6_activity_home; the binding is looked up or created for
   * that layout id.
   */
  public static V6ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id passed along, so binding a view from another layout would
    // not produce this type.
    return (V6ActivityHomeBinding)bind(component, view, R.layout.v6_activity_home);
  }
}
