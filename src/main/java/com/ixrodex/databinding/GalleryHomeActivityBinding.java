/*
 * Binds gallery_home_activity, a LinearLayout with a title bar and a RecyclerView container, to
 * typed fields; inflate creates the tree and bind finds both views by id or throws, naming the
 * first missing one.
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
import com.melvetix.widget.title.TitleBar;

public final class GalleryHomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ghContainer;

  @NonNull
  public final TitleBar ghTitleBar;

  /**
   * Private; instances come only from bind once both views are found.
   */
  private GalleryHomeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ghContainer, @NonNull TitleBar ghTitleBar) {
    this.rootView = rootView;
    this.ghContainer = ghContainer;
    this.ghTitleBar = ghTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached, so the returned View is the LinearLayout root. Attaching happens through
    // addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.gallery_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHomeActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // gh_container is checked first, so when both views are missing the message names it.
      id = R.id.gh_container;
      RecyclerView ghContainer = rootView.findViewById(id);
      if (ghContainer == null) {
        break missingId;
      }

      id = R.id.gh_title_bar;
      TitleBar ghTitleBar = rootView.findViewById(id);
      if (ghTitleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new GalleryHomeActivityBinding((LinearLayout) rootView, ghContainer, ghTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
