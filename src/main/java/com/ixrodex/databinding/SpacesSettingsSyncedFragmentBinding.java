/*
 * Holds typed references to the six views of the spaces_settings_synced_fragment layout: two
 * Guideline views, three TextView views and one CButton. Either inflate overload inflates the
 * layout and passes the root to bind. bind resolves each ID under the root and constructs the
 * binding only when all six are present; otherwise it throws with the name of the first absent
 * one. The fields are public and final, so callers read the views directly once a binding exists.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class SpacesSettingsSyncedFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The Guideline views are looked up like any other view, and bind fails if either is absent from
   * the layout.
   */
  @NonNull
  public final Guideline spacesSettingsCalendarBtnEnd;

  @NonNull
  public final Guideline spacesSettingsCalendarBtnStart;

  @NonNull
  public final TextView spacesSettingsCalendarDesc;

  @NonNull
  public final TextView spacesSettingsCalendarEmail;

  @NonNull
  public final CButton spacesSettingsCalendarSignout;

  @NonNull
  public final TextView spacesSettingsCalendarTitle;

  /**
   * Private; only bind calls it, after all six lookups have returned non-null views.
   */
  private SpacesSettingsSyncedFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline spacesSettingsCalendarBtnEnd,
      @NonNull Guideline spacesSettingsCalendarBtnStart,
      @NonNull TextView spacesSettingsCalendarDesc, @NonNull TextView spacesSettingsCalendarEmail,
      @NonNull CButton spacesSettingsCalendarSignout,
      @NonNull TextView spacesSettingsCalendarTitle) {
    this.rootView = rootView;
    this.spacesSettingsCalendarBtnEnd = spacesSettingsCalendarBtnEnd;
    this.spacesSettingsCalendarBtnStart = spacesSettingsCalendarBtnStart;
    this.spacesSettingsCalendarDesc = spacesSettingsCalendarDesc;
    this.spacesSettingsCalendarEmail = spacesSettingsCalendarEmail;
    this.spacesSettingsCalendarSignout = spacesSettingsCalendarSignout;
    this.spacesSettingsCalendarTitle = spacesSettingsCalendarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpacesSettingsSyncedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so nothing is added to a container here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpacesSettingsSyncedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends layout params during inflation; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.spaces_settings_synced_fragment, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpacesSettingsSyncedFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block with the failing ID left in id. The return
    // inside the block is reached only if all six lookups succeed. If, for example, only the title
    // view is missing, the five earlier lookups pass and id ends as
    // R.id.spaces_settings_calendar_title.
    missingId: {
      id = R.id.spaces_settings_calendar_btn_end;
      Guideline spacesSettingsCalendarBtnEnd = rootView.findViewById(id);
      if (spacesSettingsCalendarBtnEnd == null) {
        break missingId;
      }

      id = R.id.spaces_settings_calendar_btn_start;
      Guideline spacesSettingsCalendarBtnStart = rootView.findViewById(id);
      if (spacesSettingsCalendarBtnStart == null) {
        break missingId;
      }

      id = R.id.spaces_settings_calendar_desc;
      TextView spacesSettingsCalendarDesc = rootView.findViewById(id);
      if (spacesSettingsCalendarDesc == null) {
        break missingId;
      }

      id = R.id.spaces_settings_calendar_email;
      TextView spacesSettingsCalendarEmail = rootView.findViewById(id);
      if (spacesSettingsCalendarEmail == null) {
        break missingId;
      }

      id = R.id.spaces_settings_calendar_signout;
      CButton spacesSettingsCalendarSignout = rootView.findViewById(id);
      if (spacesSettingsCalendarSignout == null) {
        break missingId;
      }

      id = R.id.spaces_settings_calendar_title;
      TextView spacesSettingsCalendarTitle = rootView.findViewById(id);
      if (spacesSettingsCalendarTitle == null) {
        break missingId;
      }

      // Casting requires the inflated root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here.
      return new SpacesSettingsSyncedFragmentBinding((LinearLayout) rootView,
          spacesSettingsCalendarBtnEnd, spacesSettingsCalendarBtnStart, spacesSettingsCalendarDesc,
          spacesSettingsCalendarEmail, spacesSettingsCalendarSignout, spacesSettingsCalendarTitle);
    }
    // The numeric ID is turned into its package:type/entry resource name so that the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
