/*
 * Binds news_detail_fragment_cover, whose root is a ConstraintLayout, to its divider, its cover
 * ImageLoader and two icon views. bind checks the four ids in declaration order and throws on the
 * first one that is missing. The content binding calls this bind on its news_detail_cover_block
 * view, so a cover layout that lacks any of these ids makes the whole content bind fail.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.ImageLoader;

public final class NewsDetailFragmentCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id passes the lookup without a cast.
   */
  @NonNull
  public final View newsDetailCoverDivider;

  @NonNull
  public final ImageLoader newsDetailCoverImage;

  @NonNull
  public final TextView newsDetailCoverInternalIcon;

  @NonNull
  public final ImageView newsDetailCoverTypeIcon;

  private NewsDetailFragmentCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull View newsDetailCoverDivider, @NonNull ImageLoader newsDetailCoverImage,
      @NonNull TextView newsDetailCoverInternalIcon,
      @NonNull ImageView newsDetailCoverTypeIcon) {
    this.rootView = rootView;
    this.newsDetailCoverDivider = newsDetailCoverDivider;
    this.newsDetailCoverImage = newsDetailCoverImage;
    this.newsDetailCoverInternalIcon = newsDetailCoverInternalIcon;
    this.newsDetailCoverTypeIcon = newsDetailCoverTypeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDetailFragmentCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDetailFragmentCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation. When attachToParent is true it must
    // be non-null, or addView throws.
    View root = inflater.inflate(R.layout.news_detail_fragment_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDetailFragmentCoverBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so whenever a check fails, the resource name passed
    // into the message is the one just searched for.
    String missingId;
    int id;

    // newsDetailCoverDivider
    id = R.id.news_detail_cover_divider;
    View newsDetailCoverDivider = rootView.findViewById(id);
    if (newsDetailCoverDivider == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // newsDetailCoverImage
    id = R.id.news_detail_cover_image;
    // Cast before the null check. A view with this id that is not an ImageLoader fails with
    // ClassCastException, not with the missing-view message.
    ImageLoader newsDetailCoverImage = (ImageLoader) rootView.findViewById(id);
    if (newsDetailCoverImage == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // newsDetailCoverInternalIcon
    id = R.id.news_detail_cover_internal_icon;
    TextView newsDetailCoverInternalIcon = (TextView) rootView.findViewById(id);
    if (newsDetailCoverInternalIcon == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // newsDetailCoverTypeIcon
    id = R.id.news_detail_cover_type_icon;
    ImageView newsDetailCoverTypeIcon = (ImageView) rootView.findViewById(id);
    if (newsDetailCoverTypeIcon == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires the layout's top view to be a ConstraintLayout, even when all four
    // children were found.
    return new NewsDetailFragmentCoverBinding((ConstraintLayout) rootView, newsDetailCoverDivider,
        newsDetailCoverImage, newsDetailCoverInternalIcon, newsDetailCoverTypeIcon);
  }
}
