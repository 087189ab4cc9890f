/*
 * Gives typed access to the views of the news_post_photo_selector layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, and bind can also take a root that was
 * inflated elsewhere. bind looks up eight child views by id and wraps them, with the root, in a
 * new instance. The fields are final and set once in the private constructor, so an instance holds
 * every view it names. A failed lookup raises an exception instead of yielding a partial binding.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsPostPhotoSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline newsPostBeginLine;

  @NonNull
  public final TextView newsPostCancel;

  @NonNull
  public final Guideline newsPostEndLine;

  @NonNull
  public final TextView newsPostSelectPhotos;

  @NonNull
  public final CardView newsPostSelectorContainer;

  @NonNull
  public final TextView newsPostTakePhoto;

  @NonNull
  public final TextView newsPostTakeVideo;

  @NonNull
  public final TextView tvPleaseSelect;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NewsPostPhotoSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline newsPostBeginLine, @NonNull TextView newsPostCancel,
      @NonNull Guideline newsPostEndLine, @NonNull TextView newsPostSelectPhotos,
      @NonNull CardView newsPostSelectorContainer, @NonNull TextView newsPostTakePhoto,
      @NonNull TextView newsPostTakeVideo, @NonNull TextView tvPleaseSelect) {
    this.rootView = rootView;
    this.newsPostBeginLine = newsPostBeginLine;
    this.newsPostCancel = newsPostCancel;
    this.newsPostEndLine = newsPostEndLine;
    this.newsPostSelectPhotos = newsPostSelectPhotos;
    this.newsPostSelectorContainer = newsPostSelectorContainer;
    this.newsPostTakePhoto = newsPostTakePhoto;
    this.newsPostTakeVideo = newsPostTakeVideo;
    this.tvPleaseSelect = tvPleaseSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsPostPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams from the root's layout attributes, and
    // the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsPostPhotoSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes yield matching LayoutParams. Attach is
    // false so the inflater returns the inflated root rather than the parent, and bind needs that
    // root. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.news_post_photo_selector, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsPostPhotoSelectorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in field order and stop at the first id not found, so only that id is reported
    // even when several views are absent.
    missingId: {
      id = R.id.news_post_begin_line;
      Guideline newsPostBeginLine = (Guideline) rootView.findViewById(id);
      if (newsPostBeginLine == null) {
        break missingId;
      }

      id = R.id.news_post_cancel;
      TextView newsPostCancel = (TextView) rootView.findViewById(id);
      if (newsPostCancel == null) {
        break missingId;
      }

      id = R.id.news_post_end_line;
      Guideline newsPostEndLine = (Guideline) rootView.findViewById(id);
      if (newsPostEndLine == null) {
        break missingId;
      }

      id = R.id.news_post_select_photos;
      TextView newsPostSelectPhotos = (TextView) rootView.findViewById(id);
      if (newsPostSelectPhotos == null) {
        break missingId;
      }

      id = R.id.news_post_selector_container;
      CardView newsPostSelectorContainer = (CardView) rootView.findViewById(id);
      if (newsPostSelectorContainer == null) {
        break missingId;
      }

      id = R.id.news_post_take_photo;
      TextView newsPostTakePhoto = (TextView) rootView.findViewById(id);
      if (newsPostTakePhoto == null) {
        break missingId;
      }

      id = R.id.news_post_take_video;
      TextView newsPostTakeVideo = (TextView) rootView.findViewById(id);
      if (newsPostTakeVideo == null) {
        break missingId;
      }

      id = R.id.tv_please_select;
      TextView tvPleaseSelect = (TextView) rootView.findViewById(id);
      if (tvPleaseSelect == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all eight lookups have succeeded.
      return new NewsPostPhotoSelectorBinding((ConstraintLayout) rootView, newsPostBeginLine,
          newsPostCancel, newsPostEndLine, newsPostSelectPhotos, newsPostSelectorContainer,
          newsPostTakePhoto, newsPostTakeVideo, tvPleaseSelect);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
