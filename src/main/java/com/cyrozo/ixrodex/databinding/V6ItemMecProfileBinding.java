/*
 * Gives callers the profile row binding through static factories. All inflate and bind overloads
 * resolve to R.layout.v6_item_mec_profile and return the subclass built for that layout. The four
 * view fields are set once by the protected constructor and stay fixed, so callers can write to
 * them directly after inflation.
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
import com.cyrozo.ixrodex.R;

/**
 * Binding for v6_item_mec_profile, the signed-in user's row in the meeting list: avatar, name,
 * title and company, all filled by ProfileViewBinder. It has no variables.
 */
public abstract class V6ItemMecProfileBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final CTextView tvCompany;

  @NonNull
  public final CTextView tvName;

  @NonNull
  public final CTextView tvTitle;

  /**
   * Only the generated subclass calls this, with the views it found by id. The argument order
   * (avatar, company, name, title) is the contract that subclass must follow.
   */
  protected V6ItemMecProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView ivAvatar, CTextView tvCompany, CTextView tvName, CTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvCompany = tvCompany;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root at once. An adapter normally passes its
    // parent with false so only layout parameters are taken.
    return ViewDataBinding.<V6ItemMecProfileBinding>inflateInternal(inflater, R.layout.v6_item_mec_profile, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V6ItemMecProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and never attaches, so the caller is responsible for adding the returned
    // root view.
    return ViewDataBinding.<V6ItemMecProfileBinding>inflateInternal(inflater, R.layout.v6_item_mec_profile, null, false, component);
  }

  public static V6ItemMecProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, because the library looks up the
    // binding by the layout id given here.
    return (V6ItemMecProfileBinding)bind(component, view, R.layout.v6_item_mec_profile);
  }
}
