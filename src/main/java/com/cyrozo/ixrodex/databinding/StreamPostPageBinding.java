/*
 * Declares the public surface of the stream_post_page binding: the photo view, three bindable
 * variables (meeting, isHideShare, vm) with getters, and abstract setters that a concrete subclass
 * implements. The inflate overloads build the layout through ViewDataBinding.inflateInternal, and
 * the bind overloads attach to an already inflated view. The overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.v6.ui.test.V62Meeting;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.PostVM;

public abstract class StreamPostPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photo;

  @Bindable
  protected V62Meeting mMeeting;

  @Bindable
  protected Boolean mIsHideShare;

  @Bindable
  protected PostVM mVm;

  /**
   * _localFieldCount is how many observable slots the subclass tracks with updateRegistration.
   */
  protected StreamPostPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  public abstract void setMeeting(@Nullable V62Meeting Meeting);

  @Nullable
  public V62Meeting getMeeting() {
    return mMeeting;
  }

  public abstract void setIsHideShare(@Nullable Boolean IsHideShare);

  @Nullable
  public Boolean getIsHideShare() {
    return mIsHideShare;
  }

  public abstract void setVm(@Nullable PostVM Vm);

  @Nullable
  public PostVM getVm() {
    return mVm;
  }

  @NonNull
  public static StreamPostPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the new view is added to root; the binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamPostPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamPostPageBinding>inflateInternal(inflater, R.layout.stream_post_page, root, attachToRoot, component);
  }

  @NonNull
  public static StreamPostPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamPostPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the
    // root view.
    return ViewDataBinding.<StreamPostPageBinding>inflateInternal(inflater, R.layout.stream_post_page, null, false, component);
  }

  @NonNull
  public static StreamPostPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StreamPostPageBinding bind(@NonNull View view, @Nullable Object component) {
    return (StreamPostPageBinding)bind(component, view, R.layout.stream_post_page);
  }
}
