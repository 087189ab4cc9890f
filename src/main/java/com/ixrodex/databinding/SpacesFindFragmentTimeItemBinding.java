/*
 * Binds the spaces_find_fragment_time_item layout by treating its root as a FrameLayout and
 * finding one CButton with the ID spaces_selector_item beneath it. inflate builds the tree and
 * calls bind, which returns the binding when the button exists and throws a NullPointerException
 * naming the ID when it does not.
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

public final class SpacesFindFragmentTimeItemBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CButton spacesSelectorItem;

    private SpacesFindFragmentTimeItemBinding(@NonNull FrameLayout rootView,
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
    public static SpacesFindFragmentTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is left detached and its layout_ attributes are not
        // turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacesFindFragmentTimeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spaces_find_fragment_time_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacesFindFragmentTimeItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.spaces_selector_item;
            CButton spacesSelectorItem = rootView.findViewById(id);
            if (spacesSelectorItem == null) {
                break missingId;
            }

            return new SpacesFindFragmentTimeItemBinding((FrameLayout) rootView,
                    spacesSelectorItem);
        }
        // Reached only when the lookup returned null; getResourceName gives the readable name of
        // spaces_selector_item for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
