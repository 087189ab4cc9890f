/*
 * Maps the fragment_travel layout, rooted in a ConstraintLayout, to typed fields: a button, a
 * description block, a refresh view, three radio buttons, a radio group, a tips label and a
 * NoScrollViewPager. inflate builds the tree and passes its root to bind. bind resolves the nine
 * views by id in order and returns a binding only when all are present.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.legacy.widget.refreshView.CoolRefreshView;
import com.ixrodex.widget.CButton;
import com.ixrodex.widget.NoScrollViewPager;

public final class FragmentTravelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CButton btn1;

  @NonNull
  public final LinearLayout description;

  @NonNull
  public final CoolRefreshView refreshView;

  @NonNull
  public final RadioButton tabActivity;

  @NonNull
  public final RadioButton tabHotel;

  @NonNull
  public final RadioButton tabMap;

  @NonNull
  public final TextView tips;

  @NonNull
  public final RadioGroup toggle;

  @NonNull
  public final NoScrollViewPager viewPager2;

  /**
   * Private, so the only way to get an instance is through bind with all nine views resolved.
   */
  private FragmentTravelBinding(@NonNull ConstraintLayout rootView, @NonNull CButton btn1,
      @NonNull LinearLayout description, @NonNull CoolRefreshView refreshView,
      @NonNull RadioButton tabActivity, @NonNull RadioButton tabHotel, @NonNull RadioButton tabMap,
      @NonNull TextView tips, @NonNull RadioGroup toggle, @NonNull NoScrollViewPager viewPager2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.description = description;
    this.refreshView = refreshView;
    this.tabActivity = tabActivity;
    this.tabHotel = tabHotel;
    this.tabMap = tabMap;
    this.tips = tips;
    this.toggle = toggle;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is left unattached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTravelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned View as the ConstraintLayout root, which the cast in
    // bind depends on.
    View root = inflater.inflate(R.layout.fragment_travel, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTravelBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_1;
      CButton btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.description;
      LinearLayout description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      CoolRefreshView refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      // Each radio button is searched for from rootView across the whole tree, not within toggle,
      // so these lookups do not depend on how the buttons are nested.
      id = R.id.tab_activity;
      RadioButton tabActivity = rootView.findViewById(id);
      if (tabActivity == null) {
        break missingId;
      }

      id = R.id.tab_hotel;
      RadioButton tabHotel = rootView.findViewById(id);
      if (tabHotel == null) {
        break missingId;
      }

      id = R.id.tab_map;
      RadioButton tabMap = rootView.findViewById(id);
      if (tabMap == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.toggle;
      RadioGroup toggle = rootView.findViewById(id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      NoScrollViewPager viewPager2 = rootView.findViewById(id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentTravelBinding((ConstraintLayout) rootView, btn1, description, refreshView,
          tabActivity, tabHotel, tabMap, tips, toggle, viewPager2);
    }
    // Reached only by a break. For example, if tab_hotel is absent, btn_1 through tab_activity
    // have been found and the message names tab_hotel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
