/*
 * Binds the news_comments_input layout, a LinearLayout holding an EditText and a CButton. bind
 * finds the text field, reuses the root itself as newsCommentsInputLayout, then finds the send
 * button; the first id not found is reported in a NullPointerException. As a result, rootView and
 * newsCommentsInputLayout refer to the same object.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class NewsCommentsInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText newsCommentsInput;

  /**
   * Same object as the one returned by getRoot; no separate lookup is made for it.
   */
  @NonNull
  public final LinearLayout newsCommentsInputLayout;

  @NonNull
  public final CButton newsCommentsSend;

  private NewsCommentsInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText newsCommentsInput, @NonNull LinearLayout newsCommentsInputLayout,
      @NonNull CButton newsCommentsSend) {
    this.rootView = rootView;
    this.newsCommentsInput = newsCommentsInput;
    this.newsCommentsInputLayout = newsCommentsInputLayout;
    this.newsCommentsSend = newsCommentsSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsCommentsInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommentsInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_comments_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommentsInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_comments_input;
      EditText newsCommentsInput = rootView.findViewById(id);
      if (newsCommentsInput == null) {
        break missingId;
      }

      // The entry for this field is the root itself, so no findViewById call or null check is
      // needed. id is left at news_comments_input, and the next step reassigns it before any exit.
      LinearLayout newsCommentsInputLayout = (LinearLayout) rootView;

      id = R.id.news_comments_send;
      // If the view under this id is not a CButton, the assignment throws ClassCastException.
      CButton newsCommentsSend = rootView.findViewById(id);
      if (newsCommentsSend == null) {
        break missingId;
      }

      return new NewsCommentsInputBinding((LinearLayout) rootView, newsCommentsInput,
          newsCommentsInputLayout, newsCommentsSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
