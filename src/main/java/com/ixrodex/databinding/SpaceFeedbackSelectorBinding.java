/*
 * Binds R.layout.space_feedback_selector: inflate creates the tree, bind finds an ImageView, an
 * EditText, a RecyclerView and a LinearLayout under their IDs, and the private constructor stores
 * them with the LinearLayout root. A failed lookup ends in an exception instead of an object with
 * null fields.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class SpaceFeedbackSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout universalSearchBar;

  private SpaceFeedbackSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearText, @NonNull EditText editSearch,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout universalSearchBar) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.editSearch = editSearch;
    this.recyclerView = recyclerView;
    this.universalSearchBar = universalSearchBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpaceFeedbackSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpaceFeedbackSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done by addView below so the
    // returned root stays the layout's own root, and a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.space_feedback_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the four IDs in the order btn_clear_text, edit_search, recycler_view,
   * universal_search_bar; findViewById searches the whole subtree under rootView, and rootView
   * itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static SpaceFeedbackSelectorBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    missingId: {
      id = R.id.btn_clear_text;
      ImageView btnClearText = rootView.findViewById(id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.universal_search_bar;
      LinearLayout universalSearchBar = rootView.findViewById(id);
      if (universalSearchBar == null) {
        break missingId;
      }

      return new SpaceFeedbackSelectorBinding((LinearLayout) rootView, btnClearText, editSearch,
          recyclerView, universalSearchBar);
    }
    // Example: with btn_clear_text present but edit_search absent, id still holds R.id.edit_search
    // when the block is left, so the message names that entry and not any after it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
