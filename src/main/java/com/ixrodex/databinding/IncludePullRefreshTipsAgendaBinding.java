/*
 * Binds the agenda variant of the pull-to-refresh tips, a LinearLayout holding two text views. The
 * root view itself doubles as the agendaTipsBlock field, so only the two text views need a lookup.
 * Missing ids are reported through the same labelled-block pattern as the other bindings.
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

public final class IncludePullRefreshTipsAgendaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout agendaTipsBlock;

  @NonNull
  public final TextView pollDownRefresh;

  @NonNull
  public final TextView tipsSlideLeft;

  private IncludePullRefreshTipsAgendaBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout agendaTipsBlock, @NonNull TextView pollDownRefresh,
      @NonNull TextView tipsSlideLeft) {
    this.rootView = rootView;
    this.agendaTipsBlock = agendaTipsBlock;
    this.pollDownRefresh = pollDownRefresh;
    this.tipsSlideLeft = tipsSlideLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePullRefreshTipsAgendaBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created detached, so the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePullRefreshTipsAgendaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_pull_refresh_tips_agenda, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePullRefreshTipsAgendaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // agendaTipsBlock is the root itself, not a child, so it needs no lookup and cannot be
      // missing. The cast throws if the root is not a LinearLayout.
      LinearLayout agendaTipsBlock = (LinearLayout) rootView;

      // If only tips_slide_left is missing, id still holds that value at the break, and that is
      // the name the error reports.
      id = R.id.poll_down_refresh;
      TextView pollDownRefresh = rootView.findViewById(id);
      if (pollDownRefresh == null) {
        break missingId;
      }

      id = R.id.tips_slide_left;
      TextView tipsSlideLeft = rootView.findViewById(id);
      if (tipsSlideLeft == null) {
        break missingId;
      }

      // rootView and agendaTipsBlock end up as the same object, passed in twice.
      return new IncludePullRefreshTipsAgendaBinding((LinearLayout) rootView, agendaTipsBlock,
          pollDownRefresh, tipsSlideLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
