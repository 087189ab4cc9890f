/*
 * Binds the bottom selector layout: a WheelView picker and a done TextView under a LinearLayout
 * root. inflate builds the layout detached, adds it to the parent only on request, and passes the
 * root to bind. bind looks up both views by id in order and, on the first miss, throws with that
 * view's resource name.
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
import com.melvetix.widget.picker.WheelView;

public final class CommonBottomSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelBottomSelectorContainer;

  @NonNull
  public final TextView wheelBottomSelectorDone;

  private CommonBottomSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelBottomSelectorContainer, @NonNull TextView wheelBottomSelectorDone) {
    this.rootView = rootView;
    this.wheelBottomSelectorContainer = wheelBottomSelectorContainer;
    this.wheelBottomSelectorDone = wheelBottomSelectorDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBottomSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout parameters from a container and must be added by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBottomSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_bottom_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBottomSelectorBinding bind(@NonNull View rootView) {
    int id;
    // On a miss, break leaves id set to the failed lookup; e.g. a missing done view reports
    // wheel_bottom_selector_done, not the container's id.
    missingId: {
      id = R.id.wheel_bottom_selector_container;
      WheelView wheelBottomSelectorContainer = rootView.findViewById(id);
      if (wheelBottomSelectorContainer == null) {
        break missingId;
      }

      id = R.id.wheel_bottom_selector_done;
      TextView wheelBottomSelectorDone = rootView.findViewById(id);
      if (wheelBottomSelectorDone == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException unless the view is a LinearLayout.
      return new CommonBottomSelectorBinding((LinearLayout) rootView, wheelBottomSelectorContainer,
          wheelBottomSelectorDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
