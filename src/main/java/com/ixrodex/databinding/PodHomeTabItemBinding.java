/*
 * Keeps typed references to the views of the pod_home_tab_item layout: a checked text view for the
 * name and a plain View called lineNor, both under a FrameLayout root. inflate builds the tree,
 * and bind resolves both by id, throwing on the first one missing. Once constructed, the fields
 * are never null.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PodHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View lineNor;

  @NonNull
  public final AppCompatCheckedTextView tvName;

  private PodHomeTabItemBinding(@NonNull FrameLayout rootView, @NonNull View lineNor,
      @NonNull AppCompatCheckedTextView tvName) {
    this.rootView = rootView;
    this.lineNor = lineNor;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params can be generated for the root, so its layout_ attributes
    // are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pod_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodHomeTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If line_nor is absent, the block is left at once and tv_name is never searched, so the error
    // names line_nor.
    missingId: {
      id = R.id.line_nor;
      View lineNor = rootView.findViewById(id);
      if (lineNor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatCheckedTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new PodHomeTabItemBinding((FrameLayout) rootView, lineNor, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
