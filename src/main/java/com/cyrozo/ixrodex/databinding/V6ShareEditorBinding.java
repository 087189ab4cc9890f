/*
 * Base type for a share-editor layout. It exposes close and post text views, a content editor, a
 * URL text view and three CheckableImageView toggles as final fields. It declares three bindable
 * properties, a share URL string, a share ViewModel and a selected Integer, whose setters are left
 * to a subclass and whose getters return the stored value as is. Every static inflate and bind
 * overload targets the v6_share_editor layout, inflating it fresh or attaching to an existing
 * view, and supplies the default binding component when none is given.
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

import pellara.widget.CEditText;
import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

import com.v6.widget.share.ViewModel;
import com.cyrozo.ixrodex.R;

public abstract class V6ShareEditorBinding extends ViewDataBinding {
  @NonNull
  public final CTextView shareClose;

  @NonNull
  public final CEditText shareContent;

  @NonNull
  public final CheckableImageView shareFacebook;

  @NonNull
  public final CheckableImageView shareLinkedIn;

  @NonNull
  public final CTextView sharePost;

  @NonNull
  public final CheckableImageView shareTwitter;

  @NonNull
  public final CTextView shareUrl;

  /**
   * Bindable so the layout can read it; it stays null until setShareUrl is called.
   */
  @Bindable
  protected String mShareUrl;

  @Bindable
  protected ViewModel mVm;

  /**
   * A boxed Integer, so it can be null as well as any number, and getSelected returns that null as
   * is.
   */
  @Bindable
  protected Integer mSelected;

  /**
   * Views arrive already cast by the subclass; _localFieldCount sets how many observable slots it
   * may register.
   */
  protected V6ShareEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView shareClose, CEditText shareContent, CheckableImageView shareFacebook,
      CheckableImageView shareLinkedIn, CTextView sharePost, CheckableImageView shareTwitter,
      CTextView shareUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareClose = shareClose;
    this.shareContent = shareContent;
    this.shareFacebook = shareFacebook;
    this.shareLinkedIn = shareLinkedIn;
    this.sharePost = sharePost;
    this.shareTwitter = shareTwitter;
    this.shareUrl = shareUrl;
  }

  public abstract void setShareUrl(@Nullable String shareUrl);

  @Nullable
  public String getShareUrl() {
    return mShareUrl;
  }

  public abstract void setVm(@Nullable ViewModel vm);

  @Nullable
  public ViewModel getVm() {
    return mVm;
  }

  public abstract void setSelected(@Nullable Integer selected);

  @Nullable
  public Integer getSelected() {
    return mSelected;
  }

  @NonNull
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; views are added to root only when attachToRoot is true
    // and root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates v6_share_editor and returns its binding, cast to this type.
    return ViewDataBinding.<V6ShareEditorBinding>inflateInternal(inflater, R.layout.v6_share_editor, root, attachToRoot, component);
  }

  @NonNull
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ShareEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached, and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<V6ShareEditorBinding>inflateInternal(inflater, R.layout.v6_share_editor, null, false, component);
  }

  public static V6ShareEditorBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ShareEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from v6_share_editor.
    return (V6ShareEditorBinding)bind(component, view, R.layout.v6_share_editor);
  }
}
