/*
 * Keeps typed references to the views of the pod_float_layout_preview2 layout: album, name and
 * current-playing text, close and play images, a picture, a view6 container, and the panel.
 * inflate builds the tree and hands the root to bind. bind resolves each child by id in turn and
 * throws on the first one missing. The panel is never looked up because it is the root
 * LinearLayout itself, so podFloatPanel and getRoot return the same object.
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

public final class PodFloatLayoutPreview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView currentPlaying;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView podBtnPlay;

  @NonNull
  public final LinearLayout podFloatPanel;

  @NonNull
  public final ImageView podImage;

  @NonNull
  public final LinearLayout view6;

  private PodFloatLayoutPreview2Binding(@NonNull LinearLayout rootView, @NonNull TextView album,
      @NonNull ImageView btnClose, @NonNull TextView currentPlaying, @NonNull TextView name,
      @NonNull ImageView podBtnPlay, @NonNull LinearLayout podFloatPanel,
      @NonNull ImageView podImage, @NonNull LinearLayout view6) {
    this.rootView = rootView;
    this.album = album;
    this.btnClose = btnClose;
    this.currentPlaying = currentPlaying;
    this.name = name;
    this.podBtnPlay = podBtnPlay;
    this.podFloatPanel = podFloatPanel;
    this.podImage = podImage;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodFloatLayoutPreview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodFloatLayoutPreview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, but a given parent still supplies
    // layout params for the root. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pod_float_layout_preview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodFloatLayoutPreview2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and the id held when the block is left is the one reported. For
    // example, a missing pod_image is named even though album through pod_btn_play were all found.
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.current_playing;
      TextView currentPlaying = rootView.findViewById(id);
      if (currentPlaying == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pod_btn_play;
      ImageView podBtnPlay = rootView.findViewById(id);
      if (podBtnPlay == null) {
        break missingId;
      }

      // Taken from the root rather than found by a search, so it has no null check and can never
      // trigger the missing-view error. The cast throws ClassCastException if the root is some
      // other view type.
      LinearLayout podFloatPanel = (LinearLayout) rootView;

      id = R.id.pod_image;
      ImageView podImage = rootView.findViewById(id);
      if (podImage == null) {
        break missingId;
      }

      id = R.id.view6;
      LinearLayout view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      return new PodFloatLayoutPreview2Binding((LinearLayout) rootView, album, btnClose,
          currentPlaying, name, podBtnPlay, podFloatPanel, podImage, view6);
    }
    // getResourceName gives a package:type/entry name, such as package:id/view6, which keeps the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
