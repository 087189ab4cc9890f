/*
 * Binds the search list's load-more layout, a ConstraintLayout holding a text label and a
 * ProgressBar, to typed fields. inflate builds the tree from R.layout.universal_search_loadmore,
 * can add it to a parent, and hands it to bind. bind finds both children by ID before the private
 * constructor runs, so a binding never has a null field.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class UniversalSearchLoadmoreBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView universalSearchLoadMore;

    @NonNull
    public final ProgressBar universalSearchLoadMoreBar;

    private UniversalSearchLoadmoreBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView universalSearchLoadMore,
            @NonNull ProgressBar universalSearchLoadMoreBar) {
        this.rootView = rootView;
        this.universalSearchLoadMore = universalSearchLoadMore;
        this.universalSearchLoadMoreBar = universalSearchLoadMoreBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UniversalSearchLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UniversalSearchLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the returned view is the layout root; attaching, when
        // asked for, is done by addView next, which needs a non-null parent.
        View root = inflater.inflate(R.layout.universal_search_loadmore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the label first and the progress bar second, so if both are absent only the label's
     * ID is reported. The cast of rootView expects a ConstraintLayout root.
     */
    @NonNull
    public static UniversalSearchLoadmoreBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A failed lookup breaks out of this block to the throw below, with id naming the view
        // that was not found.
        missingId: {
            id = R.id.universal_search_load_more;
            TextView universalSearchLoadMore = rootView.findViewById(id);
            if (universalSearchLoadMore == null) {
                break missingId;
            }

            id = R.id.universal_search_load_more_bar;
            ProgressBar universalSearchLoadMoreBar = rootView.findViewById(id);
            if (universalSearchLoadMoreBar == null) {
                break missingId;
            }

            return new UniversalSearchLoadmoreBinding((ConstraintLayout) rootView,
                    universalSearchLoadMore, universalSearchLoadMoreBar);
        }
        // getResourceName gives the readable entry name of id for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
