/*
 * Binds the templates_infos_item layout, a LinearLayout root with a description, an icon and a
 * title. The inflate overloads inflate the layout and delegate to bind. bind resolves each child
 * by ID in that order and, on the first absent one, throws a NullPointerException with its
 * resource name instead of returning a partial binding.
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

public final class TemplatesInfosItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templatesInfosItemDesc;

  @NonNull
  public final ImageView templatesInfosItemIcon;

  @NonNull
  public final TextView templatesInfosItemTitle;

  private TemplatesInfosItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templatesInfosItemDesc, @NonNull ImageView templatesInfosItemIcon,
      @NonNull TextView templatesInfosItemTitle) {
    this.rootView = rootView;
    this.templatesInfosItemDesc = templatesInfosItemDesc;
    this.templatesInfosItemIcon = templatesInfosItemIcon;
    this.templatesInfosItemTitle = templatesInfosItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatesInfosItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root layout params from the XML are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatesInfosItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves layout params only; addView attaches afterwards and would throw on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.templates_infos_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatesInfosItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the break leaves behind exactly the ID that returned null.
    missingId: {
      id = R.id.templates_infos_item_desc;
      TextView templatesInfosItemDesc = rootView.findViewById(id);
      if (templatesInfosItemDesc == null) {
        break missingId;
      }

      id = R.id.templates_infos_item_icon;
      ImageView templatesInfosItemIcon = rootView.findViewById(id);
      if (templatesInfosItemIcon == null) {
        break missingId;
      }

      id = R.id.templates_infos_item_title;
      TextView templatesInfosItemTitle = rootView.findViewById(id);
      if (templatesInfosItemTitle == null) {
        break missingId;
      }

      // Cast without a check; a root of another type throws ClassCastException here.
      return new TemplatesInfosItemBinding((LinearLayout) rootView, templatesInfosItemDesc,
          templatesInfosItemIcon, templatesInfosItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
