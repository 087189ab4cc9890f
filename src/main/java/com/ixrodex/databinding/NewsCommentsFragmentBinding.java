/*
 * Holds the news_comments_fragment layout's LinearLayout root and its RecyclerView. The inflate
 * overloads build the view tree and hand it to bind, which requires news_comments_view to be
 * present and otherwise throws NullPointerException naming that id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsCommentsFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView newsCommentsView;

  private NewsCommentsFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView newsCommentsView) {
    this.rootView = rootView;
    this.newsCommentsView = newsCommentsView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, the same object bind received and cast.
    return rootView;
  }

  @NonNull
  public static NewsCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsCommentsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_comments_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsCommentsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.news_comments_view;
      // findViewById searches the root and all of its descendants, so the RecyclerView may sit at
      // any depth under the LinearLayout.
      RecyclerView newsCommentsView = rootView.findViewById(id);
      if (newsCommentsView == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type surfaces as
      // ClassCastException, not as the missing-view error.
      return new NewsCommentsFragmentBinding((LinearLayout) rootView, newsCommentsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
