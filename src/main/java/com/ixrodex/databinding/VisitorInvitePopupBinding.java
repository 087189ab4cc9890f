/*
 * Binds the visitor invite popup layout: inflate creates the view tree, and bind looks up each of
 * its nineteen required children once and stores them in final fields. The date_time_selector
 * child is an included layout, so it is wrapped in its own CommonDateTimeSelectorNoBgBinding
 * rather than kept as a plain view. bind checks views in a fixed order and stops at the first
 * missing one, reporting it by resource name in a NullPointerException. Otherwise it builds the
 * binding through the private constructor, casting the root to LinearLayoutCompat.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

public final class VisitorInvitePopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView btnAddContacts;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSubmit;

  /**
   * Holds the nested binding built from the view found under date_time_selector, not the view
   * itself; reach the included layout's children through this object.
   */
  @NonNull
  public final CommonDateTimeSelectorNoBgBinding dateTimeSelector;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final LinearLayoutCompat layoutAddContacts;

  @NonNull
  public final SwitchButton sbNotify;

  @NonNull
  public final TextView toggleSend;

  @NonNull
  public final TextInputEditText tvVisitorEmail;

  @NonNull
  public final TextInputEditText tvVisitorFullName;

  @NonNull
  public final TextInputLayout tvlVisitorEmail;

  @NonNull
  public final TextInputLayout tvlVisitorFullName;

  @NonNull
  public final LinearLayoutCompat visitorArrivalLayout;

  @NonNull
  public final TextView visitorArrivalTime;

  @NonNull
  public final TextView visitorArrivalTimeValue;

  @NonNull
  public final TextView visitorType;

  @NonNull
  public final LinearLayoutCompat visitorTypeLayout;

  @NonNull
  public final TextView visitorTypeName;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field of a
   * constructed binding is null.
   */
  private VisitorInvitePopupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView btnAddContacts, @NonNull TextView btnCancel, @NonNull TextView btnSubmit,
      @NonNull CommonDateTimeSelectorNoBgBinding dateTimeSelector, @NonNull EditText edtNote,
      @NonNull TextView hostName, @NonNull LinearLayoutCompat layoutAddContacts,
      @NonNull SwitchButton sbNotify, @NonNull TextView toggleSend,
      @NonNull TextInputEditText tvVisitorEmail, @NonNull TextInputEditText tvVisitorFullName,
      @NonNull TextInputLayout tvlVisitorEmail, @NonNull TextInputLayout tvlVisitorFullName,
      @NonNull LinearLayoutCompat visitorArrivalLayout, @NonNull TextView visitorArrivalTime,
      @NonNull TextView visitorArrivalTimeValue, @NonNull TextView visitorType,
      @NonNull LinearLayoutCompat visitorTypeLayout, @NonNull TextView visitorTypeName) {
    this.rootView = rootView;
    this.btnAddContacts = btnAddContacts;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dateTimeSelector = dateTimeSelector;
    this.edtNote = edtNote;
    this.hostName = hostName;
    this.layoutAddContacts = layoutAddContacts;
    this.sbNotify = sbNotify;
    this.toggleSend = toggleSend;
    this.tvVisitorEmail = tvVisitorEmail;
    this.tvVisitorFullName = tvVisitorFullName;
    this.tvlVisitorEmail = tvlVisitorEmail;
    this.tvlVisitorFullName = tvlVisitorFullName;
    this.visitorArrivalLayout = visitorArrivalLayout;
    this.visitorArrivalTime = visitorArrivalTime;
    this.visitorArrivalTimeValue = visitorArrivalTimeValue;
    this.visitorType = visitorType;
    this.visitorTypeLayout = visitorTypeLayout;
    this.visitorTypeName = visitorTypeName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorInvitePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent to resolve layout params against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorInvitePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned View is the popup root. With true, LayoutInflater
    // would return the parent, and bind would then cast the parent.
    View root = inflater.inflate(R.layout.visitor_invite_popup, parent, false);
    // Requires a non-null parent whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorInvitePopupBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure path after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order, and the first missing view ends the block. For example, if both
      // btn_cancel and edt_note are absent, only btn_cancel is reported.
      id = R.id.btn_add_contacts;
      TextView btnAddContacts = rootView.findViewById(id);
      if (btnAddContacts == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.date_time_selector;
      // Found as a plain View because only the nested binding is stored. The null check runs
      // before the nested bind, so a missing include is reported under date_time_selector.
      View dateTimeSelector = rootView.findViewById(id);
      if (dateTimeSelector == null) {
        break missingId;
      }
      // Any lookup failure inside the included layout is handled by
      // CommonDateTimeSelectorNoBgBinding.bind, not by the missingId path of this method.
      CommonDateTimeSelectorNoBgBinding binding_dateTimeSelector = CommonDateTimeSelectorNoBgBinding.bind(dateTimeSelector);

      id = R.id.edt_note;
      EditText edtNote = rootView.findViewById(id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.host_name;
      TextView hostName = rootView.findViewById(id);
      if (hostName == null) {
        break missingId;
      }

      id = R.id.layout_add_contacts;
      LinearLayoutCompat layoutAddContacts = rootView.findViewById(id);
      if (layoutAddContacts == null) {
        break missingId;
      }

      id = R.id.sb_notify;
      SwitchButton sbNotify = rootView.findViewById(id);
      if (sbNotify == null) {
        break missingId;
      }

      id = R.id.toggle_send;
      TextView toggleSend = rootView.findViewById(id);
      if (toggleSend == null) {
        break missingId;
      }

      id = R.id.tv_visitor_email;
      // The assignment casts findViewById's result to TextInputEditText, so a view with this id
      // but of another class throws ClassCastException instead of the missing-view error.
      TextInputEditText tvVisitorEmail = rootView.findViewById(id);
      if (tvVisitorEmail == null) {
        break missingId;
      }

      id = R.id.tv_visitor_full_name;
      TextInputEditText tvVisitorFullName = rootView.findViewById(id);
      if (tvVisitorFullName == null) {
        break missingId;
      }

      id = R.id.tvl_visitor_email;
      TextInputLayout tvlVisitorEmail = rootView.findViewById(id);
      if (tvlVisitorEmail == null) {
        break missingId;
      }

      id = R.id.tvl_visitor_full_name;
      TextInputLayout tvlVisitorFullName = rootView.findViewById(id);
      if (tvlVisitorFullName == null) {
        break missingId;
      }

      id = R.id.visitor_arrival_layout;
      LinearLayoutCompat visitorArrivalLayout = rootView.findViewById(id);
      if (visitorArrivalLayout == null) {
        break missingId;
      }

      id = R.id.visitor_arrival_time;
      TextView visitorArrivalTime = rootView.findViewById(id);
      if (visitorArrivalTime == null) {
        break missingId;
      }

      id = R.id.visitor_arrival_time_value;
      TextView visitorArrivalTimeValue = rootView.findViewById(id);
      if (visitorArrivalTimeValue == null) {
        break missingId;
      }

      id = R.id.visitor_type;
      TextView visitorType = rootView.findViewById(id);
      if (visitorType == null) {
        break missingId;
      }

      id = R.id.visitor_type_layout;
      LinearLayoutCompat visitorTypeLayout = rootView.findViewById(id);
      if (visitorTypeLayout == null) {
        break missingId;
      }

      id = R.id.visitor_type_name;
      TextView visitorTypeName = rootView.findViewById(id);
      if (visitorTypeName == null) {
        break missingId;
      }

      // The root is cast only here, after all nineteen lookups; a root that is not a
      // LinearLayoutCompat fails with ClassCastException at this point.
      return new VisitorInvitePopupBinding((LinearLayoutCompat) rootView, btnAddContacts, btnCancel,
          btnSubmit, binding_dateTimeSelector, edtNote, hostName, layoutAddContacts, sbNotify,
          toggleSend, tvVisitorEmail, tvVisitorFullName, tvlVisitorEmail, tvlVisitorFullName,
          visitorArrivalLayout, visitorArrivalTime, visitorArrivalTimeValue, visitorType,
          visitorTypeLayout, visitorTypeName);
    }
    // Reached only through a break. The exception text carries the package-qualified name that
    // getResourceName builds from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
