/*
 * Gives typed access to the views of the login_step2_check_password_bak layout. Inflating through
 * either inflate method or binding an existing view both run through bind. bind finds nine
 * children by ID in a set order and creates the object only when all are present; at the first
 * absent view it throws a NullPointerException naming that ID.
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

public final class LoginStep2CheckPasswordBakBinding implements ViewBinding {

    /**
     * Layout root, stored as the ConstraintLayout that bind casts the passed view to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is the child with the matching ID, for example edtPass under
     * R.id.edt_pass; all are final.
     */
    @NonNull
    public final EditText edtPass;

    @NonNull
    public final ImageView imgLogo;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextView loginForgotPwd;

    @NonNull
    public final Guideline splashEnd;

    @NonNull
    public final Guideline splashStart;

    @NonNull
    public final CButton step2BtnNext;

    @NonNull
    public final LinearLayout step2LoginTipsBody;

    @NonNull
    public final TextView tvLoginPassErrorTips;

    /**
     * Private; bind is the only caller and passes views it has already checked against null.
     */
    private LoginStep2CheckPasswordBakBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edtPass,
            @NonNull ImageView imgLogo, @NonNull ImageView infoIcon, @NonNull TextView loginForgotPwd,
            @NonNull Guideline splashEnd, @NonNull Guideline splashStart, @NonNull CButton step2BtnNext,
            @NonNull LinearLayout step2LoginTipsBody, @NonNull TextView tvLoginPassErrorTips) {
        this.rootView = rootView;
        this.edtPass = edtPass;
        this.imgLogo = imgLogo;
        this.infoIcon = infoIcon;
        this.loginForgotPwd = loginForgotPwd;
        this.splashEnd = splashEnd;
        this.splashStart = splashStart;
        this.step2BtnNext = step2BtnNext;
        this.step2LoginTipsBody = step2LoginTipsBody;
        this.tvLoginPassErrorTips = tvLoginPassErrorTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and leaves the root unattached.
     */
    @NonNull
    public static LoginStep2CheckPasswordBakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginStep2CheckPasswordBakBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root; parent, when given,
        // only supplies its layout parameters.
        View root = inflater.inflate(R.layout.login_step2_check_password_bak, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginStep2CheckPasswordBakBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name the view that was not found.
        int id;
        // Any break skips the return and reaches the single throw below. Checking stops at the
        // first miss, so with edt_pass and info_icon both absent only edt_pass is reported.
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

            id = R.id.info_icon;
            ImageView infoIcon = rootView.findViewById(id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.login_forgot_pwd;
            TextView loginForgotPwd = rootView.findViewById(id);
            if (loginForgotPwd == null) {
                break missingId;
            }

            id = R.id.splash_end;
            Guideline splashEnd = rootView.findViewById(id);
            if (splashEnd == null) {
                break missingId;
            }

            id = R.id.splash_start;
            Guideline splashStart = rootView.findViewById(id);
            if (splashStart == null) {
                break missingId;
            }

            id = R.id.step2_btn_next;
            CButton step2BtnNext = rootView.findViewById(id);
            if (step2BtnNext == null) {
                break missingId;
            }

            id = R.id.step2_login_tips_body;
            LinearLayout step2LoginTipsBody = rootView.findViewById(id);
            if (step2LoginTipsBody == null) {
                break missingId;
            }

            id = R.id.tv_login_pass_error_tips;
            TextView tvLoginPassErrorTips = rootView.findViewById(id);
            if (tvLoginPassErrorTips == null) {
                break missingId;
            }

            // All nine lookups succeeded here; the cast throws ClassCastException if the root is
            // not a ConstraintLayout.
            return new LoginStep2CheckPasswordBakBinding((ConstraintLayout) rootView, edtPass, imgLogo, infoIcon,
                    loginForgotPwd, splashEnd, splashStart, step2BtnNext, step2LoginTipsBody, tvLoginPassErrorTips);
        }
        // Converts the failing numeric ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
