/*
 * Binds one news result row to typed fields: a ConstraintLayout with an image, a title, a subtitle
 * and a time label inside its own LinearLayout. Rows are built through inflate, which reads
 * R.layout.universal_search_news_item, or by bind on an existing row view. Every path ends in
 * bind, which checks all five children by ID before the private constructor runs. The
 * three-argument inflate with a parent and false gives the row layout params from that parent
 * without adding it.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;

public final class UniversalSearchNewsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView universalSearchNewsImage;

    @NonNull
    public final TextView universalSearchNewsSubtitle;

    @NonNull
    public final TextView universalSearchNewsTime;

    /**
     * The container of the time label, held as its own field apart from universalSearchNewsTime;
     * both IDs are required by bind.
     */
    @NonNull
    public final LinearLayout universalSearchNewsTimeLayout;

    @NonNull
    public final TextView universalSearchNewsTitle;

    private UniversalSearchNewsItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView universalSearchNewsImage,
            @NonNull TextView universalSearchNewsSubtitle,
            @NonNull TextView universalSearchNewsTime,
            @NonNull LinearLayout universalSearchNewsTimeLayout,
            @NonNull TextView universalSearchNewsTitle) {
        this.rootView = rootView;
        this.universalSearchNewsImage = universalSearchNewsImage;
        this.universalSearchNewsSubtitle = universalSearchNewsSubtitle;
        this.universalSearchNewsTime = universalSearchNewsTime;
        this.universalSearchNewsTimeLayout = universalSearchNewsTimeLayout;
        this.universalSearchNewsTitle = universalSearchNewsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UniversalSearchNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UniversalSearchNewsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the result is the row root, never the parent. An
        // attachToParent of true then adds it through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.universal_search_news_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the children in the order image, subtitle, time, time layout, title. The first one
     * missing stops the checks and is the only one named; for example, a row lacking both subtitle
     * and title reports universal_search_news_subtitle.
     */
    @NonNull
    public static UniversalSearchNewsItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every lookup sets id before calling findViewById, so a break leaves id holding the view
        // that failed.
        missingId: {
            id = R.id.universal_search_news_image;
            ImageView universalSearchNewsImage = rootView.findViewById(id);
            if (universalSearchNewsImage == null) {
                break missingId;
            }

            id = R.id.universal_search_news_subtitle;
            TextView universalSearchNewsSubtitle = rootView.findViewById(id);
            if (universalSearchNewsSubtitle == null) {
                break missingId;
            }

            id = R.id.universal_search_news_time;
            TextView universalSearchNewsTime = rootView.findViewById(id);
            if (universalSearchNewsTime == null) {
                break missingId;
            }

            id = R.id.universal_search_news_time_layout;
            LinearLayout universalSearchNewsTimeLayout = rootView.findViewById(id);
            if (universalSearchNewsTimeLayout == null) {
                break missingId;
            }

            id = R.id.universal_search_news_title;
            TextView universalSearchNewsTitle = rootView.findViewById(id);
            if (universalSearchNewsTitle == null) {
                break missingId;
            }

            // Reached only when all five lookups returned non-null; the cast expects the row root
            // to be a ConstraintLayout.
            return new UniversalSearchNewsItemBinding((ConstraintLayout) rootView,
                    universalSearchNewsImage, universalSearchNewsSubtitle, universalSearchNewsTime,
                    universalSearchNewsTimeLayout, universalSearchNewsTitle);
        }
        // Runs only after a break. The resource name of id makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
