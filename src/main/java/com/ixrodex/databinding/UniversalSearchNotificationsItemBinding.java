/*
 * Binds one notification result row, a ConstraintLayout with an image and a title, to typed
 * fields. inflate builds the row from R.layout.universal_search_notifications_item and passes it
 * to bind. bind finds both children by ID and only then builds the binding through the private
 * constructor, so neither field is ever null.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class UniversalSearchNotificationsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView universalSearchNotificationsImage;

    @NonNull
    public final TextView universalSearchNotificationsTitle;

    private UniversalSearchNotificationsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView universalSearchNotificationsImage,
            @NonNull TextView universalSearchNotificationsTitle) {
        this.rootView = rootView;
        this.universalSearchNotificationsImage = universalSearchNotificationsImage;
        this.universalSearchNotificationsTitle = universalSearchNotificationsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UniversalSearchNotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UniversalSearchNotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attaching is left to the step below, so
        // the returned view is always the row root. A true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(R.layout.universal_search_notifications_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The image is checked before the title, so a row missing both reports
     * universal_search_notifications_image. The final cast of rootView expects a ConstraintLayout
     * root.
     */
    @NonNull
    public static UniversalSearchNotificationsItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks out of this block, skipping the return and landing on the throw.
        missingId: {
            id = R.id.universal_search_notifications_image;
            ImageView universalSearchNotificationsImage = rootView.findViewById(id);
            if (universalSearchNotificationsImage == null) {
                break missingId;
            }

            id = R.id.universal_search_notifications_title;
            TextView universalSearchNotificationsTitle = rootView.findViewById(id);
            if (universalSearchNotificationsTitle == null) {
                break missingId;
            }

            return new UniversalSearchNotificationsItemBinding((ConstraintLayout) rootView,
                    universalSearchNotificationsImage, universalSearchNotificationsTitle);
        }
        // id still holds the failed lookup here, and getResourceName gives its readable name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
