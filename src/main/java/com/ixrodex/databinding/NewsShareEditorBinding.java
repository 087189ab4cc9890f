/*
 * Holds the views of the news_share_editor layout under a FrameLayout root. These are close and
 * post labels, an EditText for the content, a URL label and three platform ImageViews. Both
 * inflate overloads inflate the layout and delegate to bind. bind can also be called on a root
 * inflated elsewhere. It looks up seven ids in a fixed order and returns a binding only when all
 * are present. Otherwise it throws with the resource name of the first missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsShareEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareClose;

  @NonNull
  public final EditText shareContent;

  @NonNull
  public final ImageView shareFacebook;

  @NonNull
  public final ImageView shareLinkedIn;

  @NonNull
  public final TextView sharePost;

  @NonNull
  public final ImageView shareTwitter;

  @NonNull
  public final TextView shareUrl;

  /**
   * Each parameter maps to one field of the same name; no copying or checking happens here, since
   * bind has already rejected null views.
   */
  private NewsShareEditorBinding(@NonNull FrameLayout rootView, @NonNull TextView shareClose,
      @NonNull EditText shareContent, @NonNull ImageView shareFacebook,
      @NonNull ImageView shareLinkedIn, @NonNull TextView sharePost,
      @NonNull ImageView shareTwitter, @NonNull TextView shareUrl) {
    this.rootView = rootView;
    this.shareClose = shareClose;
    this.shareContent = shareContent;
    this.shareFacebook = shareFacebook;
    this.shareLinkedIn = shareLinkedIn;
    this.sharePost = sharePost;
    this.shareTwitter = shareTwitter;
    this.shareUrl = shareUrl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsShareEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent LayoutParams; the caller must add it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsShareEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated FrameLayout is returned rather than the parent; attaching is
    // done explicitly below.
    View root = inflater.inflate(R.layout.news_share_editor, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsShareEditorBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The close label is the first lookup, so a layout missing several views reports share_close
      // before the others.
      id = R.id.share_close;
      TextView shareClose = (TextView) rootView.findViewById(id);
      if (shareClose == null) {
        break missingId;
      }

      id = R.id.share_content;
      EditText shareContent = (EditText) rootView.findViewById(id);
      if (shareContent == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      ImageView shareFacebook = (ImageView) rootView.findViewById(id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_linkedIn;
      // The id share_linkedIn keeps its mixed case in R.id; the Java field drops the underscore
      // but the id name must match the layout exactly.
      ImageView shareLinkedIn = (ImageView) rootView.findViewById(id);
      if (shareLinkedIn == null) {
        break missingId;
      }

      id = R.id.share_post;
      // sharePost is a TextView; any TextView subclass at share_post passes this cast.
      TextView sharePost = (TextView) rootView.findViewById(id);
      if (sharePost == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      ImageView shareTwitter = (ImageView) rootView.findViewById(id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.share_url;
      TextView shareUrl = (TextView) rootView.findViewById(id);
      if (shareUrl == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; any other root type throws
      // ClassCastException.
      return new NewsShareEditorBinding((FrameLayout) rootView, shareClose, shareContent,
          shareFacebook, shareLinkedIn, sharePost, shareTwitter, shareUrl);
    }
    // Reached only through a break, with id holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
