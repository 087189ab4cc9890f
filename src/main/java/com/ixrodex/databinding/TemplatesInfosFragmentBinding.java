/*
 * Binds the templates_infos_fragment layout: a FrameLayout root with a bottom image, an included
 * header and a RecyclerView list. bind looks up the bottom image first, then the header view. It
 * hands the header to TemplatesDefaultHeaderBinding.bind, so the header's own children become a
 * nested binding, and looks up the list last.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class TemplatesInfosFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView templatesInfosBottomImage;

  /**
   * Nested binding for the included header; its views are reached through this object rather than
   * as direct fields.
   */
  @NonNull
  public final TemplatesDefaultHeaderBinding templatesInfosHeader;

  @NonNull
  public final RecyclerView templatesInfosList;

  private TemplatesInfosFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView templatesInfosBottomImage,
      @NonNull TemplatesDefaultHeaderBinding templatesInfosHeader,
      @NonNull RecyclerView templatesInfosList) {
    this.rootView = rootView;
    this.templatesInfosBottomImage = templatesInfosBottomImage;
    this.templatesInfosHeader = templatesInfosHeader;
    this.templatesInfosList = templatesInfosList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatesInfosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatesInfosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching happens at addView and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.templates_infos_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatesInfosFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.templates_infos_bottom_image;
      ImageView templatesInfosBottomImage = rootView.findViewById(id);
      if (templatesInfosBottomImage == null) {
        break missingId;
      }

      id = R.id.templates_infos_header;
      View templatesInfosHeader = rootView.findViewById(id);
      if (templatesInfosHeader == null) {
        break missingId;
      }
      // The nested bind runs before the list lookup, so a missing header child throws from there
      // with the child's ID, ahead of any check on the list.
      TemplatesDefaultHeaderBinding binding_templatesInfosHeader = TemplatesDefaultHeaderBinding.bind(templatesInfosHeader);

      id = R.id.templates_infos_list;
      RecyclerView templatesInfosList = rootView.findViewById(id);
      if (templatesInfosList == null) {
        break missingId;
      }

      return new TemplatesInfosFragmentBinding((FrameLayout) rootView, templatesInfosBottomImage,
          binding_templatesInfosHeader, templatesInfosList);
    }
    // Only the IDs looked up in this method reach this path; failures for header children are
    // reported by the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
