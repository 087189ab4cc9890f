/*
 * Binds one person result row, a ConstraintLayout holding an AvatarView, a name label and two
 * LinearLayouts, to typed fields. inflate reads R.layout.universal_search_people_item and hands
 * the row to bind, after an optional addView to the parent. bind finds all four children by ID
 * before the private constructor runs, so every field of a binding refers to a view of the same
 * row.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.AvatarView;

public final class UniversalSearchPeopleItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView universalSearchPeopleAvatar;

    @NonNull
    public final LinearLayout universalSearchPeopleFind;

    @NonNull
    public final TextView universalSearchPeopleName;

    @NonNull
    public final LinearLayout universalSearchPeopleProfile;

    private UniversalSearchPeopleItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView universalSearchPeopleAvatar,
            @NonNull LinearLayout universalSearchPeopleFind,
            @NonNull TextView universalSearchPeopleName,
            @NonNull LinearLayout universalSearchPeopleProfile) {
        this.rootView = rootView;
        this.universalSearchPeopleAvatar = universalSearchPeopleAvatar;
        this.universalSearchPeopleFind = universalSearchPeopleFind;
        this.universalSearchPeopleName = universalSearchPeopleName;
        this.universalSearchPeopleProfile = universalSearchPeopleProfile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UniversalSearchPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UniversalSearchPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the row root is returned and the parent only supplies layout
        // params. The addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.universal_search_people_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is avatar, find, name, profile, and the first missing ID stops the checks
     * and is the one named. findViewById returns the type of the receiving variable, so a view
     * with the right ID but another class fails with ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public static UniversalSearchPeopleItemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each break jumps past the return to the throw, keeping the failing ID in id.
        missingId: {
            id = R.id.universal_search_people_avatar;
            AvatarView universalSearchPeopleAvatar = rootView.findViewById(id);
            if (universalSearchPeopleAvatar == null) {
                break missingId;
            }

            id = R.id.universal_search_people_find;
            LinearLayout universalSearchPeopleFind = rootView.findViewById(id);
            if (universalSearchPeopleFind == null) {
                break missingId;
            }

            id = R.id.universal_search_people_name;
            TextView universalSearchPeopleName = rootView.findViewById(id);
            if (universalSearchPeopleName == null) {
                break missingId;
            }

            id = R.id.universal_search_people_profile;
            LinearLayout universalSearchPeopleProfile = rootView.findViewById(id);
            if (universalSearchPeopleProfile == null) {
                break missingId;
            }

            // Reached only with all four views found; the root must be a ConstraintLayout for the
            // cast to succeed.
            return new UniversalSearchPeopleItemBinding((ConstraintLayout) rootView,
                    universalSearchPeopleAvatar, universalSearchPeopleFind, universalSearchPeopleName,
                    universalSearchPeopleProfile);
        }
        // Converts the failing id to its resource name. For example, a row without
        // universal_search_people_name yields a message ending in that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
