/*
 * Gives typed access to the self-guided home item layout: a LinearLayout holding a CButton, a
 * description TextView and a title TextView. A caller either inflates it through inflate or wraps
 * an existing view with bind. Both paths produce a binding only when all three children are
 * present; otherwise bind throws a NullPointerException naming the missing ID.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class SelfGuidedHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton guidedHomeItemBtn;

  @NonNull
  public final TextView guidedHomeItemDesc;

  @NonNull
  public final TextView guidedHomeItemTitle;

  /**
   * Private; bind passes the views only after confirming each one is non-null.
   */
  private SelfGuidedHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull CButton guidedHomeItemBtn, @NonNull TextView guidedHomeItemDesc,
      @NonNull TextView guidedHomeItemTitle) {
    this.rootView = rootView;
    this.guidedHomeItemBtn = guidedHomeItemBtn;
    this.guidedHomeItemDesc = guidedHomeItemDesc;
    this.guidedHomeItemTitle = guidedHomeItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelfGuidedHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view starts detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelfGuidedHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; if attachToParent is true, the parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.self_guided_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelfGuidedHomeItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // Lookups run in the order button, description, title, so a missing button is reported even
    // when the other two are also missing.
    missingId: {
      id = R.id.guided_home_item_btn;
      CButton guidedHomeItemBtn = rootView.findViewById(id);
      if (guidedHomeItemBtn == null) {
        break missingId;
      }

      id = R.id.guided_home_item_desc;
      TextView guidedHomeItemDesc = rootView.findViewById(id);
      if (guidedHomeItemDesc == null) {
        break missingId;
      }

      id = R.id.guided_home_item_title;
      TextView guidedHomeItemTitle = rootView.findViewById(id);
      if (guidedHomeItemTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast.
      return new SelfGuidedHomeItemBinding((LinearLayout) rootView, guidedHomeItemBtn,
          guidedHomeItemDesc, guidedHomeItemTitle);
    }
    // Converts the numeric ID left in id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
