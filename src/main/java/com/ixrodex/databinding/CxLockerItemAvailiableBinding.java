package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

/**
 * Gives typed access to one ImageView and three TextView instances in the
 * cx_locker_item_availiable layout, whose root is a LinearLayoutCompat. inflate builds the tree
 * and delegates to bind. bind resolves each child by id and only then calls the private
 * constructor, so all four public fields are non-null on a returned instance.
 */
public final class CxLockerItemAvailiableBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tdId;

  @NonNull
  public final TextView tdName;

  @NonNull
  public final TextView tdSize;

  private CxLockerItemAvailiableBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivArrow, @NonNull TextView tdId, @NonNull TextView tdName,
      @NonNull TextView tdSize) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tdId = tdId;
    this.tdName = tdName;
    this.tdSize = tdSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CxLockerItemAvailiableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CxLockerItemAvailiableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens below only when attachToParent is
    // true. Because the method returns bind(root), the binding wraps the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.cx_locker_item_availiable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CxLockerItemAvailiableBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the throw below and skips construction. The check
    // order (iv_arrow, td_id, td_name, td_size) decides which id the message names when more than
    // one is absent.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.td_id;
      TextView tdId = (TextView) rootView.findViewById(id);
      if (tdId == null) {
        break missingId;
      }

      id = R.id.td_name;
      TextView tdName = (TextView) rootView.findViewById(id);
      if (tdName == null) {
        break missingId;
      }

      id = R.id.td_size;
      TextView tdSize = (TextView) rootView.findViewById(id);
      if (tdSize == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the view given to bind is not a LinearLayoutCompat,
      // even when all four children were found.
      return new CxLockerItemAvailiableBinding((LinearLayoutCompat) rootView, ivArrow, tdId, tdName,
          tdSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
