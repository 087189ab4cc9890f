/*
 * Binds the mr_google_map_search_activity layout, a LinearLayout root with a FrameLayout and a
 * TitleBar, to typed fields. The inflate overloads build the view tree and route it through bind.
 * Bind looks up both children by id and returns a binding only when neither is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.melvetix.widget.title.TitleBar;

public final class MrGoogleMapSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mrGoogleMapSearchContainer;

  @NonNull
  public final TitleBar mrGoogleMapSearchTitleBar;

  private MrGoogleMapSearchActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mrGoogleMapSearchContainer, 
      @NonNull TitleBar mrGoogleMapSearchTitleBar) {
    this.rootView = rootView;
    this.mrGoogleMapSearchContainer = mrGoogleMapSearchContainer;
    this.mrGoogleMapSearchTitleBar = mrGoogleMapSearchTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrGoogleMapSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrGoogleMapSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that inflate returns the new root. The caller's flag is honoured
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mr_google_map_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrGoogleMapSearchActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.mr_google_map_search_container;
      FrameLayout mrGoogleMapSearchContainer = rootView.findViewById(id);
      if (mrGoogleMapSearchContainer == null) {
        break missingId;
      }

      id = R.id.mr_google_map_search_title_bar;
      TitleBar mrGoogleMapSearchTitleBar = rootView.findViewById(id);
      if (mrGoogleMapSearchTitleBar == null) {
        break missingId;
      }

      return new MrGoogleMapSearchActivityBinding((LinearLayout) rootView,
          mrGoogleMapSearchContainer, mrGoogleMapSearchTitleBar);
    }
    // Converts the numeric id left in place by the break into its resource name, so the
    // NullPointerException message names the id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
