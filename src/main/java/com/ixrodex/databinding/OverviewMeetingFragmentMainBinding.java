/*
 * Binds the overview_meeting_fragment_main layout, whose root is a LinearLayout containing a
 * ViewPager2 exposed as viewPage2. The inflate overloads create the tree and hand its root to
 * bind, which fails with the resource name if that child is absent.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrodex.R;

@SuppressWarnings("unused")
public final class OverviewMeetingFragmentMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 viewPage2;

    private OverviewMeetingFragmentMainBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager2 viewPage2) {
        this.rootView = rootView;
        this.viewPage2 = viewPage2;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverviewMeetingFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewMeetingFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take layout params from the
        // parent, and attaching is done only when attachToParent is true.
        View root = inflater.inflate(R.layout.overview_meeting_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OverviewMeetingFragmentMainBinding bind(@NonNull View rootView) {
        // Looks up the required view; if missing it is reported by its resource name.
        int id;
        // The labelled block holds the single lookup; a null result skips the constructor and
        // reaches the throw with id still set.
        missingId:
        {
            id = R.id.view_page2;
            ViewPager2 viewPage2 = rootView.findViewById(id);
            if (viewPage2 == null) {
                break missingId;
            }

            // The cast requires the bound view to be a LinearLayout, even though only the child is
            // searched for by id.
            return new OverviewMeetingFragmentMainBinding((LinearLayout) rootView, viewPage2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
