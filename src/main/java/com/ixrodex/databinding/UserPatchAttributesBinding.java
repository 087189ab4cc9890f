/*
 * Binds the attributes section of the user screen, a ConstraintLayout with an arrow image, a
 * button label and a FlexboxLayout container, to typed fields. inflate builds the tree from
 * R.layout.user_patch_attributes, adds it to the parent only when asked, and passes it to bind.
 * bind finds the three children by ID in that order and only then calls the private constructor,
 * so no field of a binding is null.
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
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.google.android.flexbox.FlexboxLayout;

public final class UserPatchAttributesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView userPatchAttributesArrow;

    @NonNull
    public final TextView userPatchAttributesBtn;

    /**
     * Typed as a FlexboxLayout from the flexbox library, unlike the LinearLayout container of the
     * additional-info binding, so code that fills it works with that type.
     */
    @NonNull
    public final FlexboxLayout userPatchAttributesInfoContainer;

    private UserPatchAttributesBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView userPatchAttributesArrow, @NonNull TextView userPatchAttributesBtn,
            @NonNull FlexboxLayout userPatchAttributesInfoContainer) {
        this.rootView = rootView;
        this.userPatchAttributesArrow = userPatchAttributesArrow;
        this.userPatchAttributesBtn = userPatchAttributesBtn;
        this.userPatchAttributesInfoContainer = userPatchAttributesInfoContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPatchAttributesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPatchAttributesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the section root is returned; a true attachToParent then adds
        // it through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.user_patch_attributes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserPatchAttributesBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A null lookup breaks here to the throw, with id naming the first missing view among
        // arrow, button and container. For example, a layout lacking only the container reports
        // user_patch_attributes_info_container.
        missingId: {
            id = R.id.user_patch_attributes_arrow;
            ImageView userPatchAttributesArrow = rootView.findViewById(id);
            if (userPatchAttributesArrow == null) {
                break missingId;
            }

            id = R.id.user_patch_attributes_btn;
            TextView userPatchAttributesBtn = rootView.findViewById(id);
            if (userPatchAttributesBtn == null) {
                break missingId;
            }

            id = R.id.user_patch_attributes_info_container;
            FlexboxLayout userPatchAttributesInfoContainer = rootView.findViewById(id);
            if (userPatchAttributesInfoContainer == null) {
                break missingId;
            }

            // Reached only with all three views found; the root must be a ConstraintLayout for
            // this cast.
            return new UserPatchAttributesBinding((ConstraintLayout) rootView,
                    userPatchAttributesArrow, userPatchAttributesBtn, userPatchAttributesInfoContainer);
        }
        // getResourceName turns the failing id into its readable entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
