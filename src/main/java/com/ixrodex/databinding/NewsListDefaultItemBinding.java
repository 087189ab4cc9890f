/*
 * Holds typed references to the views of the news_list_default_item layout, so callers reach each
 * child directly instead of searching for it. Either inflate builds the view tree and passes its
 * root to bind, or bind is called on a tree that already exists. bind looks up each required id in
 * a fixed order and stops with an exception at the first one it cannot find. A built instance
 * never changes, and every public field points into the single tree returned by getRoot().
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.ImageLoader;

/**
 * Utility class to inflate views or bind to existing ones.
 */
@SuppressWarnings("all") //去除编译的Warnings信息
public final class NewsListDefaultItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the supplied view to FrameLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout body;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView ivInternalIcon;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout middleLayout;

  /**
   * bind assigns whatever findViewById returns for this id, so a view of another class under that
   * id fails the implicit cast with a ClassCastException rather than reaching the missing-view
   * message.
   */
  @NonNull
  public final ImageLoader newsListDefaultImage;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind, because many parameters share a type and a swap would still compile.
   */
  private NewsListDefaultItemBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout body,
      @NonNull LinearLayout content, @NonNull LinearLayout footer,
      @NonNull RelativeLayout header, @NonNull ImageView indicator,
      @NonNull ImageView ivInternalIcon, @NonNull View line,
      @NonNull ConstraintLayout middleLayout, @NonNull ImageLoader newsListDefaultImage,
      @NonNull FrameLayout root, @NonNull TextView tvDescription, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.body = body;
    this.content = content;
    this.footer = footer;
    this.header = header;
    this.indicator = indicator;
    this.ivInternalIcon = ivInternalIcon;
    this.line = line;
    this.middleLayout = middleLayout;
    this.newsListDefaultImage = newsListDefaultImage;
    this.root = root;
    this.tvDescription = tvDescription;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static NewsListDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static NewsListDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.news_list_default_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws the NullPointerException the
      // Javadoc describes.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new {@code NewsListDefaultItemBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static NewsListDefaultItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores the id before searching, so after a break id names exactly the missing
    // view; for example, if body, content and footer are found but header is not, the block exits
    // at header and the later ids are never checked.
    missingId: {
      id = R.id.body;
      RelativeLayout body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator;
      ImageView indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_internalIcon;
      ImageView ivInternalIcon = rootView.findViewById(id);
      if (ivInternalIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.news_list_default_image;
      ImageLoader newsListDefaultImage = rootView.findViewById(id);
      if (newsListDefaultImage == null) {
        break missingId;
      }

      // Because this cast sits among the lookups, a root that is not a FrameLayout throws here,
      // before tv_description and the remaining ids are searched.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // All thirteen looked-up views are non-null here, since every failed lookup leaves the
      // block.
      return new NewsListDefaultItemBinding((FrameLayout) rootView, body, content, footer, header,
          indicator, ivInternalIcon, line, middleLayout, newsListDefaultImage, root,
          tvDescription, tvTime, tvTitle, tvType);
    }
    // Reached only through a break; getResourceName turns the saved numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
