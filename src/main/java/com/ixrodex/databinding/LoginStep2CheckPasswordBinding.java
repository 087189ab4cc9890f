/*
 * Binds the login_step2_check_password layout to one object with a final field per named view.
 * Callers obtain it through inflate, which inflates the layout and hands the root to bind, or by
 * calling bind on a view they already have. bind looks up ten children by ID in a fixed order and
 * constructs the object only if every one exists. It otherwise throws a NullPointerException with
 * the resource name of the first missing view.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;

public final class LoginStep2CheckPasswordBinding implements ViewBinding {

    /**
     * The view given to bind, cast to ConstraintLayout; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are the children found by bind under the matching IDs, set once and never
     * reassigned.
     */
    @NonNull
    public final EditText edtPass;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final TextView loginEmailTips;

    @NonNull
    public final TextView loginForgotPwd;

    @NonNull
    public final Guideline loginGuideEnd;

    @NonNull
    public final Guideline loginGuideStart;

    @NonNull
    public final Guideline splashBottom;

    @NonNull
    public final CButton step2BtnNext;

    @NonNull
    public final TextView tvLoginPassErrorTips;

    /**
     * Only bind calls this, after confirming that each of the ten children exists.
     */
    private LoginStep2CheckPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtPass,
            @NonNull ImageView imgLogo, @NonNull LinearLayout linearLayout2, @NonNull TextView loginEmailTips,
            @NonNull TextView loginForgotPwd, @NonNull Guideline loginGuideEnd, @NonNull Guideline loginGuideStart,
            @NonNull Guideline splashBottom, @NonNull CButton step2BtnNext, @NonNull TextView tvLoginPassErrorTips) {
        this.rootView = rootView;
        this.edtPass = edtPass;
        this.imgLogo = imgLogo;
        this.linearLayout2 = linearLayout2;
        this.loginEmailTips = loginEmailTips;
        this.loginForgotPwd = loginForgotPwd;
        this.loginGuideEnd = loginGuideEnd;
        this.loginGuideStart = loginGuideStart;
        this.splashBottom = splashBottom;
        this.step2BtnNext = step2BtnNext;
        this.tvLoginPassErrorTips = tvLoginPassErrorTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the caller must place getRoot in a container itself.
     */
    @NonNull
    public static LoginStep2CheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginStep2CheckPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Because attachToRoot is false, the inflater returns the layout root; parent only
        // contributes layout parameters.
        View root = inflater.inflate(R.layout.login_step2_check_password, parent, false);
        // Manual attach; parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginStep2CheckPasswordBinding bind(@NonNull View rootView) {
        // Holds the ID being looked up, so it names the missing view once the block is left.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw.
        // The order below decides what is reported: with both linearLayout2 and splash_bottom
        // absent, only linearLayout2 appears in the message.
        missingId: {
            id = R.id.edt_pass;
            EditText edtPass = rootView.findViewById(id);
            if (edtPass == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = rootView.findViewById(id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = rootView.findViewById(id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.login_email_tips;
            TextView loginEmailTips = rootView.findViewById(id);
            if (loginEmailTips == null) {
                break missingId;
            }

            id = R.id.login_forgot_pwd;
            TextView loginForgotPwd = rootView.findViewById(id);
            if (loginForgotPwd == null) {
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

            id = R.id.splash_bottom;
            Guideline splashBottom = rootView.findViewById(id);
            if (splashBottom == null) {
                break missingId;
            }

            id = R.id.step2_btn_next;
            CButton step2BtnNext = rootView.findViewById(id);
            if (step2BtnNext == null) {
                break missingId;
            }

            id = R.id.tv_login_pass_error_tips;
            TextView tvLoginPassErrorTips = rootView.findViewById(id);
            if (tvLoginPassErrorTips == null) {
                break missingId;
            }

            // Reached only when all ten views were found; a root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new LoginStep2CheckPasswordBinding((ConstraintLayout) rootView, edtPass, imgLogo, linearLayout2,
                    loginEmailTips, loginForgotPwd, loginGuideEnd, loginGuideStart, splashBottom, step2BtnNext,
                    tvLoginPassErrorTips);
        }
        // Builds the message from the full resource name of the ID that failed the lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
