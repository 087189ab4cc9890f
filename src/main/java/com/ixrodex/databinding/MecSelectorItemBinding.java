/*
 * Gives typed access to a selector row: a LinearLayout root with a background view, a CheckBox and
 * a name label. Either inflate overload produces the tree and hands it to bind. bind also accepts
 * a view inflated elsewhere, as long as the view contains the three IDs and its root is a
 * LinearLayout.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class MecSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so any view class placed under mec_selector_background satisfies
   * bind.
   */
  @NonNull
  public final View mecSelectorBackground;

  @NonNull
  public final CheckBox mecSelectorBox;

  @NonNull
  public final TextView mecSelectorName;

  private MecSelectorItemBinding(@NonNull LinearLayout rootView,
      @NonNull View mecSelectorBackground, @NonNull CheckBox mecSelectorBox,
      @NonNull TextView mecSelectorName) {
    this.rootView = rootView;
    this.mecSelectorBackground = mecSelectorBackground;
    this.mecSelectorBox = mecSelectorBox;
    this.mecSelectorName = mecSelectorName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MecSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MecSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params derived from the parent
    // but is not added to it. That is what containers that attach their children themselves need.
    View root = inflater.inflate(R.layout.mec_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MecSelectorItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The three lookups run in order. The first one that returns null decides the reported name,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.mec_selector_background;
      View mecSelectorBackground = rootView.findViewById(id);
      if (mecSelectorBackground == null) {
        break missingId;
      }

      id = R.id.mec_selector_box;
      CheckBox mecSelectorBox = rootView.findViewById(id);
      if (mecSelectorBox == null) {
        break missingId;
      }

      id = R.id.mec_selector_name;
      TextView mecSelectorName = rootView.findViewById(id);
      if (mecSelectorName == null) {
        break missingId;
      }

      return new MecSelectorItemBinding((LinearLayout) rootView, mecSelectorBackground,
          mecSelectorBox, mecSelectorName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
