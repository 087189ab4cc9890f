/*
 * Holds typed references to the views of the common_date_time_selector layout: four WheelView
 * wheels, a done TextView and a ConstraintLayout header under a LinearLayout root. Both inflate
 * overloads build the view tree and hand it to bind, and bind can also be called directly on a
 * tree already inflated from this layout. bind resolves every child before the private constructor
 * runs, so a binding never holds a null view, and its fields stay fixed after construction.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.melvetix.widget.picker.WheelView;

public final class CommonDateTimeSelectorBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the given view to LinearLayout,
   * so a root of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView wheelDatePickerAmPm;

  @NonNull
  public final WheelView wheelDatePickerDay;

  @NonNull
  public final TextView wheelDatePickerDone;

  @NonNull
  public final ConstraintLayout wheelDatePickerHeader;

  @NonNull
  public final WheelView wheelDatePickerHours;

  @NonNull
  public final WheelView wheelDatePickerMinutes;

  private CommonDateTimeSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView wheelDatePickerAmPm, @NonNull WheelView wheelDatePickerDay,
      @NonNull TextView wheelDatePickerDone, @NonNull ConstraintLayout wheelDatePickerHeader,
      @NonNull WheelView wheelDatePickerHours, @NonNull WheelView wheelDatePickerMinutes) {
    this.rootView = rootView;
    this.wheelDatePickerAmPm = wheelDatePickerAmPm;
    this.wheelDatePickerDay = wheelDatePickerDay;
    this.wheelDatePickerDone = wheelDatePickerDone;
    this.wheelDatePickerHeader = wheelDatePickerHeader;
    this.wheelDatePickerHours = wheelDatePickerHours;
    this.wheelDatePickerMinutes = wheelDatePickerMinutes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateTimeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false yields a detached tree whose root gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateTimeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root and not the
    // parent, which bind needs for its LinearLayout cast; a non-null parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.common_date_time_selector, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateTimeSelectorBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id holding the lookup
    // that just failed, e.g. with the day wheel absent, id is R.id.wheel_date_picker_day when
    // control reaches the throw.
    missingId: {
      id = R.id.wheel_date_picker_am_pm;
      WheelView wheelDatePickerAmPm = rootView.findViewById(id);
      if (wheelDatePickerAmPm == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_day;
      WheelView wheelDatePickerDay = rootView.findViewById(id);
      if (wheelDatePickerDay == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_done;
      TextView wheelDatePickerDone = rootView.findViewById(id);
      if (wheelDatePickerDone == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_header;
      ConstraintLayout wheelDatePickerHeader = rootView.findViewById(id);
      if (wheelDatePickerHeader == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_hours;
      WheelView wheelDatePickerHours = rootView.findViewById(id);
      if (wheelDatePickerHours == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_minutes;
      WheelView wheelDatePickerMinutes = rootView.findViewById(id);
      if (wheelDatePickerMinutes == null) {
        break missingId;
      }

      return new CommonDateTimeSelectorBinding((LinearLayout) rootView, wheelDatePickerAmPm,
          wheelDatePickerDay, wheelDatePickerDone, wheelDatePickerHeader, wheelDatePickerHours,
          wheelDatePickerMinutes);
    }
    // Turns the numeric id into its full package:type/entry resource name so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
