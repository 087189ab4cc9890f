/*
 * Binds the common_date_time_selector_no_bg layout, resolving the same six ids as
 * CommonDateTimeSelectorBinding (AM/PM, day, hours and minutes wheels, the done TextView and the
 * ConstraintLayout header) under a LinearLayout root. The inflate overloads create the tree,
 * optionally add it to a parent, and pass it to bind. bind looks up each child in a fixed order
 * and constructs the binding only when all six are found, so every public field is non-null once
 * an instance exists.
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

public final class CommonDateTimeSelectorNoBgBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the layout root to be a LinearLayout, otherwise a
   * ClassCastException is thrown before any binding exists.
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

  private CommonDateTimeSelectorNoBgBinding(@NonNull LinearLayout rootView,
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
  public static CommonDateTimeSelectorNoBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateTimeSelectorNoBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view; the optional
    // parent is used only to build its layout params.
    View root = inflater.inflate(R.layout.common_date_time_selector_no_bg, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; a true flag with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateTimeSelectorNoBgBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null lookup breaks out with id set to the view that failed; the return inside the block
    // is reached only when all six lookups succeed.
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

      return new CommonDateTimeSelectorNoBgBinding((LinearLayout) rootView, wheelDatePickerAmPm,
          wheelDatePickerDay, wheelDatePickerDone, wheelDatePickerHeader, wheelDatePickerHours,
          wheelDatePickerMinutes);
    }
    // Runs only after a break, so id identifies the first absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
