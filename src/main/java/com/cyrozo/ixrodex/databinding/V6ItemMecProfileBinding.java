package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.widget.AvatarView;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

/**
 * Binding for v6_item_mec_profile (the signed-in user's row of the chooser): avatar, name, title and company;
 * no data variables.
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
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<V6ItemMecProfileBinding>inflateInternal(inflater, R.layout.v6_item_mec_profile, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static V6ItemMecProfileBinding bind(@NonNull View view) {
    return (V6ItemMecProfileBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.v6_item_mec_profile);
  }
}
