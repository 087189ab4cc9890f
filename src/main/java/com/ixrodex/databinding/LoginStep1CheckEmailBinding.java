/*
 * Binds the login_step1_check_email layout to an object with one final field per named view.
 * Callers get an instance either by inflating the layout through inflate or by passing an existing
 * view to bind. bind looks up fifteen children by ID, one after another, and calls the private
 * constructor only if none of them is missing. Otherwise it stops at the first missing view and
 * throws a NullPointerException carrying that view's resource name.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class LoginStep1CheckEmailBinding implements ViewBinding {

    /**
     * The view passed to bind, cast to ConstraintLayout; getRoot returns this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are set once from the lookups in bind and never change, so a binding keeps
     * pointing at the views of the one layout it was built from.
     */
    @NonNull
    public final CButton btnNext;

    @NonNull
    public final TextView contackSuport;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView loginEmailTips;

    @NonNull
    public final Guideline loginGuideBottom;

    @NonNull
    public final Guideline loginGuideEnd;

    @NonNull
    public final Guideline loginGuideStart;

    @NonNull
    public final FrameLayout loginTermCheckLayout;

    @NonNull
    public final CheckBox step1LoginTermCheck;

    @NonNull
    public final TextView step1TermOfUseDescription;

    @NonNull
    public final TextView step2LoginTermLink;

    @NonNull
    public final RelativeLayout step2TermOfUse;

    @NonNull
    public final TextView tvLoginErrorTips;

    /**
     * Reachable only through bind, which passes the root and the fifteen children it has already
     * found.
     */
    private LoginStep1CheckEmailBinding(@NonNull ConstraintLayout rootView, @NonNull CButton btnNext,
            @NonNull TextView contackSuport, @NonNull EditText edtEmail, @NonNull ImageView imgLogo,
            @NonNull LinearLayout linearLayout, @NonNull TextView loginEmailTips, @NonNull Guideline loginGuideBottom,
            @NonNull Guideline loginGuideEnd, @NonNull Guideline loginGuideStart,
            @NonNull FrameLayout loginTermCheckLayout, @NonNull CheckBox step1LoginTermCheck,
            @NonNull TextView step1TermOfUseDescription, @NonNull TextView step2LoginTermLink,
            @NonNull RelativeLayout step2TermOfUse, @NonNull TextView tvLoginErrorTips) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.contackSuport = contackSuport;
        this.edtEmail = edtEmail;
        this.imgLogo = imgLogo;
        this.linearLayout = linearLayout;
        this.loginEmailTips = loginEmailTips;
        this.loginGuideBottom = loginGuideBottom;
        this.loginGuideEnd = loginGuideEnd;
        this.loginGuideStart = loginGuideStart;
        this.loginTermCheckLayout = loginTermCheckLayout;
        this.step1LoginTermCheck = step1LoginTermCheck;
        this.step1TermOfUseDescription = step1TermOfUseDescription;
        this.step2LoginTermLink = step2LoginTermLink;
        this.step2TermOfUse = step2TermOfUse;
        this.tvLoginErrorTips = tvLoginErrorTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the layout's root layout
     * parameters then come from no container.
     */
    @NonNull
    public static LoginStep1CheckEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginStep1CheckEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout root itself and
        // parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.login_step1_check_email, parent, false);
        // Attaching happens only on request and needs a non-null parent, since addView is called
        // on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginStep1CheckEmailBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; the error path after the block reads it to name
        // the missing view.
        int id;
        // Every failed check breaks out of this block, skipping the constructor call and falling
        // through to the throw. Because the lookups run in this order, only the first missing ID
        // is reported: with both contack_suport and linearLayout absent, the message names
        // contack_suport.
        missingId: {
            id = R.id.btn_next;
            CButton btnNext = rootView.findViewById(id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.contack_suport;
            TextView contackSuport = rootView.findViewById(id);
            if (contackSuport == null) {
                break missingId;
            }

            id = R.id.edt_email;
            EditText edtEmail = rootView.findViewById(id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            // Unlike the other entries, this ID has no underscore, so its field name matches it
            // letter for letter.
            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.login_email_tips;
            TextView loginEmailTips = rootView.findViewById(id);
            if (loginEmailTips == null) {
                break missingId;
            }

            id = R.id.login_guide_bottom;
            Guideline loginGuideBottom = rootView.findViewById(id);
            if (loginGuideBottom == null) {
                break missingId;
            }

            id = R.id.login_guide_end;
            Guideline loginGuideEnd = rootView.findViewById(id);
            if (loginGuideEnd == null) {
                break missingId;
            }

            id = R.id.login_guide_start;
            Guideline loginGuideStart = rootView.findViewById(id);
            if (loginGuideStart == null) {
                break missingId;
            }

            id = R.id.login_term_check_layout;
            FrameLayout loginTermCheckLayout = rootView.findViewById(id);
            if (loginTermCheckLayout == null) {
                break missingId;
            }

            id = R.id.step1_login_term_check;
            CheckBox step1LoginTermCheck = rootView.findViewById(id);
            if (step1LoginTermCheck == null) {
                break missingId;
            }

            id = R.id.step1_term_of_use_description;
            TextView step1TermOfUseDescription = rootView.findViewById(id);
            if (step1TermOfUseDescription == null) {
                break missingId;
            }

            id = R.id.step2_login_term_link;
            TextView step2LoginTermLink = rootView.findViewById(id);
            if (step2LoginTermLink == null) {
                break missingId;
            }

            id = R.id.step2_term_of_use;
            RelativeLayout step2TermOfUse = rootView.findViewById(id);
            if (step2TermOfUse == null) {
                break missingId;
            }

            id = R.id.tv_login_error_tips;
            TextView tvLoginErrorTips = rootView.findViewById(id);
            if (tvLoginErrorTips == null) {
                break missingId;
            }

            // Only reached when all fifteen views were found; if the root is not a
            // ConstraintLayout, the cast fails with ClassCastException.
            return new LoginStep1CheckEmailBinding((ConstraintLayout) rootView, btnNext, contackSuport, edtEmail,
                    imgLogo, linearLayout, loginEmailTips, loginGuideBottom, loginGuideEnd, loginGuideStart,
                    loginTermCheckLayout, step1LoginTermCheck, step1TermOfUseDescription, step2LoginTermLink,
                    step2TermOfUse, tvLoginErrorTips);
        }
        // getResourceName gives the full package, type and entry name for the numeric ID, which
        // makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
