/*
 * Abstract base for the attendee suggestion row. It keeps the avatar and three text views plus the
 * bound AttendeeSearchRes.AttendeesBean, and provides static inflate and bind factories tied to
 * v6_item_suggest. The subclass implements setData and copies the bean's values into the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.ixrodex.widget.AvatarView;
import com.v6.data.response.AttendeeSearchRes;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemSuggestBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final CTextView message;

  @NonNull
  public final CTextView name;

  @NonNull
  public final CTextView title;

  /**
   * Set through the subclass's setData and read back by getData and by executeBindings.
   */
  @Bindable
  protected AttendeeSearchRes.AttendeesBean mData;

  /**
   * The views are located by the subclass inside the inflated layout and passed in already cast.
   */
  protected V6ItemSuggestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatar, CTextView message, CTextView name, CTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.message = message;
    this.name = name;
    this.title = title;
  }

  public abstract void setData(@Nullable AttendeeSearchRes.AttendeesBean data);

  @Nullable
  public AttendeeSearchRes.AttendeesBean getData() {
    return mData;
  }

  @NonNull
  public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component that DataBindingUtil holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<V6ItemSuggestBinding>inflateInternal(inflater, R.layout.v6_item_suggest, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSuggestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with a null parent and no attachment, so the caller must add the root view itself.
    return ViewDataBinding.<V6ItemSuggestBinding>inflateInternal(inflater, R.layout.v6_item_suggest, null, false, bindingComponent);
  }

  @NonNull
  public static V6ItemSuggestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSuggestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The binding class is chosen from the layout id, so the cast succeeds only for views inflated
    // from v6_item_suggest.
    return (V6ItemSuggestBinding)bind(bindingComponent, view, R.layout.v6_item_suggest);
  }
}
