/*
 * Gives typed access to one row of the news_search_result_item layout: an image, a nested
 * right_content LinearLayout, and date, title and type labels. The LinearLayout root is inflated
 * by one of the inflate overloads or supplied to bind. bind checks five ids in order. It either
 * builds the binding with all five views or throws, naming the first id that is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsSearchResultItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout rightContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * The constructor keeps references only. rightContent is a container inside the root, while
   * tvDate, tvTitle and tvType are separate fields, each with its own lookup.
   */
  private NewsSearchResultItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout rightContent, @NonNull TextView tvDate, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.image = image;
    this.rightContent = rightContent;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsSearchResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsSearchResultItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the root itself is returned, not the parent, while the parent still
    // supplies LayoutParams for the row.
    View root = inflater.inflate(R.layout.news_search_result_item, parent, false);
    // A list adapter typically passes false here and lets the list attach the row; true adds it to
    // parent at once and requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsSearchResultItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.image;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth, inside right_content or elsewhere.
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.right_content;
      // rightContent is itself a LinearLayout, so a layout change to another container type would
      // fail at this cast.
      LinearLayout rightContent = (LinearLayout) rootView.findViewById(id);
      if (rightContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new NewsSearchResultItemBinding((LinearLayout) rootView, image, rightContent, tvDate,
          tvTitle, tvType);
    }
    // id still holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
