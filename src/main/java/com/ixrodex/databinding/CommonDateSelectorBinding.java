/*
 * Binds the date selector layout: three WheelView columns for days, months and years, a done
 * TextView and a header ConstraintLayout, all under a LinearLayout root. inflate builds the layout
 * detached, attaches it to the parent only when asked, and delegates to bind. bind resolves the
 * five views by id in a fixed order and throws a NullPointerException naming the first absent one,
 * so a view that only partly matches never yields a binding.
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

public final class CommonDateSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header row, exposed as a plain ConstraintLayout with no binding of its own.
   */
  @NonNull
  public final ConstraintLayout infPickerBottomHeader;

  @NonNull
  public final WheelView wheelDatePickerDays;

  @NonNull
  public final TextView wheelDatePickerDone;

  @NonNull
  public final WheelView wheelDatePickerMonths;

  @NonNull
  public final WheelView wheelDatePickerYears;

  private CommonDateSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout infPickerBottomHeader, @NonNull WheelView wheelDatePickerDays,
      @NonNull TextView wheelDatePickerDone, @NonNull WheelView wheelDatePickerMonths,
      @NonNull WheelView wheelDatePickerYears) {
    this.rootView = rootView;
    this.infPickerBottomHeader = infPickerBottomHeader;
    this.wheelDatePickerDays = wheelDatePickerDays;
    this.wheelDatePickerDone = wheelDatePickerDone;
    this.wheelDatePickerMonths = wheelDatePickerMonths;
    this.wheelDatePickerYears = wheelDatePickerYears;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDateSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller must add getRoot() to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDateSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater from attaching, so the parent only supplies layout parameters;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.common_date_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDateSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is header, days, done, months, years; e.g. a view lacking both the months and
    // years wheels reports only wheel_date_picker_months, because the first miss breaks out.
    missingId: {
      id = R.id.inf_picker_bottom_header;
      ConstraintLayout infPickerBottomHeader = rootView.findViewById(id);
      if (infPickerBottomHeader == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_days;
      WheelView wheelDatePickerDays = rootView.findViewById(id);
      if (wheelDatePickerDays == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_done;
      TextView wheelDatePickerDone = rootView.findViewById(id);
      if (wheelDatePickerDone == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_months;
      WheelView wheelDatePickerMonths = rootView.findViewById(id);
      if (wheelDatePickerMonths == null) {
        break missingId;
      }

      id = R.id.wheel_date_picker_years;
      WheelView wheelDatePickerYears = rootView.findViewById(id);
      if (wheelDatePickerYears == null) {
        break missingId;
      }

      // All five lookups succeeded; the root cast throws ClassCastException if rootView is not a
      // LinearLayout.
      return new CommonDateSelectorBinding((LinearLayout) rootView, infPickerBottomHeader,
          wheelDatePickerDays, wheelDatePickerDone, wheelDatePickerMonths, wheelDatePickerYears);
    }
    // getResourceName turns the failed id into its resource name for the message, and throws
    // Resources.NotFoundException if those resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
