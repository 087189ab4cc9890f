/*
 * Gives typed access to the social-share editor layout: header, close and post text views, a
 * content edit field and a URL text view, plus a bindable share URL string. Callers get an
 * instance through the inflate or bind methods, which all resolve to the library call for
 * R.layout.share_2_social_editor. They then call setShareUrl, which the concrete subclass
 * implements to store the string, mark it changed and push it into the URL text view on the next
 * binding pass.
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

import com.cyrozo.ixrodex.R;

public abstract class Share2SocialEditorBinding extends ViewDataBinding {
  @NonNull
  public final CTextView header;

  @NonNull
  public final CTextView shareClose;

  @NonNull
  public final CEditText shareContent;

  @NonNull
  public final CTextView sharePost;

  @NonNull
  public final CTextView shareUrl;

  @Bindable
  protected String mShareUrl;

  protected Share2SocialEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CTextView header, CTextView shareClose, CEditText shareContent, CTextView sharePost,
      CTextView shareUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.shareClose = shareClose;
    this.shareContent = shareContent;
    this.sharePost = sharePost;
    this.shareUrl = shareUrl;
  }

  /**
   * Callers may pass null. An implementation is expected to store the value and schedule a rebind.
   */
  public abstract void setShareUrl(@Nullable String shareUrl);

  @Nullable
  public String getShareUrl() {
    // Returns the stored field even if the views have not yet been rebound with it.
    return mShareUrl;
  }

  @NonNull
  public static Share2SocialEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here, so callers without a custom component use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.share_2_social_editor, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static Share2SocialEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding created for this
    // layout.
    return ViewDataBinding.<Share2SocialEditorBinding>inflateInternal(inflater, R.layout.share_2_social_editor, root, attachToRoot, component);
  }

  @NonNull
  public static Share2SocialEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.share_2_social_editor, null, false, component)
   */
  @NonNull
  @Deprecated
  public static Share2SocialEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<Share2SocialEditorBinding>inflateInternal(inflater, R.layout.share_2_social_editor, null, false, component);
  }

  public static Share2SocialEditorBinding bind(@NonNull View view) {
    // The view must be the root of an inflated share_2_social_editor layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static Share2SocialEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view by layout id, then casts it.
    return (Share2SocialEditorBinding)bind(component, view, R.layout.share_2_social_editor);
  }
}
