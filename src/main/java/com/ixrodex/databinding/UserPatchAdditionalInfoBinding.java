/*
 * Binds the additional-info section of the user screen to typed fields: a ConstraintLayout with an
 * arrow image, a button label and a container LinearLayout. The info part is made of four
 * label-and-layout pairs: cost center, hire date, level and worker type. Each pair is held as two
 * fields, a TextView and a separate LinearLayout. inflate reads
 * R.layout.user_patch_additional_info, can add the root to a parent, and passes it to bind. bind
 * must find all eleven views by ID before the private constructor runs, so no binding exists with
 * any of them missing.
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

public final class UserPatchAdditionalInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView userAdditionalArrow;

    @NonNull
    public final TextView userAdditionalInfoBtn;

    /**
     * The LinearLayout under user_additional_info_container, kept apart from the four per-item
     * layouts below it.
     */
    @NonNull
    public final LinearLayout userAdditionalInfoContainer;

    @NonNull
    public final TextView userAdditionalInfoCostCenter;

    /**
     * Each field ending in Layout pairs with the TextView declared just before it. The two come
     * from separate IDs, and both are required.
     */
    @NonNull
    public final LinearLayout userAdditionalInfoCostCenterLayout;

    @NonNull
    public final TextView userAdditionalInfoHireDate;

    @NonNull
    public final LinearLayout userAdditionalInfoHireDateLayout;

    @NonNull
    public final TextView userAdditionalInfoLevel;

    @NonNull
    public final LinearLayout userAdditionalInfoLevelLayout;

    @NonNull
    public final TextView userAdditionalInfoWorkerType;

    @NonNull
    public final LinearLayout userAdditionalInfoWorkerTypeLayout;

    /**
     * Takes the eleven views in the same order as the lookups in bind. The constructor is private,
     * so bind is the only way a binding with these fields is made.
     */
    private UserPatchAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView userAdditionalArrow, @NonNull TextView userAdditionalInfoBtn,
            @NonNull LinearLayout userAdditionalInfoContainer,
            @NonNull TextView userAdditionalInfoCostCenter,
            @NonNull LinearLayout userAdditionalInfoCostCenterLayout,
            @NonNull TextView userAdditionalInfoHireDate,
            @NonNull LinearLayout userAdditionalInfoHireDateLayout,
            @NonNull TextView userAdditionalInfoLevel,
            @NonNull LinearLayout userAdditionalInfoLevelLayout,
            @NonNull TextView userAdditionalInfoWorkerType,
            @NonNull LinearLayout userAdditionalInfoWorkerTypeLayout) {
        this.rootView = rootView;
        this.userAdditionalArrow = userAdditionalArrow;
        this.userAdditionalInfoBtn = userAdditionalInfoBtn;
        this.userAdditionalInfoContainer = userAdditionalInfoContainer;
        this.userAdditionalInfoCostCenter = userAdditionalInfoCostCenter;
        this.userAdditionalInfoCostCenterLayout = userAdditionalInfoCostCenterLayout;
        this.userAdditionalInfoHireDate = userAdditionalInfoHireDate;
        this.userAdditionalInfoHireDateLayout = userAdditionalInfoHireDateLayout;
        this.userAdditionalInfoLevel = userAdditionalInfoLevel;
        this.userAdditionalInfoLevelLayout = userAdditionalInfoLevelLayout;
        this.userAdditionalInfoWorkerType = userAdditionalInfoWorkerType;
        this.userAdditionalInfoWorkerTypeLayout = userAdditionalInfoWorkerTypeLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserPatchAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserPatchAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is the section root; the parent, if any,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.user_patch_additional_info, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs eleven lookups in declaration order, arrow first and worker type layout last. The first
     * one that returns null stops the rest, so if the level pair and the worker type pair are both
     * absent, only user_additional_info_level is reported. A view found with the right ID but
     * another class, such as a TextView where a LinearLayout is expected, fails at the typed
     * assignment with ClassCastException instead.
     */
    @NonNull
    public static UserPatchAdditionalInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Every lookup below sets id before calling findViewById, which lets the throw after this
        // block name the view that broke the chain.
        missingId: {
            id = R.id.user_additional_arrow;
            ImageView userAdditionalArrow = rootView.findViewById(id);
            if (userAdditionalArrow == null) {
                break missingId;
            }

            id = R.id.user_additional_info_btn;
            TextView userAdditionalInfoBtn = rootView.findViewById(id);
            if (userAdditionalInfoBtn == null) {
                break missingId;
            }

            id = R.id.user_additional_info_container;
            LinearLayout userAdditionalInfoContainer = rootView.findViewById(id);
            if (userAdditionalInfoContainer == null) {
                break missingId;
            }

            id = R.id.user_additional_info_cost_center;
            TextView userAdditionalInfoCostCenter = rootView.findViewById(id);
            if (userAdditionalInfoCostCenter == null) {
                break missingId;
            }

            id = R.id.user_additional_info_cost_center_layout;
            LinearLayout userAdditionalInfoCostCenterLayout = rootView.findViewById(id);
            if (userAdditionalInfoCostCenterLayout == null) {
                break missingId;
            }

            id = R.id.user_additional_info_hire_date;
            TextView userAdditionalInfoHireDate = rootView.findViewById(id);
            if (userAdditionalInfoHireDate == null) {
                break missingId;
            }

            id = R.id.user_additional_info_hire_date_layout;
            LinearLayout userAdditionalInfoHireDateLayout = rootView.findViewById(id);
            if (userAdditionalInfoHireDateLayout == null) {
                break missingId;
            }

            id = R.id.user_additional_info_level;
            TextView userAdditionalInfoLevel = rootView.findViewById(id);
            if (userAdditionalInfoLevel == null) {
                break missingId;
            }

            id = R.id.user_additional_info_level_layout;
            LinearLayout userAdditionalInfoLevelLayout = rootView.findViewById(id);
            if (userAdditionalInfoLevelLayout == null) {
                break missingId;
            }

            id = R.id.user_additional_info_worker_type;
            TextView userAdditionalInfoWorkerType = rootView.findViewById(id);
            if (userAdditionalInfoWorkerType == null) {
                break missingId;
            }

            id = R.id.user_additional_info_worker_type_layout;
            LinearLayout userAdditionalInfoWorkerTypeLayout = rootView.findViewById(id);
            if (userAdditionalInfoWorkerTypeLayout == null) {
                break missingId;
            }

            // All eleven views exist here; the root cast needs the layout's root to be a
            // ConstraintLayout, or it throws ClassCastException.
            return new UserPatchAdditionalInfoBinding((ConstraintLayout) rootView,
                    userAdditionalArrow, userAdditionalInfoBtn, userAdditionalInfoContainer,
                    userAdditionalInfoCostCenter, userAdditionalInfoCostCenterLayout,
                    userAdditionalInfoHireDate, userAdditionalInfoHireDateLayout,
                    userAdditionalInfoLevel, userAdditionalInfoLevelLayout,
                    userAdditionalInfoWorkerType, userAdditionalInfoWorkerTypeLayout);
        }
        // Reached only through a break. getResourceName gives the entry name of id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
