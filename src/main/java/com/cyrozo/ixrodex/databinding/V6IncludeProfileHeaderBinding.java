/*
 * Declares the profile header binding: the eleven view references a bound layout exposes, the
 * bindable User, and static factories that inflate or bind the v6_include_profile_header layout.
 * The inflate and bind overloads without a component pass DataBindingUtil's default component to
 * the overloads that take one. Those overloads cast the result of the shared ViewDataBinding
 * helpers. setUser is left to a subclass, which decides how the user reaches the views.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.widget.AvatarView;
import com.v6.widget.AutoNewLineLayout;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.User;

public abstract class V6IncludeProfileHeaderBinding extends ViewDataBinding {
    @Bindable
    protected User mUser;
    public final AutoNewLineLayout btnBlock;
    public final RoundRectBtn btnEmail;
    public final TextView btnFollowers;
    public final RoundRectBtn btnLinkedin;
    public final RoundRectBtn btnShowLocation;
    public final RoundRectBtn btnUpdateResume;
    public final RoundRectBtn btnViewResume;
    public final AvatarView userAvatar;
    public final TextView userCompany;
    public final TextView userTitle;
    public final TextView username;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. The subclass finds
     * and casts the views before passing them here, and these final fields never change
     * afterwards.
     */
    protected V6IncludeProfileHeaderBinding(Object bindingComponent, View root, int localFieldCount,
            AutoNewLineLayout btnBlock, RoundRectBtn btnEmail, TextView btnFollowers, RoundRectBtn btnLinkedin,
            RoundRectBtn btnShowLocation, RoundRectBtn btnUpdateResume, RoundRectBtn btnViewResume,
            AvatarView userAvatar, TextView userCompany, TextView userTitle, TextView username) {
        super(bindingComponent, root, localFieldCount);
        this.btnBlock = btnBlock;
        this.btnEmail = btnEmail;
        this.btnFollowers = btnFollowers;
        this.btnLinkedin = btnLinkedin;
        this.btnShowLocation = btnShowLocation;
        this.btnUpdateResume = btnUpdateResume;
        this.btnViewResume = btnViewResume;
        this.userAvatar = userAvatar;
        this.userCompany = userCompany;
        this.userTitle = userTitle;
        this.username = username;
    }

    public User getUser() {
        return mUser;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root.
     */
    public static V6IncludeProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeProfileHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (V6IncludeProfileHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.v6_include_profile_header, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static V6IncludeProfileHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeProfileHeaderBinding inflate(LayoutInflater inflater, Object component) {
        return (V6IncludeProfileHeaderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.v6_include_profile_header, null, false, component);
    }

    /**
     * The view must be the root of a v6_include_profile_header layout, since the layout id is
     * passed along to select the binding.
     */
    public static V6IncludeProfileHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeProfileHeaderBinding bind(View view, Object component) {
        return (V6IncludeProfileHeaderBinding) bind(component, view, R.layout.v6_include_profile_header);
    }

    /**
     * The subclass stores the user and schedules a rebind.
     */
    public abstract void setUser(User user);
}
