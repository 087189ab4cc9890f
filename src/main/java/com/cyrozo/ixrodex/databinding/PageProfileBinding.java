/*
 * Abstract binding for the page_profile layout. It exposes five id-bearing views as public final
 * fields and holds a bindable User that the concrete subclass fills in through setUser. Each
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.page_profile. The overloads that take no component pass DataBindingUtil's default
 * component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.widget.CButton;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;
import com.cyrozo.ixrodex.widget.VerSionView;

public abstract class PageProfileBinding extends ViewDataBinding {
    @NonNull
    public final CButton btnLink;
    @NonNull
    public final TextView btnLinkOr;
    @NonNull
    public final CButton btnNext;
    @NonNull
    public final VerSionView linearLayout;
    @NonNull
    public final TextView name;
    /**
     * Written by the subclass's setUser and read back by getUser.
     */
    @Bindable
    protected User mUser;

    /**
     * _localFieldCount is the number of observable objects the subclass tracks; it is passed
     * straight to ViewDataBinding.
     */
    protected PageProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CButton btnLink
        , TextView btnLinkOr
        , CButton btnNext
        , VerSionView linearLayout
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLink = btnLink;
        this.btnLinkOr = btnLinkOr;
        this.btnNext = btnNext;
        this.linearLayout = linearLayout;
        this.name = name;
    }
    /**
     * Implementations store the user and schedule a rebind of the views that show it.
     */
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    @NonNull
    public static PageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.page_profile and creates the binding for its root through the given
        // component.
        return androidx.databinding.ViewDataBinding.<PageProfileBinding>inflateInternal(inflater, R.layout.page_profile, root, attachToRoot, component);
    }
    @NonNull
    public static PageProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<PageProfileBinding>inflateInternal(inflater, R.layout.page_profile, null, false, component);
    }
    @NonNull
    public static PageProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PageProfileBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds because the layout id selects this binding type.
        return (PageProfileBinding)bind(component, view, R.layout.page_profile);
    }
}
