/*
 * Binds the spaces_find_fragment_selector_item layout: the root is taken as a FrameLayout and a
 * single CButton is found under it by the ID spaces_selector_item. Both inflate overloads end in
 * bind, which either returns the binding with that button or throws a NullPointerException naming
 * the ID.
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

public final class SpacesFindFragmentSelectorItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CButton spacesSelectorItem;

    private SpacesFindFragmentSelectorItemBinding(@NonNull FrameLayout rootView,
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
    public static SpacesFindFragmentSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacesFindFragmentSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root for bind;
        // when attachToParent is true, addView attaches it and parent must not be null.
        View root = inflater.inflate(R.layout.spaces_find_fragment_selector_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacesFindFragmentSelectorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spaces_selector_item;
            CButton spacesSelectorItem = rootView.findViewById(id);
            if (spacesSelectorItem == null) {
                break missingId;
            }

            // Both this cast and the CButton assignment above throw ClassCastException if the root
            // or the found view has another class.
            return new SpacesFindFragmentSelectorItemBinding((FrameLayout) rootView,
                    spacesSelectorItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
