/*
 * Binds the date row layout: inflate or bind yields an object holding the ConstraintLayout root
 * and its visitorDate text view, and bind throws a NullPointerException naming visitor_date if
 * that child is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class VisitorMainDateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView visitorDate;

  private VisitorMainDateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView visitorDate) {
    this.rootView = rootView;
    this.visitorDate = visitorDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisitorMainDateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VisitorMainDateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the row root. When attaching is
    // requested, addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.visitor_main_date_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VisitorMainDateItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.visitor_date;
      AppCompatTextView visitorDate = rootView.findViewById(id);
      if (visitorDate == null) {
        break missingId;
      }

      // The root is cast only after the child check, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new VisitorMainDateItemBinding((ConstraintLayout) rootView, visitorDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
