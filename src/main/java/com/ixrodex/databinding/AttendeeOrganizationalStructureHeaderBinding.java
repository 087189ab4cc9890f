/*
 * Wraps a layout whose entire content is one TextView, so the binding holds only its root and
 * exposes no child fields. The inflate overloads build the view and pass it to bind, which checks
 * the root for null, casts it, and looks up nothing inside it.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class AttendeeOrganizationalStructureHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AttendeeOrganizationalStructureHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeOrganizationalStructureHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeOrganizationalStructureHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_organizational_structure_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeOrganizationalStructureHeaderBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation. A null root fails
    // here, and the exception message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is anything other than a TextView.
    return new AttendeeOrganizationalStructureHeaderBinding((TextView) rootView);
  }
}
