/*
 * View binding for a ScrollView layout holding three CButton buttons and five EditText fields.
 * inflate loads the layout, adds it to the parent only on request, and passes the root to bind.
 * bind looks the views up one at a time and stops at the first one missing, throwing with that
 * view's resource name, so it reports only one missing view per call even when several are absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class AgendaAddGuestFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CButton btnAdd;

  @NonNull
  public final CButton btnRm;

  @NonNull
  public final CButton btnUpdate;

  @NonNull
  public final EditText edtCompany;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtFirst;

  @NonNull
  public final EditText edtLastName;

  @NonNull
  public final EditText edtTitle;

  /**
   * Receives views already found by bind; it does no lookups or null checks of its own.
   */
  private AgendaAddGuestFragmentBinding(@NonNull ScrollView rootView, @NonNull CButton btnAdd,
      @NonNull CButton btnRm, @NonNull CButton btnUpdate, @NonNull EditText edtCompany,
      @NonNull EditText edtEmail, @NonNull EditText edtFirst, @NonNull EditText edtLastName,
      @NonNull EditText edtTitle) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnRm = btnRm;
    this.btnUpdate = btnUpdate;
    this.edtCompany = edtCompany;
    this.edtEmail = edtEmail;
    this.edtFirst = edtFirst;
    this.edtLastName = edtLastName;
    this.edtTitle = edtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaAddGuestFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaAddGuestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; with attachToParent true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.agenda_add_guest_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaAddGuestFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that after any break it holds the id of the view that
      // was not found.
      id = R.id.btn_add;
      CButton btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_rm;
      CButton btnRm = rootView.findViewById(id);
      if (btnRm == null) {
        break missingId;
      }

      id = R.id.btn_update;
      CButton btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edt_company;
      EditText edtCompany = rootView.findViewById(id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_first;
      EditText edtFirst = rootView.findViewById(id);
      if (edtFirst == null) {
        break missingId;
      }

      id = R.id.edt_lastName;
      EditText edtLastName = rootView.findViewById(id);
      if (edtLastName == null) {
        break missingId;
      }

      id = R.id.edt_title;
      EditText edtTitle = rootView.findViewById(id);
      if (edtTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the layout root to be a
      // ScrollView.
      return new AgendaAddGuestFragmentBinding((ScrollView) rootView, btnAdd, btnRm, btnUpdate,
          edtCompany, edtEmail, edtFirst, edtLastName, edtTitle);
    }
    // Turns the failing id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
