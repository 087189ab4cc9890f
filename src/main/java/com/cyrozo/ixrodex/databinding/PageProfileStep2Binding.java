/*
 * Abstract binding for the page_profile_step2 layout that gives typed access to 18 id-bearing
 * views: an avatar, three buttons, six text inputs, a switch, a clickable text and several
 * containers. It declares no bindable variable, so nothing is pushed into these views by binding
 * and the code using them reads and writes them directly. Each static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.page_profile_step2, and those
 * without a component pass DataBindingUtil's default one.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public abstract class PageProfileStep2Binding extends ViewDataBinding {
    @NonNull
    public final com.ixrodex.widget.AvatarView avatar;
    @NonNull
    public final android.widget.LinearLayout blockShareLc;
    @NonNull
    public final com.ixrodex.widget.CButton btnLink;
    @NonNull
    public final com.ixrodex.widget.CButton btnSubmit;
    @NonNull
    public final com.ixrodex.widget.CButton btnUpdate;
    @NonNull
    public final android.widget.EditText edtBuilding;
    @NonNull
    public final android.widget.EditText edtCompany;
    @NonNull
    public final android.widget.EditText edtFirstName;
    @NonNull
    public final android.widget.EditText edtJob;
    @NonNull
    public final android.widget.EditText edtLastName;
    @NonNull
    public final android.widget.EditText edtPhone;
    @NonNull
    public final android.widget.TextView forgotPwd;
    @NonNull
    public final com.v6.widget.PercentLinearLayout headerButtonLayout;
    @NonNull
    public final android.widget.LinearLayout layoutInput;
    @NonNull
    public final com.cyrozo.ixrodex.widget.VerSionView linearLayout;
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;
    @NonNull
    public final com.kyleduo.switchbutton.SwitchButton switchShareLc;
    @NonNull
    public final android.widget.TextView textView3;

    /**
     * Each view parameter is stored unchanged in its matching field; the subclass passes them in
     * this fixed order, so any reordering must happen in both places.
     */
    protected PageProfileStep2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.ixrodex.widget.AvatarView avatar
        , android.widget.LinearLayout blockShareLc
        , com.ixrodex.widget.CButton btnLink
        , com.ixrodex.widget.CButton btnSubmit
        , com.ixrodex.widget.CButton btnUpdate
        , android.widget.EditText edtBuilding
        , android.widget.EditText edtCompany
        , android.widget.EditText edtFirstName
        , android.widget.EditText edtJob
        , android.widget.EditText edtLastName
        , android.widget.EditText edtPhone
        , android.widget.TextView forgotPwd
        , com.v6.widget.PercentLinearLayout headerButtonLayout
        , android.widget.LinearLayout layoutInput
        , com.cyrozo.ixrodex.widget.VerSionView linearLayout
        , android.widget.RelativeLayout relativeLayout
        , com.kyleduo.switchbutton.SwitchButton switchShareLc
        , android.widget.TextView textView3
    ) {
        // _localFieldCount is the number of observable objects the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.blockShareLc = blockShareLc;
        this.btnLink = btnLink;
        this.btnSubmit = btnSubmit;
        this.btnUpdate = btnUpdate;
        this.edtBuilding = edtBuilding;
        this.edtCompany = edtCompany;
        this.edtFirstName = edtFirstName;
        this.edtJob = edtJob;
        this.edtLastName = edtLastName;
        this.edtPhone = edtPhone;
        this.forgotPwd = forgotPwd;
        this.headerButtonLayout = headerButtonLayout;
        this.layoutInput = layoutInput;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
        this.switchShareLc = switchShareLc;
        this.textView3 = textView3;
    }
    @NonNull
    public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.page_profile_step2 and creates the binding for its root through the
        // given component.
        return androidx.databinding.ViewDataBinding.<PageProfileStep2Binding>inflateInternal(inflater, R.layout.page_profile_step2, root, attachToRoot, component);
    }
    @NonNull
    public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageProfileStep2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the caller must add the root view itself.
        return androidx.databinding.ViewDataBinding.<PageProfileStep2Binding>inflateInternal(inflater, R.layout.page_profile_step2, null, false, component);
    }
    @NonNull
    public static PageProfileStep2Binding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageProfileStep2Binding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding type.
        return (PageProfileStep2Binding)bind(component, view, R.layout.page_profile_step2);
    }
}
