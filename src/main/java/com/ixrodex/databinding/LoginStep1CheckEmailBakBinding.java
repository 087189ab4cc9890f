/*
 * Holds typed references to the views of the login_step1_check_email_bak layout, so callers reach
 * them through final fields instead of repeated lookups. Both inflate methods end in bind, and
 * bind can also be called on a view inflated elsewhere. bind looks up fourteen child views by ID
 * in a fixed order and builds the object only after every lookup succeeds. If any view is absent
 * it throws a NullPointerException naming the first missing ID, so a returned binding never holds
 * a null field.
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

public final class LoginStep1CheckEmailBakBinding implements ViewBinding {

    /**
     * Root of the layout, typed as ConstraintLayout because bind casts the passed view to that
     * type; getRoot hands it out.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field holds the child that bind found under the matching R.id entry, for example
     * btnNext under R.id.btn_next; all are final and set once in the constructor.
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
    public final ImageView infoIcon;

    @NonNull
    public final FrameLayout loginTermCheckLayout;

    @NonNull
    public final TextView loginTermLink;

    @NonNull
    public final LinearLayout loginTipsBody;

    @NonNull
    public final Guideline splashEnd;

    @NonNull
    public final Guideline splashStart;

    @NonNull
    public final CheckBox step1LoginTermCheck;

    @NonNull
    public final RelativeLayout termOfUse;

    @NonNull
    public final TextView termOfUseDescription;

    @NonNull
    public final TextView tvLoginErrorTips;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private LoginStep1CheckEmailBakBinding(@NonNull ConstraintLayout rootView, @NonNull CButton btnNext,
            @NonNull TextView contackSuport, @NonNull EditText edtEmail, @NonNull ImageView imgLogo,
            @NonNull ImageView infoIcon, @NonNull FrameLayout loginTermCheckLayout, @NonNull TextView loginTermLink,
            @NonNull LinearLayout loginTipsBody, @NonNull Guideline splashEnd, @NonNull Guideline splashStart,
            @NonNull CheckBox step1LoginTermCheck, @NonNull RelativeLayout termOfUse,
            @NonNull TextView termOfUseDescription, @NonNull TextView tvLoginErrorTips) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.contackSuport = contackSuport;
        this.edtEmail = edtEmail;
        this.imgLogo = imgLogo;
        this.infoIcon = infoIcon;
        this.loginTermCheckLayout = loginTermCheckLayout;
        this.loginTermLink = loginTermLink;
        this.loginTipsBody = loginTipsBody;
        this.splashEnd = splashEnd;
        this.splashStart = splashStart;
        this.step1LoginTermCheck = step1LoginTermCheck;
        this.termOfUse = termOfUse;
        this.termOfUseDescription = termOfUseDescription;
        this.tvLoginErrorTips = tvLoginErrorTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent and no attachment, so the root gets no layout parameters from a container
     * and the caller must add getRoot to one itself.
     */
    @NonNull
    public static LoginStep1CheckEmailBakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginStep1CheckEmailBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets attachToRoot false, so parent only supplies layout parameters
        // and the call returns the layout root rather than the parent; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.login_step1_check_email_bak, parent, false);
        // parent must not be null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginStep1CheckEmailBakBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after any break it still holds the ID of the view that was
        // not found.
        int id;
        // A break leaves this labeled block and skips the return, so all fourteen checks share the
        // one throw below. Lookups stop at the first miss: if both edt_email and img_logo were
        // absent, the message would name only edt_email.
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

            id = R.id.info_icon;
            ImageView infoIcon = rootView.findViewById(id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.login_term_check_layout;
            FrameLayout loginTermCheckLayout = rootView.findViewById(id);
            if (loginTermCheckLayout == null) {
                break missingId;
            }

            id = R.id.login_term_link;
            TextView loginTermLink = rootView.findViewById(id);
            if (loginTermLink == null) {
                break missingId;
            }

            id = R.id.login_tips_body;
            LinearLayout loginTipsBody = rootView.findViewById(id);
            if (loginTipsBody == null) {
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

            id = R.id.step1_login_term_check;
            CheckBox step1LoginTermCheck = rootView.findViewById(id);
            if (step1LoginTermCheck == null) {
                break missingId;
            }

            id = R.id.term_of_use;
            RelativeLayout termOfUse = rootView.findViewById(id);
            if (termOfUse == null) {
                break missingId;
            }

            id = R.id.term_of_use_description;
            TextView termOfUseDescription = rootView.findViewById(id);
            if (termOfUseDescription == null) {
                break missingId;
            }

            id = R.id.tv_login_error_tips;
            TextView tvLoginErrorTips = rootView.findViewById(id);
            if (tvLoginErrorTips == null) {
                break missingId;
            }

            // Reached only when every lookup found a view; the cast throws ClassCastException if
            // the root passed in is not a ConstraintLayout.
            return new LoginStep1CheckEmailBakBinding((ConstraintLayout) rootView, btnNext, contackSuport, edtEmail,
                    imgLogo, infoIcon, loginTermCheckLayout, loginTermLink, loginTipsBody, splashEnd, splashStart,
                    step1LoginTermCheck, termOfUse, termOfUseDescription, tvLoginErrorTips);
        }
        // Turns the numeric ID into its full resource name of package, type and entry, so the
        // message shows which layout entry is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
