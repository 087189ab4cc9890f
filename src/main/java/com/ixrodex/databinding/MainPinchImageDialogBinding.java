/*
 * Binds the main_pinch_image_dialog layout, whose FrameLayout root holds a close icon and a
 * PinchImageView. bind looks up those two children by ID and uses the root itself for the third
 * field, throwing a NullPointerException with the resource name if either child is missing.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.PinchImageView;

public final class MainPinchImageDialogBinding implements ViewBinding {

    /**
     * The FrameLayout root; mainPinchImageDialog refers to the same object.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView mainPinchClose;

    /**
     * PinchImageView is a project widget; bind only requires that the view with this ID is of that
     * type.
     */
    @NonNull
    public final PinchImageView mainPinchImage;

    @NonNull
    public final FrameLayout mainPinchImageDialog;

    private MainPinchImageDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView mainPinchClose,
            @NonNull PinchImageView mainPinchImage, @NonNull FrameLayout mainPinchImageDialog) {
        this.rootView = rootView;
        this.mainPinchClose = mainPinchClose;
        this.mainPinchImage = mainPinchImage;
        this.mainPinchImageDialog = mainPinchImageDialog;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainPinchImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so the layout root comes back; a true attachToParent needs a non-null
     * parent for addView.
     */
    @NonNull
    public static MainPinchImageDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.main_pinch_image_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainPinchImageDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of the block to the throw; main_pinch_close is checked first,
        // so it is named if both children are missing.
        missingId: {
            id = R.id.main_pinch_close;
            ImageView mainPinchClose = rootView.findViewById(id);
            if (mainPinchClose == null) {
                break missingId;
            }

            id = R.id.main_pinch_image;
            PinchImageView mainPinchImage = rootView.findViewById(id);
            if (mainPinchImage == null) {
                break missingId;
            }

            // Not looked up by ID: the root itself fills this field, so it and getRoot return the
            // same FrameLayout.
            FrameLayout mainPinchImageDialog = (FrameLayout) rootView;

            return new MainPinchImageDialogBinding((FrameLayout) rootView, mainPinchClose, mainPinchImage,
                    mainPinchImageDialog);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
