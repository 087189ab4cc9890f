/*
 * Inflates the recruiter_export_info_page layout, or wraps an existing copy, and exposes its
 * ScrollView root with the submit CButton, two EditTexts, a LinearLayout and two TextViews.
 * inflate hands the root to bind. bind finds the six views in order and either constructs the
 * binding or throws naming the first id not found.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class RecruiterExportInfoPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CButton btnSubmit;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtRecruiterNoteContent;

  @NonNull
  public final LinearLayout recruiterEmailContainer;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private RecruiterExportInfoPageBinding(@NonNull ScrollView rootView, @NonNull CButton btnSubmit,
      @NonNull EditText edtEmail, @NonNull EditText edtRecruiterNoteContent,
      @NonNull LinearLayout recruiterEmailContainer, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtEmail = edtEmail;
    this.edtRecruiterNoteContent = edtRecruiterNoteContent;
    this.recruiterEmailContainer = recruiterEmailContainer;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruiterExportInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruiterExportInfoPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view: parent only shapes the layout parameters. The root is
    // added to parent when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.recruiter_export_info_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruiterExportInfoPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so leaving the block via break keeps the failed id for the
    // exception message.
    missingId: {
      // R.id.btn_submit is a single id also used by the note editor dialog binding. findViewById
      // searches only under this rootView, so each layout resolves its own button.
      id = R.id.btn_submit;
      CButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edt_email;
      EditText edtEmail = rootView.findViewById(id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_recruiter_note_content;
      EditText edtRecruiterNoteContent = rootView.findViewById(id);
      if (edtRecruiterNoteContent == null) {
        break missingId;
      }

      id = R.id.recruiter_email_container;
      LinearLayout recruiterEmailContainer = rootView.findViewById(id);
      if (recruiterEmailContainer == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // This cast and getRoot both require a ScrollView root; binding any other root type throws
      // ClassCastException.
      return new RecruiterExportInfoPageBinding((ScrollView) rootView, btnSubmit, edtEmail,
          edtRecruiterNoteContent, recruiterEmailContainer, txtDesc, txtTitle);
    }
    // If, say, edt_recruiter_note_content is missing while the button and email field are found,
    // the message ends with that entry's full package:id/edt_recruiter_note_content name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
