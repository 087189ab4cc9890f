/*
 * Holds typed references to six child views of the spaces_find_fragment layout, bound under a
 * LinearLayout root: a LinearLayout, two CButtons, a ViewPager, a TextView and a second
 * LinearLayout. Both inflate overloads build the tree and hand its root to bind, which can also be
 * used on an existing tree. bind resolves the six IDs in order and constructs the binding only
 * when each is found; otherwise it throws a NullPointerException naming the first ID that was
 * absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class SpacesFindFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout spacesButtonLayout;

    @NonNull
    public final CButton spacesFindButton;

    @NonNull
    public final CButton spacesFindClear;

    @NonNull
    public final ViewPager spacesFindContainer;

    @NonNull
    public final TextView spacesFindHeaderFont;

    @NonNull
    public final LinearLayout spacesFindSelector;

    /**
     * Private; only bind calls it, after checking every argument for null.
     */
    private SpacesFindFragmentBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout spacesButtonLayout, @NonNull CButton spacesFindButton,
            @NonNull CButton spacesFindClear, @NonNull ViewPager spacesFindContainer,
            @NonNull TextView spacesFindHeaderFont, @NonNull LinearLayout spacesFindSelector) {
        this.rootView = rootView;
        this.spacesButtonLayout = spacesButtonLayout;
        this.spacesFindButton = spacesFindButton;
        this.spacesFindClear = spacesFindClear;
        this.spacesFindContainer = spacesFindContainer;
        this.spacesFindHeaderFont = spacesFindHeaderFont;
        this.spacesFindSelector = spacesFindSelector;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpacesFindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is left detached and its layout_ attributes get no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacesFindFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root rather than parent, which is
        // what bind must search and cast; the addView below does the attaching, and with
        // attachToParent true parent must not be null.
        View root = inflater.inflate(R.layout.spaces_find_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacesFindFragmentBinding bind(@NonNull View rootView) {
        // Keeps the ID of the latest lookup, so after a break it names the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.spaces_button_layout;
            LinearLayout spacesButtonLayout = rootView.findViewById(id);
            if (spacesButtonLayout == null) {
                break missingId;
            }

            id = R.id.spaces_find_button;
            CButton spacesFindButton = rootView.findViewById(id);
            if (spacesFindButton == null) {
                break missingId;
            }

            id = R.id.spaces_find_clear;
            CButton spacesFindClear = rootView.findViewById(id);
            if (spacesFindClear == null) {
                break missingId;
            }

            id = R.id.spaces_find_container;
            // Assigning to ViewPager means a view with this ID of a different class throws
            // ClassCastException here, not the missing-ID exception.
            ViewPager spacesFindContainer = rootView.findViewById(id);
            if (spacesFindContainer == null) {
                break missingId;
            }

            id = R.id.spaces_find_header_font;
            TextView spacesFindHeaderFont = rootView.findViewById(id);
            if (spacesFindHeaderFont == null) {
                break missingId;
            }

            id = R.id.spaces_find_selector;
            LinearLayout spacesFindSelector = rootView.findViewById(id);
            if (spacesFindSelector == null) {
                break missingId;
            }

            // The cast requires the bound root itself to be a LinearLayout; a different class
            // throws ClassCastException.
            return new SpacesFindFragmentBinding((LinearLayout) rootView, spacesButtonLayout,
                    spacesFindButton, spacesFindClear, spacesFindContainer, spacesFindHeaderFont,
                    spacesFindSelector);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
