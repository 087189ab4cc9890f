/*
 * Binds a layout whose LinearLayout root is itself one of the exposed views, together with the
 * ProgressBar inside it. bind casts the root for orgStructureLoadMore and looks up only the bar.
 * It throws with the bar's resource name if the bar is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class AttendeeOrganizationalStructureLoadmoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both. Changing one changes
   * what getRoot returns as well.
   */
  @NonNull
  public final LinearLayout orgStructureLoadMore;

  @NonNull
  public final ProgressBar orgStructureLoadMoreBar;

  private AttendeeOrganizationalStructureLoadmoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout orgStructureLoadMore, @NonNull ProgressBar orgStructureLoadMoreBar) {
    this.rootView = rootView;
    this.orgStructureLoadMore = orgStructureLoadMore;
    this.orgStructureLoadMoreBar = orgStructureLoadMoreBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AttendeeOrganizationalStructureLoadmoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttendeeOrganizationalStructureLoadmoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.attendee_organizational_structure_loadmore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttendeeOrganizationalStructureLoadmoreBinding bind(@NonNull View rootView) {
    // No lookup is needed here because the root is the load-more layout. A root of another type
    // throws ClassCastException at this line, before the bar is searched.
    LinearLayout orgStructureLoadMore = (LinearLayout) rootView;

    int id = R.id.org_structure_load_more_bar;
    ProgressBar orgStructureLoadMoreBar = rootView.findViewById(id);
    // With only one child to check, a plain if replaces the labelled block used elsewhere. The id
    // is converted to its name only on failure.
    if (orgStructureLoadMoreBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AttendeeOrganizationalStructureLoadmoreBinding((LinearLayout) rootView,
        orgStructureLoadMore, orgStructureLoadMoreBar);
  }
}
