/*
 * Declares the views of the v6_item_member_post card, plus a bindable NewsVm and the nested
 * binding of its included footer, and gives the static inflate and bind entry points for that
 * layout. The subclass resolves the views and implements setVm, which stores the model in mVm and
 * schedules a rebind. getVm returns whatever was last set. The usual sequence is to inflate, call
 * setVm, and let the pending rebind fill the text, visibility and image of the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.ixrodex.widget.AvatarView;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.ui.news.detail.V6CommentView;
import com.cyrozo.ixrodex.R;

public abstract class V6ItemMemberPostBinding extends ViewDataBinding {
  @NonNull
  public final CTextView authorCompany;

  @NonNull
  public final AvatarView authorIcon;

  @NonNull
  public final CTextView authorJobs;

  @NonNull
  public final CTextView authorName;

  @NonNull
  public final V6CommentView comments;

  @NonNull
  public final CTextView content;

  /**
   * The footer is a whole binding rather than a view, so its own views and variables are reached
   * through it.
   */
  @NonNull
  public final V6NewsFooterBinding footer;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final CTextView header;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final CTextView postTime;

  @NonNull
  public final ImageView postTimeIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Null until setVm is called; the subclass reads it during each binding pass.
   */
  @Bindable
  protected NewsVm mVm;

  /**
   * _localFieldCount tells the base class how many observables the subclass will watch.
   */
  protected V6ItemMemberPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView authorCompany, AvatarView authorIcon, CTextView authorJobs, CTextView authorName,
      V6CommentView comments, CTextView content, V6NewsFooterBinding footer,
      LinearLayout headLayout, CTextView header, ImageView middle, CTextView postTime,
      ImageView postTimeIcon, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorCompany = authorCompany;
    this.authorIcon = authorIcon;
    this.authorJobs = authorJobs;
    this.authorName = authorName;
    this.comments = comments;
    this.content = content;
    this.footer = footer;
    this.headLayout = headLayout;
    this.header = header;
    this.middle = middle;
    this.postTime = postTime;
    this.postTimeIcon = postTimeIcon;
    this.progressBar = progressBar;
  }

  /**
   * getVm returns mVm, so an implementation has to store the model there; the shown one also marks
   * it dirty and schedules a rebind instead of updating views at once.
   */
  public abstract void setVm(@Nullable NewsVm vm);

  @Nullable
  public NewsVm getVm() {
    return mVm;
  }

  @NonNull
  public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The parent gives layout parameters; the root is added to it only when attachToParent is
    // true.
    return ViewDataBinding.<V6ItemMemberPostBinding>inflateInternal(inflater, R.layout.v6_item_member_post, parent, attachToParent, component);
  }

  @NonNull
  public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMemberPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the card root has no layout parameters until it is added to a container.
    return ViewDataBinding.<V6ItemMemberPostBinding>inflateInternal(inflater, R.layout.v6_item_member_post, null, false, component);
  }

  public static V6ItemMemberPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMemberPostBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from v6_item_member_post; the cast assumes
    // it came from that layout.
    return (V6ItemMemberPostBinding)bind(component, view, R.layout.v6_item_member_post);
  }
}
