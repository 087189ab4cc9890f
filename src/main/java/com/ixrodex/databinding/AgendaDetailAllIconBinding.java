/*
 * View binding for a layout that exposes only its LinearLayoutCompat root and no child views.
 * inflate loads the layout, attaches it to the parent only on request, and bind wraps the root
 * after checking it for null.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class AgendaDetailAllIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private AgendaDetailAllIconBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AgendaDetailAllIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgendaDetailAllIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.agenda_detail_all_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgendaDetailAllIconBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check left is on the root itself, and the message
    // names just the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayoutCompat.
    return new AgendaDetailAllIconBinding((LinearLayoutCompat) rootView);
  }
}
