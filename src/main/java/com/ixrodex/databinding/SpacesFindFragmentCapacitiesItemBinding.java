/*
 * Binds the spaces_find_fragment_capacities_item layout, taking its root as a FrameLayout and
 * finding one CButton under it by the ID spaces_selector_item. inflate builds the tree and passes
 * its root to bind, which returns the binding if the button is found and otherwise throws a
 * NullPointerException naming that ID.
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

public final class SpacesFindFragmentCapacitiesItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CButton spacesSelectorItem;

    private SpacesFindFragmentCapacitiesItemBinding(@NonNull FrameLayout rootView,
            @NonNull CButton spacesSelectorItem) {
        this.rootView = rootView;
        this.spacesSelectorItem = spacesSelectorItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpacesFindFragmentCapacitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacesFindFragmentCapacitiesItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind gets the FrameLayout root, not parent; with attachToParent
        // true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.spaces_find_fragment_capacities_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacesFindFragmentCapacitiesItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spaces_selector_item;
            // Any FrameLayout-rooted tree with a CButton of this ID passes, since bind checks only
            // the ID and the classes, not which layout the tree came from.
            CButton spacesSelectorItem = rootView.findViewById(id);
            if (spacesSelectorItem == null) {
                break missingId;
            }

            return new SpacesFindFragmentCapacitiesItemBinding((FrameLayout) rootView,
                    spacesSelectorItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
