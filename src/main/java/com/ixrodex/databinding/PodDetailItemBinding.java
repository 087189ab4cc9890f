/*
 * Keeps typed references to the views of the pod_detail_item layout: an add-to-list image, a
 * DownloaderButton, a CButton for play state, and text views for description, state and title.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up every child
 * by id and throws if any one is absent, so a returned binding never holds a null view. bind also
 * works on a tree inflated elsewhere, as long as its root is a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.podcast.download.DownloaderButton;
import com.ixrodex.widget.CButton;

public final class PodDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddList;

  @NonNull
  public final DownloaderButton podDetailDownload;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final CButton tvPlayState;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTitle;

  private PodDetailItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnAddList,
      @NonNull DownloaderButton podDetailDownload, @NonNull TextView tvDescription,
      @NonNull CButton tvPlayState, @NonNull TextView tvState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddList = btnAddList;
    this.podDetailDownload = podDetailDownload;
    this.tvDescription = tvDescription;
    this.tvPlayState = tvPlayState;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build layout params from, so layout_ attributes
    // on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here: parent only shapes the root's layout params, and
    // addView does the attaching. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.pod_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so breaking out leaves it on the first missing view. For
    // example, if tv_state is absent, the views already found are dropped and the message names
    // tv_state.
    missingId: {
      id = R.id.btn_add_list;
      ImageView btnAddList = rootView.findViewById(id);
      if (btnAddList == null) {
        break missingId;
      }

      id = R.id.pod_detail_download;
      DownloaderButton podDetailDownload = rootView.findViewById(id);
      if (podDetailDownload == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_play_state;
      CButton tvPlayState = rootView.findViewById(id);
      if (tvPlayState == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new PodDetailItemBinding((LinearLayout) rootView, btnAddList, podDetailDownload,
          tvDescription, tvPlayState, tvState, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
