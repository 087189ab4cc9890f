/*
 * Binds the travel_itine_content layout: a ConstraintLayout root with a confirmation number label,
 * a FrameLayout container, a plain line view and a title. The inflate overloads inflate the layout
 * and delegate to bind. bind looks up the four children in that order and throws a
 * NullPointerException naming the first that is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class TravelItineContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmationNumber;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as a plain View, so any view class under this ID passes the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  private TravelItineContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView confirmationNumber, @NonNull FrameLayout container, @NonNull View line,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.confirmationNumber = confirmationNumber;
    this.container = container;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelItineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelItineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attachment is done by addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.travel_itine_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelItineContentBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the error path after the block report the view that broke
    // out.
    missingId: {
      id = R.id.confirmation_number_;
      TextView confirmationNumber = rootView.findViewById(id);
      if (confirmationNumber == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException at this cast.
      return new TravelItineContentBinding((ConstraintLayout) rootView, confirmationNumber,
          container, line, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
