/*
 * Binds the templates_default_header layout, a FrameLayout root with a background image loader, a
 * description, an icon and a title. Besides standalone inflation, bind is also called by
 * TemplatesInfosFragmentBinding on a header view found inside that fragment's layout, so the same
 * lookups run on an included copy of this layout. Lookups go background, description, icon, title.
 * The first one missing ends the process with a NullPointerException carrying that view's resource
 * name.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.ImageLoader;

public final class TemplatesDefaultHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageLoader templatesDefaultHeaderBackground;

  /**
   * Typed as AppCompatTextView, so the view under this ID must be one, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView templatesDefaultHeaderDesc;

  @NonNull
  public final ImageView templatesDefaultHeaderIcon;

  @NonNull
  public final TextView templatesDefaultHeaderTitle;

  private TemplatesDefaultHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageLoader templatesDefaultHeaderBackground,
      @NonNull AppCompatTextView templatesDefaultHeaderDesc,
      @NonNull ImageView templatesDefaultHeaderIcon,
      @NonNull TextView templatesDefaultHeaderTitle) {
    this.rootView = rootView;
    this.templatesDefaultHeaderBackground = templatesDefaultHeaderBackground;
    this.templatesDefaultHeaderDesc = templatesDefaultHeaderDesc;
    this.templatesDefaultHeaderIcon = templatesDefaultHeaderIcon;
    this.templatesDefaultHeaderTitle = templatesDefaultHeaderTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatesDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatesDefaultHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; addView below attaches the view and requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.templates_default_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatesDefaultHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the code after the block can name whichever view was
    // absent.
    missingId: {
      id = R.id.templates_default_header_background;
      ImageLoader templatesDefaultHeaderBackground = rootView.findViewById(id);
      if (templatesDefaultHeaderBackground == null) {
        break missingId;
      }

      id = R.id.templates_default_header_desc;
      AppCompatTextView templatesDefaultHeaderDesc = rootView.findViewById(id);
      if (templatesDefaultHeaderDesc == null) {
        break missingId;
      }

      id = R.id.templates_default_header_icon;
      ImageView templatesDefaultHeaderIcon = rootView.findViewById(id);
      if (templatesDefaultHeaderIcon == null) {
        break missingId;
      }

      id = R.id.templates_default_header_title;
      TextView templatesDefaultHeaderTitle = rootView.findViewById(id);
      if (templatesDefaultHeaderTitle == null) {
        break missingId;
      }

      // All four children were found; a root other than a FrameLayout throws ClassCastException at
      // this cast.
      return new TemplatesDefaultHeaderBinding((FrameLayout) rootView,
          templatesDefaultHeaderBackground, templatesDefaultHeaderDesc, templatesDefaultHeaderIcon,
          templatesDefaultHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
