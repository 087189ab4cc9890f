/*
 * Binds the views of pod_float_window_preview, whose contents are added straight into a container
 * supplied by the caller, and that container becomes the binding's root. For that reason inflate
 * requires a parent, inflates into it with attachment, and binds the parent itself. getRoot
 * therefore returns the caller's container, typed only as View. bind finds the album, name and
 * current-playing text, the close and play images, a picture and view6 by id, and throws on the
 * first one absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

import java.util.Objects;

public final class PodFloatWindowPreviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView album;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView currentPlaying;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView podBtnPlay;

  @NonNull
  public final ImageView podImage;

  @NonNull
  public final View view6;

  private PodFloatWindowPreviewBinding(@NonNull View rootView, @NonNull TextView album,
      @NonNull ImageView close, @NonNull TextView currentPlaying, @NonNull TextView name,
      @NonNull ImageView podBtnPlay, @NonNull ImageView podImage, @NonNull View view6) {
    this.rootView = rootView;
    this.album = album;
    this.close = close;
    this.currentPlaying = currentPlaying;
    this.name = name;
    this.podBtnPlay = podBtnPlay;
    this.podImage = podImage;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PodFloatWindowPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with a NullPointerException whose message is parent, before any inflation starts,
    // since a null parent would leave nothing to bind.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent, which lets bind find them by
    // searching from parent.
    inflater.inflate(R.layout.pod_float_window_preview, parent);
    // Binding starts at parent, so the lookups search all of parent's children, not only the ones
    // just inflated.
    return bind(parent);
  }

  @NonNull
  public static PodFloatWindowPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.album;
      TextView album = rootView.findViewById(id);
      if (album == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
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

      id = R.id.pod_image;
      ImageView podImage = rootView.findViewById(id);
      if (podImage == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = rootView.findViewById(id);
      if (view6 == null) {
        break missingId;
      }

      // No cast is needed because the root may be any View, here the parent passed to inflate.
      return new PodFloatWindowPreviewBinding(rootView, album, close, currentPlaying, name,
          podBtnPlay, podImage, view6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
