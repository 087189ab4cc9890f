/*
 * Wraps the recruiter rate-and-note layout so callers reach its children through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated root straight to bind. bind searches the root for nine children in a
 * fixed order and builds an instance only when every one is found; otherwise it throws, naming the
 * first absent ID. The fields are set once in the constructor and keep pointing to the same view
 * objects for the life of the binding.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class RecruiterRateNoteViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of any other type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnNote;

  @NonNull
  public final LinearLayout rakingContainer;

  @NonNull
  public final LinearLayout ratingA;

  @NonNull
  public final LinearLayout ratingB;

  @NonNull
  public final LinearLayout ratingC;

  @NonNull
  public final LinearLayout recruiterNoteContainer;

  @NonNull
  public final TextView recruiterNoteContent;

  @NonNull
  public final TextView txtAdd;

  @NonNull
  public final TextView txtNotes;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private RecruiterRateNoteViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnNote, @NonNull LinearLayout rakingContainer,
      @NonNull LinearLayout ratingA, @NonNull LinearLayout ratingB, @NonNull LinearLayout ratingC,
      @NonNull LinearLayout recruiterNoteContainer, @NonNull TextView recruiterNoteContent,
      @NonNull TextView txtAdd, @NonNull TextView txtNotes) {
    this.rootView = rootView;
    this.btnNote = btnNote;
    this.rakingContainer = rakingContainer;
    this.ratingA = ratingA;
    this.ratingB = ratingB;
    this.ratingC = ratingC;
    this.recruiterNoteContainer = recruiterNoteContainer;
    this.recruiterNoteContent = recruiterNoteContent;
    this.txtAdd = txtAdd;
    this.txtNotes = txtNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecruiterRateNoteViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecruiterRateNoteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately lets the parent supply layout params during
    // inflation while still returning the layout's own root rather than the parent. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.recruiter_rate_note_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecruiterRateNoteViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported below.
    int id;
    // id is set before each lookup, so when a break leaves this block it holds the ID that failed.
    // For example, if rating_b is absent, the block exits right after rating_a succeeded, with id
    // equal to R.id.rating_b.
    missingId: {
      id = R.id.btn_note;
      LinearLayout btnNote = rootView.findViewById(id);
      if (btnNote == null) {
        break missingId;
      }

      id = R.id.raking_container;
      LinearLayout rakingContainer = rootView.findViewById(id);
      if (rakingContainer == null) {
        break missingId;
      }

      id = R.id.rating_a;
      LinearLayout ratingA = rootView.findViewById(id);
      if (ratingA == null) {
        break missingId;
      }

      id = R.id.rating_b;
      LinearLayout ratingB = rootView.findViewById(id);
      if (ratingB == null) {
        break missingId;
      }

      id = R.id.rating_c;
      LinearLayout ratingC = rootView.findViewById(id);
      if (ratingC == null) {
        break missingId;
      }

      id = R.id.recruiter_note_container;
      LinearLayout recruiterNoteContainer = rootView.findViewById(id);
      if (recruiterNoteContainer == null) {
        break missingId;
      }

      id = R.id.recruiter_note_content;
      TextView recruiterNoteContent = rootView.findViewById(id);
      if (recruiterNoteContent == null) {
        break missingId;
      }

      id = R.id.txt_add;
      TextView txtAdd = rootView.findViewById(id);
      if (txtAdd == null) {
        break missingId;
      }

      id = R.id.txt_notes;
      TextView txtNotes = rootView.findViewById(id);
      if (txtNotes == null) {
        break missingId;
      }

      return new RecruiterRateNoteViewBinding((LinearLayout) rootView, btnNote, rakingContainer,
          ratingA, ratingB, ratingC, recruiterNoteContainer, recruiterNoteContent, txtAdd,
          txtNotes);
    }
    // Resolves the ID to its resource name, for example "com.ixrodex:id/txt_notes", so the exception
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix is joined to the resource name; getResourceName throws
    // Resources.NotFoundException if the ID has no entry in the app's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
