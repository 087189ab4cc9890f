/*
 * Inflates the rami_activity layout, or wraps an existing copy, and exposes its
 * FitWindowsFrameLayout root together with fourteen child views, among them camera preview, focus,
 * sticker, torch and zoom controls. Each inflate call passes the root to bind. bind looks the
 * fourteen views up in a fixed order and builds the binding only if all exist; otherwise it throws
 * naming the first absent id. The private constructor leaves bind as the single way to create an
 * instance.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.FitWindowsFrameLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.SquareLayout;
import com.xiaopo.flying.sticker.StickerView;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public final class RamiActivityBinding implements ViewBinding {
  @NonNull
  private final FitWindowsFrameLayout rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView capture;

  @NonNull
  public final FocusView focusView;

  @NonNull
  public final TextView noPermission;

  @NonNull
  public final SquareLayout ramiCapture;

  @NonNull
  public final ImageView result;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final ImageView switchCamera;

  @NonNull
  public final SwitchCompat torchSwitch;

  @NonNull
  public final TextView zoomLvl;

  @NonNull
  public final SeekBar zoomSeekBar;

  private RamiActivityBinding(@NonNull FitWindowsFrameLayout rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull CameraView cameraView,
      @NonNull ImageView capture, @NonNull FocusView focusView, @NonNull TextView noPermission,
      @NonNull SquareLayout ramiCapture, @NonNull ImageView result, @NonNull StickerView stickerView,
      @NonNull ImageView switchCamera, @NonNull SwitchCompat torchSwitch, @NonNull TextView zoomLvl,
      @NonNull SeekBar zoomSeekBar) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.cameraView = cameraView;
    this.capture = capture;
    this.focusView = focusView;
    this.noPermission = noPermission;
    this.ramiCapture = ramiCapture;
    this.result = result;
    this.stickerView = stickerView;
    this.switchCamera = switchCamera;
    this.torchSwitch = torchSwitch;
    this.zoomLvl = zoomLvl;
    this.zoomSeekBar = zoomSeekBar;
  }

  @Override
  @NonNull
  public FitWindowsFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RamiActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RamiActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent is true, so a
    // null parent is accepted only with attachToParent false.
    View root = inflater.inflate(R.layout.rami_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RamiActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups run inside this block. Any null breaks out before the return, and the id
    // stored last is the one reported below.
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.cameraView;
      // CameraView and FocusView come from io.fotoapparat. As with every lookup here, the view at
      // this id must be of the declared type or the implicit cast throws ClassCastException.
      CameraView cameraView = rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.capture;
      ImageView capture = rootView.findViewById(id);
      if (capture == null) {
        break missingId;
      }

      id = R.id.focusView;
      FocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      // The ids mix camelCase, such as focusView, with snake_case, such as no_permission and
      // sticker_view. The field names are the camelCase form either way, so an id renamed in the
      // layout must be changed here too.
      id = R.id.no_permission;
      TextView noPermission = rootView.findViewById(id);
      if (noPermission == null) {
        break missingId;
      }

      id = R.id.ramiCapture;
      SquareLayout ramiCapture = rootView.findViewById(id);
      if (ramiCapture == null) {
        break missingId;
      }

      id = R.id.result;
      ImageView result = rootView.findViewById(id);
      if (result == null) {
        break missingId;
      }

      id = R.id.sticker_view;
      StickerView stickerView = rootView.findViewById(id);
      if (stickerView == null) {
        break missingId;
      }

      id = R.id.switchCamera;
      ImageView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.torchSwitch;
      SwitchCompat torchSwitch = rootView.findViewById(id);
      if (torchSwitch == null) {
        break missingId;
      }

      id = R.id.zoomLvl;
      TextView zoomLvl = rootView.findViewById(id);
      if (zoomLvl == null) {
        break missingId;
      }

      // zoomSeekBar is looked up last, so it is reported as missing only if every other view was
      // found.
      id = R.id.zoomSeekBar;
      SeekBar zoomSeekBar = rootView.findViewById(id);
      if (zoomSeekBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FitWindowsFrameLayout; a root of another type
      // still fails here after all fourteen children are found.
      return new RamiActivityBinding((FitWindowsFrameLayout) rootView, btn1, btn2, btn3, cameraView,
          capture, focusView, noPermission, ramiCapture, result, stickerView, switchCamera,
          torchSwitch, zoomLvl, zoomSeekBar);
    }
    // Resources.getResourceName gives the package:id/entry form. For example, if the sticker view
    // is absent and every earlier lookup succeeded, the message ends with the package name
    // followed by id/sticker_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
