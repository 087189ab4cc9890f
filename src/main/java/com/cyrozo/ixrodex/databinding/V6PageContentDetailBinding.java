/*
 * Declares a typed view holder for the content-detail page layout. Each final field is one view
 * from that layout, handed in by a subclass constructor. Four bindable variables (image,
 * isHideImage, vm, isHideIndicator) decide what the subclass writes into those views. The setters
 * are abstract, so storing a value and scheduling a rebind are left to the subclass, while the
 * getters here only read the protected fields back. Every static inflate and bind method resolves
 * to the same v6_page_content_detail layout resource and returns a binding of this type.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.VideoEnabledWebView;

import com.ixrodex.widget.CButton;
import com.v6.ui.home.tab0.NewsVm;
import com.v6.ui.news.detail.V6CommentView;
import com.v6.ui.podcast.CxAudioPanel;
import com.ixrodex.podcast.download.DownloaderButton;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.news.AuthorLayout;

public abstract class V6PageContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView body;

  @NonNull
  public final FrameLayout bottomTab;

  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final V6CommentView commentView;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final DownloaderButton downloadBtn;

  @NonNull
  public final TextView downloadDescription;

  @NonNull
  public final LinearLayout econtentLayout;

  @NonNull
  public final TextView episode;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final AuthorLayout layoutAuthor;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final ImageView podBtnOpen;

  @NonNull
  public final CxAudioPanel podControlPanel;

  @NonNull
  public final LinearLayout podcastFeature;

  @NonNull
  public final RelativeLayout postBlock;

  @NonNull
  public final EditText postContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView rateThisContent;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final CButton readfull;

  @NonNull
  public final FrameLayout rootBody;

  @NonNull
  public final CButton send;

  @NonNull
  public final TextView songTime;

  /**
   * A nested binding for an included layout, not a plain view; the subclass registers it as a
   * contained binding so its updates run together with this one.
   */
  @NonNull
  public final V6NewsFooterBinding stickerFooter;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final TextView subscribeText;

  @NonNull
  public final TextView timeLine;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final CButton viewpoll;

  @NonNull
  public final VideoEnabledWebView webView;

  /**
   * Bindable variables: the subclass setters write these and then request a rebind, and the
   * getters below just return them, so each reads null until its setter has run.
   */
  @Bindable
  protected String mImage;

  /**
   * Boxed rather than primitive, so null is possible; the subclass unboxes null as false, which
   * leaves the image views visible.
   */
  @Bindable
  protected Boolean mIsHideImage;

  /**
   * Supplies the page item through its observable data field and the comment draft through its
   * observable msg field.
   */
  @Bindable
  protected NewsVm mVm;

  @Bindable
  protected Boolean mIsHideIndicator;

  /**
   * Receives every layout view the subclass has already located and keeps it in a final field;
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * tracking.
   */
  protected V6PageContentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView body, FrameLayout bottomTab, LinearLayout btnSubscribe, V6CommentView commentView,
      LinearLayout download, DownloaderButton downloadBtn, TextView downloadDescription,
      LinearLayout econtentLayout, TextView episode, ImageView indicator,
      AuthorLayout layoutAuthor, ImageView middle, ImageView podBtnOpen,
      CxAudioPanel podControlPanel, LinearLayout podcastFeature, RelativeLayout postBlock,
      EditText postContent, ProgressBar progressBar, TextView rateThisContent, RatingBar ratingBar,
      CButton readfull, FrameLayout rootBody, CButton send, TextView songTime,
      V6NewsFooterBinding stickerFooter, ImageView subscribeIcon, TextView subscribeText,
      TextView timeLine, TextView title, TextView tvDescription, TextView tvTime, CButton viewpoll,
      VideoEnabledWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.bottomTab = bottomTab;
    this.btnSubscribe = btnSubscribe;
    this.commentView = commentView;
    this.download = download;
    this.downloadBtn = downloadBtn;
    this.downloadDescription = downloadDescription;
    this.econtentLayout = econtentLayout;
    this.episode = episode;
    this.indicator = indicator;
    this.layoutAuthor = layoutAuthor;
    this.middle = middle;
    this.podBtnOpen = podBtnOpen;
    this.podControlPanel = podControlPanel;
    this.podcastFeature = podcastFeature;
    this.postBlock = postBlock;
    this.postContent = postContent;
    this.progressBar = progressBar;
    this.rateThisContent = rateThisContent;
    this.ratingBar = ratingBar;
    this.readfull = readfull;
    this.rootBody = rootBody;
    this.send = send;
    this.songTime = songTime;
    this.stickerFooter = stickerFooter;
    this.subscribeIcon = subscribeIcon;
    this.subscribeText = subscribeText;
    this.timeLine = timeLine;
    this.title = title;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.viewpoll = viewpoll;
    this.webView = webView;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind; getImage returns
   * whatever was stored last.
   */
  public abstract void setImage(@Nullable String Image);

  @Nullable
  public String getImage() {
    return mImage;
  }

  public abstract void setIsHideImage(@Nullable Boolean IsHideImage);

  @Nullable
  public Boolean getIsHideImage() {
    return mIsHideImage;
  }

  public abstract void setVm(@Nullable NewsVm Vm);

  @Nullable
  public NewsVm getVm() {
    return mVm;
  }

  public abstract void setIsHideIndicator(@Nullable Boolean IsHideIndicator);

  @Nullable
  public Boolean getIsHideIndicator() {
    return mIsHideIndicator;
  }

  @NonNull
  public static V6PageContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root supplies layout params and becomes the parent only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here; inflateInternal inflates the layout resource and returns the
    // binding attached to the new root view.
    return ViewDataBinding.<V6PageContentDetailBinding>inflateInternal(inflater, R.layout.v6_page_content_detail, root, attachToRoot, component);
  }

  @NonNull
  public static V6PageContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's XML layout params are not applied until the caller adds
    // the view to a container.
    return ViewDataBinding.<V6PageContentDetailBinding>inflateInternal(inflater, R.layout.v6_page_content_detail, null, false, component);
  }

  public static V6PageContentDetailBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from this layout instead of inflating a new one,
    // using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6PageContentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding class is built, so the view must come from
    // v6_page_content_detail for this cast to match.
    return (V6PageContentDetailBinding)bind(component, view, R.layout.v6_page_content_detail);
  }
}
