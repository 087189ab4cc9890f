/*
 * Inflates the recruiter_rate_note_editor_dialog layout, or wraps an existing copy, and exposes
 * its LinearLayout root with a submit CButton, an inner LinearLayout container and an EditText.
 * inflate routes through bind, which requires all three views and otherwise throws naming the
 * first missing id.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class RecruiterRateNoteEditorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CButton btnSubmit;

  @NonNull
  public final LinearLayout recruiterNoteContainer;

  @NonNull
  public final EditText recruiterNoteContent;

  private RecruiterRateNoteEditorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CButton btnSubmit, @NonNull LinearLayout recruiterNoteContainer,
      @NonNull EditText recruiterNoteContent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.recruiterNoteContainer = recruiterNoteContainer;
    this.recruiterNoteContent = recruiterNoteContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruiterRateNoteEditorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruiterRateNoteEditorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added to parent only when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recruiter_rate_note_editor_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruiterRateNoteEditorDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first records its id, so a break leaves id on the missing view for the message
    // below.
    missingId: {
      // This binding shares R.id.btn_submit with the export info page binding. Since the search is
      // confined to this rootView, the two layouts do not interfere.
      id = R.id.btn_submit;
      CButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.recruiter_note_container;
      LinearLayout recruiterNoteContainer = rootView.findViewById(id);
      if (recruiterNoteContainer == null) {
        break missingId;
      }

      id = R.id.recruiter_note_content;
      EditText recruiterNoteContent = rootView.findViewById(id);
      if (recruiterNoteContent == null) {
        break missingId;
      }

      // Both the root and recruiterNoteContainer are LinearLayouts, but only the root is taken
      // from the argument and cast, so the root must be a LinearLayout.
      return new RecruiterRateNoteEditorDialogBinding((LinearLayout) rootView, btnSubmit,
          recruiterNoteContainer, recruiterNoteContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
