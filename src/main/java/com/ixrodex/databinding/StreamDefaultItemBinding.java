/*
 * Holds typed references to the views of the stream_default_item layout, a FrameLayout root with
 * an author header, text content, an image, a web video view, a comment list and a footer. Callers
 * either inflate the layout through one of the inflate overloads or hand an already inflated view
 * to bind. Both paths end in bind, which looks up every child by ID and builds the binding through
 * the private constructor. All fields are final and set once, so a binding stays tied to the view
 * tree it was built from.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;
import com.ixrodex.widget.ImageLoader;
import com.melvetix.widget.webview.VideoEnabledWebView;

public final class StreamDefaultItemBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as the public root field.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView authorCompany;

  @NonNull
  public final AvatarView authorIcon;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final TextView postTime;

  @NonNull
  public final ImageView postTimeIcon;

  /**
   * Cast from the bind argument itself rather than found by ID, so it always equals rootView.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageLoader streamImage;

  @NonNull
  public final LinearLayout streamItemComments;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final VideoEnabledWebView videoWebView;

  private StreamDefaultItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView authorCompany, @NonNull AvatarView authorIcon,
      @NonNull TextView authorName, @NonNull TextView content, @NonNull LinearLayout footer,
      @NonNull LinearLayout headLayout, @NonNull TextView postTime,
      @NonNull ImageView postTimeIcon, @NonNull FrameLayout root,
      @NonNull ImageLoader streamImage, @NonNull LinearLayout streamItemComments,
      @NonNull TextView typeName, @NonNull VideoEnabledWebView videoWebView) {
    this.rootView = rootView;
    this.authorCompany = authorCompany;
    this.authorIcon = authorIcon;
    this.authorName = authorName;
    this.content = content;
    this.footer = footer;
    this.headLayout = headLayout;
    this.postTime = postTime;
    this.postTimeIcon = postTimeIcon;
    this.root = root;
    this.streamImage = streamImage;
    this.streamItemComments = streamItemComments;
    this.typeName = typeName;
    this.videoWebView = videoWebView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StreamDefaultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout's root layout parameters are not resolved against any
    // container, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StreamDefaultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only to build matching layout params, and attaching is
    // done separately below; a null parent with attachToParent true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.stream_default_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StreamDefaultItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here first, so a null result that breaks out of the labeled block
    // leaves the failing ID for the error message; the first missing view in this order is the one
    // reported.
    int id;
    missingId: {
      id = R.id.author_company;
      TextView authorCompany = rootView.findViewById(id);
      if (authorCompany == null) {
        break missingId;
      }

      id = R.id.author_icon;
      AvatarView authorIcon = rootView.findViewById(id);
      if (authorIcon == null) {
        break missingId;
      }

      id = R.id.author_name;
      TextView authorName = rootView.findViewById(id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.head_layout;
      LinearLayout headLayout = rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.post_time;
      TextView postTime = rootView.findViewById(id);
      if (postTime == null) {
        break missingId;
      }

      id = R.id.post_time_icon;
      ImageView postTimeIcon = rootView.findViewById(id);
      if (postTimeIcon == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here instead of the
      // missing-view error.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.stream_image;
      ImageLoader streamImage = rootView.findViewById(id);
      if (streamImage == null) {
        break missingId;
      }

      id = R.id.stream_item_comments;
      LinearLayout streamItemComments = rootView.findViewById(id);
      if (streamItemComments == null) {
        break missingId;
      }

      id = R.id.type_name;
      TextView typeName = rootView.findViewById(id);
      if (typeName == null) {
        break missingId;
      }

      id = R.id.videoWebView;
      VideoEnabledWebView videoWebView = rootView.findViewById(id);
      if (videoWebView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view; rootView goes in twice, as the private
      // root and as the public root field.
      return new StreamDefaultItemBinding((FrameLayout) rootView, authorCompany, authorIcon,
          authorName, content, footer, headLayout, postTime, postTimeIcon, root, streamImage,
          streamItemComments, typeName, videoWebView);
    }
    // Reached only by a break; getResourceName turns the integer ID into its package:type/entry
    // name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
