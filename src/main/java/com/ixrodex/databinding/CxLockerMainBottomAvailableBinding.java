/*
 * Binds the views of the cx_locker_main_bottom_available layout: a RecyclerView, a row of three
 * size check boxes, and a header row of four text cells. The inflate overloads create the layout
 * and hand its root to bind. bind looks up every view by id and builds the holder only when all
 * lookups succeed, so no field is ever null. If any view is absent, bind throws with the first id
 * it failed to find.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class CxLockerMainBottomAvailableBinding implements ViewBinding {
  /**
   * Top element of the layout, returned by getRoot; bind casts the root to LinearLayoutCompat, so
   * the layout must start with that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayoutCompat sizeCheckboxLayout;

  @NonNull
  public final AppCompatCheckBox sizeLarge;

  @NonNull
  public final AppCompatCheckBox sizeMedium;

  @NonNull
  public final AppCompatCheckBox sizeSmall;

  @NonNull
  public final LinearLayoutCompat tableHeaderLayout;

  @NonNull
  public final TextView tdId;

  @NonNull
  public final TextView tdName;

  @NonNull
  public final TextView tdOffset;

  @NonNull
  public final TextView tdSize;

  private CxLockerMainBottomAvailableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayoutCompat sizeCheckboxLayout,
      @NonNull AppCompatCheckBox sizeLarge, @NonNull AppCompatCheckBox sizeMedium,
      @NonNull AppCompatCheckBox sizeSmall, @NonNull LinearLayoutCompat tableHeaderLayout,
      @NonNull TextView tdId, @NonNull TextView tdName, @NonNull TextView tdOffset,
      @NonNull TextView tdSize) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sizeCheckboxLayout = sizeCheckboxLayout;
    this.sizeLarge = sizeLarge;
    this.sizeMedium = sizeMedium;
    this.sizeSmall = sizeSmall;
    this.tableHeaderLayout = tableHeaderLayout;
    this.tdId = tdId;
    this.tdName = tdName;
    this.tdOffset = tdOffset;
    this.tdSize = tdSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerMainBottomAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root detached, with no container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerMainBottomAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step because inflating with attach set would return the parent instead of
    // the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.cx_locker_main_bottom_available, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerMainBottomAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the earliest one
      // checked is reported.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.size_checkbox_layout;
      LinearLayoutCompat sizeCheckboxLayout = rootView.findViewById(id);
      if (sizeCheckboxLayout == null) {
        break missingId;
      }

      id = R.id.size_large;
      AppCompatCheckBox sizeLarge = rootView.findViewById(id);
      if (sizeLarge == null) {
        break missingId;
      }

      id = R.id.size_medium;
      AppCompatCheckBox sizeMedium = rootView.findViewById(id);
      if (sizeMedium == null) {
        break missingId;
      }

      id = R.id.size_small;
      AppCompatCheckBox sizeSmall = rootView.findViewById(id);
      if (sizeSmall == null) {
        break missingId;
      }

      id = R.id.table_header_layout;
      LinearLayoutCompat tableHeaderLayout = rootView.findViewById(id);
      if (tableHeaderLayout == null) {
        break missingId;
      }

      id = R.id.td_id;
      TextView tdId = rootView.findViewById(id);
      if (tdId == null) {
        break missingId;
      }

      id = R.id.td_name;
      TextView tdName = rootView.findViewById(id);
      if (tdName == null) {
        break missingId;
      }

      id = R.id.td_offset;
      TextView tdOffset = rootView.findViewById(id);
      if (tdOffset == null) {
        break missingId;
      }

      id = R.id.td_size;
      TextView tdSize = rootView.findViewById(id);
      if (tdSize == null) {
        break missingId;
      }

      // Reached only once all ten lookups returned a view.
      return new CxLockerMainBottomAvailableBinding((LinearLayoutCompat) rootView, recyclerView,
          sizeCheckboxLayout, sizeLarge, sizeMedium, sizeSmall, tableHeaderLayout, tdId, tdName,
          tdOffset, tdSize);
    }
    // Converts the numeric id to its resource name; a missing size_large, for example, gives a
    // name ending in id/size_large.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
