/*
 * Holds the five views of v6_digital_user_header and a DigitalResultVM slot for the layout's
 * expressions. Whichever concrete subclass constructs it supplies the views and implements setVm.
 * Both inflate routes and both bind routes end in a static ViewDataBinding call with
 * R.layout.v6_digital_user_header and cast the result to this type.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base binding of layout v6_digital_user_header: its views by
 * id and its variables, with the inflate/bind entry points.
 */
public abstract class V6DigitalUserHeaderBinding extends ViewDataBinding {
    @Bindable
    @Nullable
    protected com.v6.ui.digitalScore.DigitalResultVM mVm;

    /**
     * The view fields are final and marked non-null: each is set once in the constructor from the
     * views the subclass found.
     */
    @NonNull
    public final com.ixrodex.widget.AvatarView userAvatar;
    @NonNull
    public final pellara.widget.CTextView userCompany;
    @NonNull
    public final pellara.widget.CTextView userRegion;
    @NonNull
    public final pellara.widget.CTextView userTitle;
    @NonNull
    public final pellara.widget.CTextView username;

    /**
     * localFieldCount comes from the subclass and sets how many observables it can watch at once.
     */
    protected V6DigitalUserHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            com.ixrodex.widget.AvatarView userAvatar,
            pellara.widget.CTextView userCompany,
            pellara.widget.CTextView userRegion,
            pellara.widget.CTextView userTitle,
            pellara.widget.CTextView username) {
        super(bindingComponent, root, localFieldCount);
        this.userAvatar = userAvatar;
        this.userCompany = userCompany;
        this.userRegion = userRegion;
        this.userTitle = userTitle;
        this.username = username;
    }

    @Nullable
    public com.v6.ui.digitalScore.DigitalResultVM getVm() {
        return mVm;
    }

    /**
     * Abstract because storing the model and scheduling the rebind that pushes its values into the
     * views belong to the subclass.
     */
    public abstract void setVm(@Nullable com.v6.ui.digitalScore.DigitalResultVM vm);

    @NonNull
    public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A component passed here becomes the DataBindingComponent for this binding's adapters;
        // the three-argument overload passes the default one.
        return (V6DigitalUserHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_digital_user_header, root, attachToRoot, component);
    }

    @NonNull
    public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6DigitalUserHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the caller must add the returned root to a view
        // group.
        return (V6DigitalUserHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.v6_digital_user_header, null, false, component);
    }

    @NonNull
    public static V6DigitalUserHeaderBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, for instance one placed inside a larger
        // screen.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6DigitalUserHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id, not the view, tells the library which binding class to create.
        return (V6DigitalUserHeaderBinding) bind(component, view, R.layout.v6_digital_user_header);
    }
}
