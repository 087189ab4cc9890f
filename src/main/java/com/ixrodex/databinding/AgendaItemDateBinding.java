/*
 * Holds the three views of one agenda_item_date row, a marker view and two text views under a
 * LinearLayout root, found by bind for code that uses view binding without data binding.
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

public final class AgendaItemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View daySelectedPoint;

  @NonNull
  public final TextView moonDate;

  @NonNull
  public final TextView week;

  private AgendaItemDateBinding(@NonNull LinearLayout rootView, @NonNull View daySelectedPoint,
      @NonNull TextView moonDate, @NonNull TextView week) {
    this.rootView = rootView;
    this.daySelectedPoint = daySelectedPoint;
    this.moonDate = moonDate;
    this.week = week;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaItemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaItemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the view is added by hand, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.agenda_item_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaItemDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are checked in the order day_selected_point, moon_date, week; the first one not found
      // ends the block and its id is reported.
      id = R.id.day_selected_point;
      View daySelectedPoint = rootView.findViewById(id);
      if (daySelectedPoint == null) {
        break missingId;
      }

      id = R.id.moon_date;
      TextView moonDate = rootView.findViewById(id);
      if (moonDate == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = rootView.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new AgendaItemDateBinding((LinearLayout) rootView, daySelectedPoint, moonDate, week);
    }
    // The resource name of the missing id forms the exception message, so a row without the week
    // text view fails naming that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
