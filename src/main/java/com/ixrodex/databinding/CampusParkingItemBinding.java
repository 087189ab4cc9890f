/*
 * Holds direct references to the views of the campus_parking_item layout, whose root is a
 * LinearLayout that also serves as the item container. inflate always inflates without attaching,
 * adds the root to the parent itself when asked, and passes the root to bind. bind looks up the
 * title by id and throws if it is missing.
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

public final class CampusParkingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView campusParkingItemTitle;

  /**
   * The same object as rootView, because the layout's root is itself the container.
   */
  @NonNull
  public final LinearLayout infoCommonListItemContainer;

  private CampusParkingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView campusParkingItemTitle, @NonNull LinearLayout infoCommonListItemContainer) {
    this.rootView = rootView;
    this.campusParkingItemTitle = campusParkingItemTitle;
    this.infoCommonListItemContainer = infoCommonListItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampusParkingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampusParkingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets parent supply layout parameters; when attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.campus_parking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampusParkingItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id, which
    // the code after the block turns into a resource name for the exception.
    missingId: {
      id = R.id.campus_parking_item_title;
      TextView campusParkingItemTitle = rootView.findViewById(id);
      if (campusParkingItemTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      LinearLayout infoCommonListItemContainer = (LinearLayout) rootView;

      return new CampusParkingItemBinding((LinearLayout) rootView, campusParkingItemTitle,
          infoCommonListItemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
