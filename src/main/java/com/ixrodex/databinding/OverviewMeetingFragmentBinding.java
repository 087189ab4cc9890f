/*
 * Gives typed access to the child views of the overview_meeting_fragment layout, whose root is a
 * ConstraintLayout. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up every child by id and constructs the binding only when all of them are found; otherwise
 * it throws. The fields are final and set once in the private constructor, so a binding keeps
 * referring to the views of the tree it was made from.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.ixrodex.R;
import com.melvetix.widget.lViewPager.AutoSizeViewPager;

@SuppressWarnings("unused")
public final class OverviewMeetingFragmentBinding implements ViewBinding {
    /**
     * Holds the view that was handed to bind itself rather than a looked-up child, and getRoot
     * returns it as its concrete ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView overviewMeetingAddress;

    @NonNull
    public final ConvenientBanner overviewMeetingBanner;

    @NonNull
    public final ImageView overviewMeetingClientLogo;

    @NonNull
    public final ConstraintLayout overviewMeetingInfo;

    @NonNull
    public final AutoSizeViewPager overviewMeetingNavigation;

    @NonNull
    public final Guideline overviewMeetingNavigationTopLine;

    @NonNull
    public final ViewPager2 overviewMeetingNotification;

    @NonNull
    public final TextView overviewMeetingTime;

    @NonNull
    public final TextView overviewMeetingTitle;

    /**
     * Private, so instances come only from bind, which has already null-checked each view before
     * passing it here.
     */
    private OverviewMeetingFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView overviewMeetingAddress,
            @NonNull ConvenientBanner overviewMeetingBanner,
            @NonNull ImageView overviewMeetingClientLogo,
            @NonNull ConstraintLayout overviewMeetingInfo,
            @NonNull AutoSizeViewPager overviewMeetingNavigation,
            @NonNull Guideline overviewMeetingNavigationTopLine,
            @NonNull ViewPager2 overviewMeetingNotification, @NonNull TextView overviewMeetingTime,
            @NonNull TextView overviewMeetingTitle) {
        this.rootView = rootView;
        this.overviewMeetingAddress = overviewMeetingAddress;
        this.overviewMeetingBanner = overviewMeetingBanner;
        this.overviewMeetingClientLogo = overviewMeetingClientLogo;
        this.overviewMeetingInfo = overviewMeetingInfo;
        this.overviewMeetingNavigation = overviewMeetingNavigation;
        this.overviewMeetingNavigationTopLine = overviewMeetingNavigationTopLine;
        this.overviewMeetingNotification = overviewMeetingNotification;
        this.overviewMeetingTime = overviewMeetingTime;
        this.overviewMeetingTitle = overviewMeetingTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverviewMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent lets LayoutInflater build the root's layout params, while attaching is
        // left to the next lines so that bind always receives the inflated root itself.
        View root = inflater.inflate(R.layout.overview_meeting_fragment, parent, false);
        // Callers that pass true for attachToParent must also pass a parent, because it is used
        // directly here.
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding wraps the new root, not parent, even when the root has been attached.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds these ids, but the view itself must be a
     * ConstraintLayout because it is cast when the binding is built.
     */
    @NonNull
    public static OverviewMeetingFragmentBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block, skipping the constructor call and
        // falling through to the throw with id still set to the id that failed. For example, if
        // the address and banner are found but the client logo is not, id is
        // R.id.overview_meeting_client_logo and the message names that resource.
        missingId:
        {
            // The lookups run in this fixed order, so when several views are missing, only the
            // first in this sequence is reported.
            id = R.id.overview_meeting_address;
            // findViewById searches rootView and its descendants, and the result is assigned to
            // the declared type, so a view with this id but another class fails with a
            // ClassCastException instead of the missing-view message.
            TextView overviewMeetingAddress = rootView.findViewById(id);
            if (overviewMeetingAddress == null) {
                break missingId;
            }

            id = R.id.overview_meeting_banner;
            ConvenientBanner overviewMeetingBanner = rootView.findViewById(id);
            if (overviewMeetingBanner == null) {
                break missingId;
            }

            id = R.id.overview_meeting_client_logo;
            ImageView overviewMeetingClientLogo = rootView.findViewById(id);
            if (overviewMeetingClientLogo == null) {
                break missingId;
            }

            id = R.id.overview_meeting_info;
            ConstraintLayout overviewMeetingInfo = rootView.findViewById(id);
            if (overviewMeetingInfo == null) {
                break missingId;
            }

            id = R.id.overview_meeting_navigation;
            AutoSizeViewPager overviewMeetingNavigation = rootView.findViewById(id);
            if (overviewMeetingNavigation == null) {
                break missingId;
            }

            id = R.id.overview_meeting_navigation_top_line;
            Guideline overviewMeetingNavigationTopLine = rootView.findViewById(id);
            if (overviewMeetingNavigationTopLine == null) {
                break missingId;
            }

            id = R.id.overview_meeting_notification;
            ViewPager2 overviewMeetingNotification = rootView.findViewById(id);
            if (overviewMeetingNotification == null) {
                break missingId;
            }

            id = R.id.overview_meeting_time;
            TextView overviewMeetingTime = rootView.findViewById(id);
            if (overviewMeetingTime == null) {
                break missingId;
            }

            id = R.id.overview_meeting_title;
            TextView overviewMeetingTitle = rootView.findViewById(id);
            if (overviewMeetingTitle == null) {
                break missingId;
            }

            return new OverviewMeetingFragmentBinding((ConstraintLayout) rootView,
                    overviewMeetingAddress, overviewMeetingBanner, overviewMeetingClientLogo,
                    overviewMeetingInfo, overviewMeetingNavigation, overviewMeetingNavigationTopLine,
                    overviewMeetingNotification, overviewMeetingTime, overviewMeetingTitle);
        }
        // getResourceName converts the numeric id into its package:type/entry name, which makes
        // the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
