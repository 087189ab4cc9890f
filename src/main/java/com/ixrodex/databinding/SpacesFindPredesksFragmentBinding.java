/*
 * Holds typed references to nine children of the spaces_find_predesks_fragment layout, whose root
 * is bound as a SmartRefreshLayout: two material TabLayouts, four CButtons, two LinearLayouts and
 * a TextView. The inflate overloads build the tree and pass its root to bind, and bind can also
 * wrap an existing tree. bind looks the nine IDs up in a fixed order and constructs the binding
 * only when every one is found, so no public field is ever null; otherwise it throws a
 * NullPointerException naming the first absent ID.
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

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class SpacesFindPredesksFragmentBinding implements ViewBinding {
    /**
     * The top view of the bound tree, the same object given to bind, exposed as a
     * SmartRefreshLayout through getRoot.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    /**
     * TabLayout fields require the element with the matching ID to be a material TabLayout or
     * subclass; another class makes bind fail with ClassCastException when assigning the lookup.
     */
    @NonNull
    public final TabLayout spacesFindDesksAvailable;

    @NonNull
    public final CButton spacesFindDesksClear;

    @NonNull
    public final CButton spacesFindDesksConfirm;

    @NonNull
    public final CButton spacesFindDesksTimesEnd;

    @NonNull
    public final LinearLayout spacesFindDesksTimesSelector;

    @NonNull
    public final CButton spacesFindDesksTimesStart;

    @NonNull
    public final TextView spacesFindDesksTimesTips;

    @NonNull
    public final TabLayout spacesFindPredesksAmenities;

    @NonNull
    public final LinearLayout spacesFindPreroomsAmenities;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private SpacesFindPredesksFragmentBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull TabLayout spacesFindDesksAvailable, @NonNull CButton spacesFindDesksClear,
            @NonNull CButton spacesFindDesksConfirm, @NonNull CButton spacesFindDesksTimesEnd,
            @NonNull LinearLayout spacesFindDesksTimesSelector,
            @NonNull CButton spacesFindDesksTimesStart, @NonNull TextView spacesFindDesksTimesTips,
            @NonNull TabLayout spacesFindPredesksAmenities,
            @NonNull LinearLayout spacesFindPreroomsAmenities) {
        this.rootView = rootView;
        this.spacesFindDesksAvailable = spacesFindDesksAvailable;
        this.spacesFindDesksClear = spacesFindDesksClear;
        this.spacesFindDesksConfirm = spacesFindDesksConfirm;
        this.spacesFindDesksTimesEnd = spacesFindDesksTimesEnd;
        this.spacesFindDesksTimesSelector = spacesFindDesksTimesSelector;
        this.spacesFindDesksTimesStart = spacesFindDesksTimesStart;
        this.spacesFindDesksTimesTips = spacesFindDesksTimesTips;
        this.spacesFindPredesksAmenities = spacesFindPredesksAmenities;
        this.spacesFindPreroomsAmenities = spacesFindPreroomsAmenities;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpacesFindPredesksFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root is left detached and its layout_ attributes have no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacesFindPredesksFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false because inflate would otherwise return parent, and bind would then
        // search and cast the wrong view; parent only supplies layout params here.
        View root = inflater.inflate(R.layout.spaces_find_predesks_fragment, parent, false);
        // Attaching is done explicitly, so when attachToParent is true parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacesFindPredesksFragmentBinding bind(@NonNull View rootView) {
        // Holds the ID of the most recent lookup, which after a break is the one that returned
        // null.
        int id;
        missingId: {
            // Lookups stop at the first null, so if both this TabLayout and the amenities
            // LinearLayout were absent, only spaces_find_desks_available would be reported.
            id = R.id.spaces_find_desks_available;
            TabLayout spacesFindDesksAvailable = rootView.findViewById(id);
            if (spacesFindDesksAvailable == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_clear;
            CButton spacesFindDesksClear = rootView.findViewById(id);
            if (spacesFindDesksClear == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_confirm;
            CButton spacesFindDesksConfirm = rootView.findViewById(id);
            if (spacesFindDesksConfirm == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_times_end;
            CButton spacesFindDesksTimesEnd = rootView.findViewById(id);
            if (spacesFindDesksTimesEnd == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_times_selector;
            LinearLayout spacesFindDesksTimesSelector = rootView.findViewById(id);
            if (spacesFindDesksTimesSelector == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_times_start;
            CButton spacesFindDesksTimesStart = rootView.findViewById(id);
            if (spacesFindDesksTimesStart == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_times_tips;
            TextView spacesFindDesksTimesTips = rootView.findViewById(id);
            if (spacesFindDesksTimesTips == null) {
                break missingId;
            }

            id = R.id.spaces_find_predesks_amenities;
            TabLayout spacesFindPredesksAmenities = rootView.findViewById(id);
            if (spacesFindPredesksAmenities == null) {
                break missingId;
            }

            id = R.id.spaces_find_prerooms_amenities;
            LinearLayout spacesFindPreroomsAmenities = rootView.findViewById(id);
            if (spacesFindPreroomsAmenities == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a SmartRefreshLayout; any other root class
            // throws ClassCastException even though every child was found.
            return new SpacesFindPredesksFragmentBinding((SmartRefreshLayout) rootView,
                    spacesFindDesksAvailable, spacesFindDesksClear, spacesFindDesksConfirm,
                    spacesFindDesksTimesEnd, spacesFindDesksTimesSelector, spacesFindDesksTimesStart,
                    spacesFindDesksTimesTips, spacesFindPredesksAmenities,
                    spacesFindPreroomsAmenities);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for a readable
        // message; an ID unknown to these resources makes it throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
