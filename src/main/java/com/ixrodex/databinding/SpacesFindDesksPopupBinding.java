/*
 * Collects typed, non-null references to the children of the spaces_find_desks_popup layout, whose
 * root is bound as a CardView. The two inflate overloads build the view tree from that layout and
 * pass its root to bind, and bind can also be called directly on a tree inflated elsewhere. bind
 * finds sixteen views by resource ID in a fixed order and constructs the object only once all are
 * found, so a binding is either complete or not created at all. A missing view ends in a
 * NullPointerException whose message names the resource ID that could not be found.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.spaces.booked.widget.DesksLayoutView;
import com.ixrodex.widget.CButton;

public final class SpacesFindDesksPopupBinding implements ViewBinding {
    /**
     * The top view of the bound tree; it is the same object given to bind, cast to CardView, and
     * is reachable only through getRoot.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Every public field is final and set once in the constructor from a lookup that bind has
     * already checked for null, so none is ever null on a constructed binding.
     */
    @NonNull
    public final TextView spacesBookedDeskAmenities;

    @NonNull
    public final LinearLayout spacesBookedDeskAmenitiesLayout;

    @NonNull
    public final TextView spacesBookedDeskName;

    @NonNull
    public final LinearLayout spacesDesksPopupAvailableBlock;

    /**
     * Fields typed as the app's own CButton or DesksLayoutView require the element with the
     * matching ID to be that class or a subclass; bind assigns each lookup to these types, so a
     * mismatch fails there with a ClassCastException rather than the missing-ID exception.
     */
    @NonNull
    public final CButton spacesDesksPopupBook;

    @NonNull
    public final CButton spacesDesksPopupClose;

    @NonNull
    public final DesksLayoutView spacesDesksPopupDeskLayout;

    @NonNull
    public final TextView spacesDesksPopupLocation;

    @NonNull
    public final CButton spacesDesksPopupNo;

    @NonNull
    public final ImageView spacesDesksPopupSucceededBg;

    @NonNull
    public final FrameLayout spacesDesksPopupSucceededBlock;

    @NonNull
    public final TextView spacesDesksPopupSucceededDesc;

    @NonNull
    public final ImageView spacesDesksPopupSucceededIcon;

    @NonNull
    public final LinearLayout spacesDesksPopupUnavailableDesc;

    @NonNull
    public final LinearLayout spacesFindDesksPopupHeader;

    @NonNull
    public final TextView spacesFindDesksPopupTimeframe;

    /**
     * Private, so the only way to get an instance is through bind, which checks every view before
     * calling here.
     */
    private SpacesFindDesksPopupBinding(@NonNull CardView rootView,
            @NonNull TextView spacesBookedDeskAmenities,
            @NonNull LinearLayout spacesBookedDeskAmenitiesLayout,
            @NonNull TextView spacesBookedDeskName,
            @NonNull LinearLayout spacesDesksPopupAvailableBlock,
            @NonNull CButton spacesDesksPopupBook, @NonNull CButton spacesDesksPopupClose,
            @NonNull DesksLayoutView spacesDesksPopupDeskLayout,
            @NonNull TextView spacesDesksPopupLocation, @NonNull CButton spacesDesksPopupNo,
            @NonNull ImageView spacesDesksPopupSucceededBg,
            @NonNull FrameLayout spacesDesksPopupSucceededBlock,
            @NonNull TextView spacesDesksPopupSucceededDesc,
            @NonNull ImageView spacesDesksPopupSucceededIcon,
            @NonNull LinearLayout spacesDesksPopupUnavailableDesc,
            @NonNull LinearLayout spacesFindDesksPopupHeader,
            @NonNull TextView spacesFindDesksPopupTimeframe) {
        this.rootView = rootView;
        this.spacesBookedDeskAmenities = spacesBookedDeskAmenities;
        this.spacesBookedDeskAmenitiesLayout = spacesBookedDeskAmenitiesLayout;
        this.spacesBookedDeskName = spacesBookedDeskName;
        this.spacesDesksPopupAvailableBlock = spacesDesksPopupAvailableBlock;
        this.spacesDesksPopupBook = spacesDesksPopupBook;
        this.spacesDesksPopupClose = spacesDesksPopupClose;
        this.spacesDesksPopupDeskLayout = spacesDesksPopupDeskLayout;
        this.spacesDesksPopupLocation = spacesDesksPopupLocation;
        this.spacesDesksPopupNo = spacesDesksPopupNo;
        this.spacesDesksPopupSucceededBg = spacesDesksPopupSucceededBg;
        this.spacesDesksPopupSucceededBlock = spacesDesksPopupSucceededBlock;
        this.spacesDesksPopupSucceededDesc = spacesDesksPopupSucceededDesc;
        this.spacesDesksPopupSucceededIcon = spacesDesksPopupSucceededIcon;
        this.spacesDesksPopupUnavailableDesc = spacesDesksPopupUnavailableDesc;
        this.spacesFindDesksPopupHeader = spacesFindDesksPopupHeader;
        this.spacesFindDesksPopupTimeframe = spacesFindDesksPopupTimeframe;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to build layout
     * params from, and the view is left detached for the caller to add.
     */
    @NonNull
    public static SpacesFindDesksPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpacesFindDesksPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching is wanted, because inflate would
        // then return parent instead of the layout root and bind would search and cast the wrong
        // view; parent here only supplies layout params.
        View root = inflater.inflate(R.layout.spaces_find_desks_popup, parent, false);
        // With attachToParent true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpacesFindDesksPopupBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that returned null.
        int id;
        // Every path through this block either breaks out or returns, so the code after it runs
        // only when one of the sixteen views was not found.
        missingId: {
            // Lookups run in this fixed order and stop at the first null, so only one absent view
            // is reported: if both this TextView and the timeframe TextView were absent, the
            // message would name spaces_booked_desk_amenities.
            id = R.id.spaces_booked_desk_amenities;
            TextView spacesBookedDeskAmenities = rootView.findViewById(id);
            if (spacesBookedDeskAmenities == null) {
                break missingId;
            }

            id = R.id.spaces_booked_desk_amenities_layout;
            LinearLayout spacesBookedDeskAmenitiesLayout = rootView.findViewById(id);
            if (spacesBookedDeskAmenitiesLayout == null) {
                break missingId;
            }

            id = R.id.spaces_booked_desk_name;
            TextView spacesBookedDeskName = rootView.findViewById(id);
            if (spacesBookedDeskName == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_available_block;
            LinearLayout spacesDesksPopupAvailableBlock = rootView.findViewById(id);
            if (spacesDesksPopupAvailableBlock == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_book;
            CButton spacesDesksPopupBook = rootView.findViewById(id);
            if (spacesDesksPopupBook == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_close;
            CButton spacesDesksPopupClose = rootView.findViewById(id);
            if (spacesDesksPopupClose == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_desk_layout;
            DesksLayoutView spacesDesksPopupDeskLayout = rootView.findViewById(id);
            if (spacesDesksPopupDeskLayout == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_location;
            TextView spacesDesksPopupLocation = rootView.findViewById(id);
            if (spacesDesksPopupLocation == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_no;
            CButton spacesDesksPopupNo = rootView.findViewById(id);
            if (spacesDesksPopupNo == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_succeeded_bg;
            ImageView spacesDesksPopupSucceededBg = rootView.findViewById(id);
            if (spacesDesksPopupSucceededBg == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_succeeded_block;
            FrameLayout spacesDesksPopupSucceededBlock = rootView.findViewById(id);
            if (spacesDesksPopupSucceededBlock == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_succeeded_desc;
            TextView spacesDesksPopupSucceededDesc = rootView.findViewById(id);
            if (spacesDesksPopupSucceededDesc == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_succeeded_icon;
            ImageView spacesDesksPopupSucceededIcon = rootView.findViewById(id);
            if (spacesDesksPopupSucceededIcon == null) {
                break missingId;
            }

            id = R.id.spaces_desks_popup_unavailable_desc;
            LinearLayout spacesDesksPopupUnavailableDesc = rootView.findViewById(id);
            if (spacesDesksPopupUnavailableDesc == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_popup_header;
            LinearLayout spacesFindDesksPopupHeader = rootView.findViewById(id);
            if (spacesFindDesksPopupHeader == null) {
                break missingId;
            }

            id = R.id.spaces_find_desks_popup_timeframe;
            TextView spacesFindDesksPopupTimeframe = rootView.findViewById(id);
            if (spacesFindDesksPopupTimeframe == null) {
                break missingId;
            }

            // The cast requires rootView itself to be a CardView; any other class throws
            // ClassCastException here, after all sixteen lookups have already succeeded.
            return new SpacesFindDesksPopupBinding((CardView) rootView, spacesBookedDeskAmenities,
                    spacesBookedDeskAmenitiesLayout, spacesBookedDeskName,
                    spacesDesksPopupAvailableBlock, spacesDesksPopupBook, spacesDesksPopupClose,
                    spacesDesksPopupDeskLayout, spacesDesksPopupLocation, spacesDesksPopupNo,
                    spacesDesksPopupSucceededBg, spacesDesksPopupSucceededBlock,
                    spacesDesksPopupSucceededDesc, spacesDesksPopupSucceededIcon,
                    spacesDesksPopupUnavailableDesc, spacesFindDesksPopupHeader,
                    spacesFindDesksPopupTimeframe);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name so the
        // message is readable; it throws Resources.NotFoundException instead if the ID is unknown
        // to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        // No binding is returned in this case; the exception carries the name of the first absent
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
