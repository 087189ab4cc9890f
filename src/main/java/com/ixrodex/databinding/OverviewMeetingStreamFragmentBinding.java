/*
 * Gives typed access to the views of the overview_meeting_stream_fragment layout, which has a
 * ConstraintLayout root. Both inflate overloads create the tree, optionally attach it, and hand it
 * to bind. bind resolves every child by id, including a RecyclerView inside a SmartRefreshLayout,
 * a TabLayout and a FloatingActionButton. It returns a binding only when all of them are present;
 * otherwise it throws a NullPointerException naming the first id that could not be found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

@SuppressWarnings("unused")
public final class OverviewMeetingStreamFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view passed to bind, not one of the
     * looked-up children.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView activityStreamArrow;

    @NonNull
    public final ImageView activityStreamClose;

    @NonNull
    public final RecyclerView activityStreamList;

    @NonNull
    public final SmartRefreshLayout activityStreamRefresh;

    @NonNull
    public final ConstraintLayout activityStreamTitle;

    @NonNull
    public final FloatingActionButton btnPost;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView text;

    /**
     * Only bind calls this constructor, after checking every view against null, so the public
     * fields are never null in a constructed binding.
     */
    private OverviewMeetingStreamFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView activityStreamArrow, @NonNull ImageView activityStreamClose,
            @NonNull RecyclerView activityStreamList,
            @NonNull SmartRefreshLayout activityStreamRefresh,
            @NonNull ConstraintLayout activityStreamTitle, @NonNull FloatingActionButton btnPost,
            @NonNull TabLayout tabLayout, @NonNull TextView text) {
        this.rootView = rootView;
        this.activityStreamArrow = activityStreamArrow;
        this.activityStreamClose = activityStreamClose;
        this.activityStreamList = activityStreamList;
        this.activityStreamRefresh = activityStreamRefresh;
        this.activityStreamTitle = activityStreamTitle;
        this.btnPost = btnPost;
        this.tabLayout = tabLayout;
        this.text = text;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OverviewMeetingStreamFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root is neither attached nor given
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OverviewMeetingStreamFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create the root's layout params here; attaching is done
        // separately below so that bind receives the new root rather than the parent.
        View root = inflater.inflate(R.layout.overview_meeting_stream_fragment, parent, false);
        // If attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view that contains all of these ids, but the view itself must be a
     * ConstraintLayout because it is cast when the binding is built.
     */
    @NonNull
    public static OverviewMeetingStreamFragmentBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Each null lookup breaks out of the block with id left at the failing value. For example,
        // if the arrow, close, list and refresh views are found but activity_stream_title is not,
        // the thrown message names activity_stream_title, and the later ids are never checked.
        missingId:
        {
            id = R.id.activity_stream_arrow;
            // findViewById searches rootView and all of its descendants, so these views may be
            // nested at any depth under the root.
            ImageView activityStreamArrow = rootView.findViewById(id);
            if (activityStreamArrow == null) {
                break missingId;
            }

            id = R.id.activity_stream_close;
            ImageView activityStreamClose = rootView.findViewById(id);
            if (activityStreamClose == null) {
                break missingId;
            }

            id = R.id.activity_stream_list;
            RecyclerView activityStreamList = rootView.findViewById(id);
            if (activityStreamList == null) {
                break missingId;
            }

            id = R.id.activity_stream_refresh;
            SmartRefreshLayout activityStreamRefresh = rootView.findViewById(id);
            if (activityStreamRefresh == null) {
                break missingId;
            }

            id = R.id.activity_stream_title;
            ConstraintLayout activityStreamTitle = rootView.findViewById(id);
            if (activityStreamTitle == null) {
                break missingId;
            }

            id = R.id.btn_post;
            FloatingActionButton btnPost = rootView.findViewById(id);
            if (btnPost == null) {
                break missingId;
            }

            // This id and the next one do not follow the snake_case style of the others, but they
            // are still looked up by exactly these resource names.
            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new OverviewMeetingStreamFragmentBinding((ConstraintLayout) rootView,
                    activityStreamArrow, activityStreamClose, activityStreamList,
                    activityStreamRefresh, activityStreamTitle, btnPost, tabLayout, text);
        }
        // getResourceName turns the numeric id into a package:type/entry string for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
