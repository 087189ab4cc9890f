/*
 * Binds the spaces_find_predesks_amenities_item layout, taking its root as a FrameLayout and
 * finding a CButton under it by the ID spaces_find_predesks_amenities_item, the same name as the
 * layout. inflate builds the tree and passes the root to bind, which returns the binding or throws
 * a NullPointerException naming the absent ID.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class SpacesFindPredesksAmenitiesItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CButton spacesFindPredesksAmenitiesItem;

    private SpacesFindPredesksAmenitiesItemBinding(@NonNull FrameLayout rootView,
            @NonNull CButton spacesFindPredesksAmenitiesItem) {
        this.rootView = rootView;
        this.spacesFindPredesksAmenitiesItem = spacesFindPredesksAmenitiesItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpacesFindPredesksAmenitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacesFindPredesksAmenitiesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root for bind; addView below
        // attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.spaces_find_predesks_amenities_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacesFindPredesksAmenitiesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is looked up among rootView and its descendants; if the CButton is absent, id
            // still holds this value when the exception message is built.
            id = R.id.spaces_find_predesks_amenities_item;
            CButton spacesFindPredesksAmenitiesItem = rootView.findViewById(id);
            if (spacesFindPredesksAmenitiesItem == null) {
                break missingId;
            }

            return new SpacesFindPredesksAmenitiesItemBinding((FrameLayout) rootView,
                    spacesFindPredesksAmenitiesItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
