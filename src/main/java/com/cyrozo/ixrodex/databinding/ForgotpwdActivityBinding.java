/*
 * Declares the binding for the forgotpwd_activity layout, which exposes a single CTextView named
 * textbody and has no bindable variables. The static inflate and bind overloads all resolve to
 * that layout id and use DataBindingUtil's default component unless one is passed. The concrete
 * subclass supplies the located view through the protected constructor.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class ForgotpwdActivityBinding extends ViewDataBinding {
    @NonNull
    public final CTextView textbody;

    /**
     * Receives the view already found by the subclass; the field count says how many observable
     * fields it tracks.
     */
    protected ForgotpwdActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CTextView textbody) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textbody = textbody;
    }

    @NonNull
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ForgotpwdActivityBinding>inflateInternal(inflater, R.layout.forgotpwd_activity, root, attachToRoot, component);
    }

    @NonNull
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ForgotpwdActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Returns a detached root: no parent and attachToRoot false.
        return ViewDataBinding.<ForgotpwdActivityBinding>inflateInternal(inflater, R.layout.forgotpwd_activity, null, false, component);
    }

    public static ForgotpwdActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ForgotpwdActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view whose layout is forgotpwd_activity.
        return (ForgotpwdActivityBinding)bind(component, view, R.layout.forgotpwd_activity);
    }
}
