/*
 * Keeps typed references to the views of the pod_mylist_item layout under a ConstraintLayout root.
 * These are drag and remove images, a picture, a text container, and text views for episode and
 * date, played state, length, series name and title. inflate builds the tree, and bind resolves
 * all nine children by id in field order. bind throws NullPointerException naming the first one
 * absent. A binding therefore always carries every view, and getRoot returns the ConstraintLayout.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class PodMylistItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDrag;

  @NonNull
  public final ImageView btnRemove;

  @NonNull
  public final ImageView podPic;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvEpisodeAndDate;

  @NonNull
  public final TextView tvHasPlay;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private PodMylistItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnDrag,
      @NonNull ImageView btnRemove, @NonNull ImageView podPic,
      @NonNull LinearLayout textContainer, @NonNull TextView tvEpisodeAndDate,
      @NonNull TextView tvHasPlay, @NonNull TextView tvLong, @NonNull TextView tvSeriesName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDrag = btnDrag;
    this.btnRemove = btnRemove;
    this.podPic = podPic;
    this.textContainer = textContainer;
    this.tvEpisodeAndDate = tvEpisodeAndDate;
    this.tvHasPlay = tvHasPlay;
    this.tvLong = tvLong;
    this.tvSeriesName = tvSeriesName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodMylistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, which leaves the root's layout_ attributes with
    // no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodMylistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; when a parent is given, it only generates the root's
    // layout params. attachToParent true requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.pod_mylist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodMylistItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup overwrites id first. So when a later lookup fails, say tv_long after six views
    // were found, id still equals R.id.tv_long, the found views are dropped, and the message names
    // tv_long.
    missingId: {
      id = R.id.btn_drag;
      ImageView btnDrag = rootView.findViewById(id);
      if (btnDrag == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      ImageView btnRemove = rootView.findViewById(id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.pod_pic;
      ImageView podPic = rootView.findViewById(id);
      if (podPic == null) {
        break missingId;
      }

      id = R.id.text_container;
      LinearLayout textContainer = rootView.findViewById(id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tv_episode_and_date;
      TextView tvEpisodeAndDate = rootView.findViewById(id);
      if (tvEpisodeAndDate == null) {
        break missingId;
      }

      id = R.id.tv_has_play;
      TextView tvHasPlay = rootView.findViewById(id);
      if (tvHasPlay == null) {
        break missingId;
      }

      id = R.id.tv_long;
      TextView tvLong = rootView.findViewById(id);
      if (tvLong == null) {
        break missingId;
      }

      id = R.id.tv_series_name;
      TextView tvSeriesName = rootView.findViewById(id);
      if (tvSeriesName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new PodMylistItemBinding((ConstraintLayout) rootView, btnDrag, btnRemove, podPic,
          textContainer, tvEpisodeAndDate, tvHasPlay, tvLong, tvSeriesName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
