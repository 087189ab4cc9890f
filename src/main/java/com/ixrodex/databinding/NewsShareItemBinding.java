/*
 * Binds the news_share_item layout: an ImageButton icon, a ProgressBar and a name label under a
 * LinearLayout root. Besides the inflate overloads, bind is called by NewsShareSelectWindowBinding
 * on an included view, so any view it receives must be a LinearLayout holding these three ids.
 * bind throws with the first missing id's name rather than returning a partial binding.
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

public final class NewsShareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnIcon;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  private NewsShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnIcon,
      @NonNull ProgressBar loading, @NonNull TextView name) {
    this.rootView = rootView;
    this.btnIcon = btnIcon;
    this.loading = loading;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false keeps the returned view the item root, which bind needs,
    // while still giving it LayoutParams from parent.
    View root = inflater.inflate(R.layout.news_share_item, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsShareItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_icon;
      // findViewById searches the given root and its descendants, so when bind is called on an
      // included view, the search stays inside that view.
      ImageButton btnIcon = (ImageButton) rootView.findViewById(id);
      if (btnIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // When NewsShareSelectWindowBinding passes the included btn_mail view, that view must be a
      // LinearLayout, or this cast throws ClassCastException.
      return new NewsShareItemBinding((LinearLayout) rootView, btnIcon, loading, name);
    }
    // The name comes from the Resources of the view passed in, which for an included item are
    // those of its window.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
