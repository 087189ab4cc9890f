/*
 * Binds news_footer_horizontal_item, a LinearLayout with an ImageButton icon, a name TextView and
 * a ProgressBar. bind checks the three ids in order and throws on the first missing one, naming
 * its resource.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class NewsFooterHorizontalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton itemIcon;

  @NonNull
  public final TextView itemName;

  /**
   * Uses the same loading id as the vertical footer item, so findViewById only searches within
   * this row's root. A loading view elsewhere in the screen is never picked up.
   */
  @NonNull
  public final ProgressBar loading;

  private NewsFooterHorizontalItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton itemIcon, @NonNull TextView itemName, @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFooterHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFooterHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.news_footer_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFooterHorizontalItemBinding bind(@NonNull View rootView) {
    String missingId;
    int id;

    // itemIcon
    id = R.id.item_icon;
    // Cast to ImageButton before the null check. A plain ImageView under this id fails with
    // ClassCastException.
    ImageButton itemIcon = (ImageButton) rootView.findViewById(id);
    if (itemIcon == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // itemName
    id = R.id.item_name;
    TextView itemName = (TextView) rootView.findViewById(id);
    if (itemName == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // loading
    id = R.id.loading;
    ProgressBar loading = (ProgressBar) rootView.findViewById(id);
    if (loading == null) {
      missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cast requires a LinearLayout at the top of the layout.
    return new NewsFooterHorizontalItemBinding((LinearLayout) rootView, itemIcon, itemName, loading);
  }
}
