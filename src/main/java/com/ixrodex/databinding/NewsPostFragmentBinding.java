/*
 * Holds typed references to the views of the news_post_fragment layout, covering its guidelines,
 * header, text fields, photo and send button. inflate creates the hierarchy from the layout
 * resource and passes its root to bind, which can also wrap a tree built elsewhere. bind checks
 * twelve ids in a fixed order and throws at the first missing one, so every public field of a
 * returned instance is set. All fields reach into the ConstraintLayout that getRoot() returns.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

/**
 * Utility class to inflate views or bind to existing ones.
 */
@SuppressWarnings("all") //去除编译的Warnings信息
public final class NewsPostFragmentBinding implements ViewBinding {
  /**
   * Outermost view; bind casts the supplied root to ConstraintLayout only after every lookup
   * succeeds, so a wrong root type fails last with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size ConstraintLayout helpers used as anchors, yet bind still requires
   * each one to be present by id.
   */
  @NonNull
  public final Guideline newsPostBeginLine;

  @NonNull
  public final EditText newsPostContent;

  @NonNull
  public final LinearLayout newsPostContentLayout;

  @NonNull
  public final TextView newsPostDesc;

  @NonNull
  public final Guideline newsPostEndLine;

  /**
   * A nested ConstraintLayout; findViewById searches the whole subtree, so views inside it are
   * found from the outer root just like direct children.
   */
  @NonNull
  public final ConstraintLayout newsPostHeader;

  @NonNull
  public final Guideline newsPostHeaderBeginLine;

  @NonNull
  public final Guideline newsPostHeaderEndLine;

  @NonNull
  public final ImageView newsPostPhoto;

  /**
   * bind assigns whatever view holds this id; a view that is not a CButton fails the implicit cast
   * with a ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final CButton newsPostSend;

  @NonNull
  public final TextView newsPostTips;

  @NonNull
  public final TextView newsPostTitle;

  /**
   * Private, so bind is the only source of instances; the argument order must match bind's call
   * exactly, because four Guideline and three TextView parameters could be swapped without a
   * compile error.
   */
  private NewsPostFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline newsPostBeginLine, @NonNull EditText newsPostContent,
      @NonNull LinearLayout newsPostContentLayout, @NonNull TextView newsPostDesc,
      @NonNull Guideline newsPostEndLine, @NonNull ConstraintLayout newsPostHeader,
      @NonNull Guideline newsPostHeaderBeginLine, @NonNull Guideline newsPostHeaderEndLine,
      @NonNull ImageView newsPostPhoto, @NonNull CButton newsPostSend,
      @NonNull TextView newsPostTips, @NonNull TextView newsPostTitle) {
    this.rootView = rootView;
    this.newsPostBeginLine = newsPostBeginLine;
    this.newsPostContent = newsPostContent;
    this.newsPostContentLayout = newsPostContentLayout;
    this.newsPostDesc = newsPostDesc;
    this.newsPostEndLine = newsPostEndLine;
    this.newsPostHeader = newsPostHeader;
    this.newsPostHeaderBeginLine = newsPostHeaderBeginLine;
    this.newsPostHeaderEndLine = newsPostHeaderEndLine;
    this.newsPostPhoto = newsPostPhoto;
    this.newsPostSend = newsPostSend;
    this.newsPostTips = newsPostTips;
    this.newsPostTitle = newsPostTitle;
  }

  /**
   * Returns the outer ConstraintLayout, the view a host attaches or returns; the public fields are
   * all inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource.
   */
  @NonNull
  public static NewsPostFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throws
   * {@link NullPointerException} if {@code parent} is null and {@code attachToParent} is true.
   */
  @NonNull
  public static NewsPostFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's own root; a non-null parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.news_post_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind an existing view to a new {@code NewsPostFragmentBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null.
   */
  @NonNull
  public static NewsPostFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search so a break leaves it naming the missing view; for example,
    // if news_post_begin_line and news_post_content are found but news_post_content_layout is not,
    // the message names that id and the other nine are never searched.
    missingId: {
      id = R.id.news_post_begin_line;
      Guideline newsPostBeginLine = rootView.findViewById(id);
      if (newsPostBeginLine == null) {
        break missingId;
      }

      id = R.id.news_post_content;
      EditText newsPostContent = rootView.findViewById(id);
      if (newsPostContent == null) {
        break missingId;
      }

      id = R.id.news_post_content_layout;
      LinearLayout newsPostContentLayout = rootView.findViewById(id);
      if (newsPostContentLayout == null) {
        break missingId;
      }

      id = R.id.news_post_desc;
      TextView newsPostDesc = rootView.findViewById(id);
      if (newsPostDesc == null) {
        break missingId;
      }

      id = R.id.news_post_end_line;
      Guideline newsPostEndLine = rootView.findViewById(id);
      if (newsPostEndLine == null) {
        break missingId;
      }

      id = R.id.news_post_header;
      ConstraintLayout newsPostHeader = rootView.findViewById(id);
      if (newsPostHeader == null) {
        break missingId;
      }

      id = R.id.news_post_header_begin_line;
      Guideline newsPostHeaderBeginLine = rootView.findViewById(id);
      if (newsPostHeaderBeginLine == null) {
        break missingId;
      }

      id = R.id.news_post_header_end_line;
      Guideline newsPostHeaderEndLine = rootView.findViewById(id);
      if (newsPostHeaderEndLine == null) {
        break missingId;
      }

      id = R.id.news_post_photo;
      ImageView newsPostPhoto = rootView.findViewById(id);
      if (newsPostPhoto == null) {
        break missingId;
      }

      id = R.id.news_post_send;
      CButton newsPostSend = rootView.findViewById(id);
      if (newsPostSend == null) {
        break missingId;
      }

      id = R.id.news_post_tips;
      TextView newsPostTips = rootView.findViewById(id);
      if (newsPostTips == null) {
        break missingId;
      }

      id = R.id.news_post_title;
      TextView newsPostTitle = rootView.findViewById(id);
      if (newsPostTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all twelve views are non-null when the instance is built.
      return new NewsPostFragmentBinding((ConstraintLayout) rootView, newsPostBeginLine,
          newsPostContent, newsPostContentLayout, newsPostDesc, newsPostEndLine, newsPostHeader,
          newsPostHeaderBeginLine, newsPostHeaderEndLine, newsPostPhoto, newsPostSend, newsPostTips,
          newsPostTitle);
    }
    // Reached only through a break; getResourceName turns the stored id into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
