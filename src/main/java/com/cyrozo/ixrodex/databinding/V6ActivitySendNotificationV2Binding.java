/*
 * Declares the binding type for the second send-notification layout: public final fields hold the
 * views that a subclass passes in, and two bindable variables, a SendNotificationVM and a Boolean
 * for the header icon, have getters here and abstract setters that the subclass implements. The
 * static inflate and bind methods create or attach an instance for
 * R.layout.v6_activity_send_notification_v2, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.widget.CButton;
import com.melvetix.widget.title.TitleBar;
import com.v6.ui.notification.admin.SendNotificationVM;
import com.v6.widget.PercentLinearLayout;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivitySendNotificationV2Binding extends ViewDataBinding {

    @NonNull
    public final CButton additional1;
    @NonNull
    public final TextView description;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final PercentLinearLayout header;
    @NonNull
    public final CheckBox isBulletin;
    @NonNull
    public final TextView linkTarget;
    @NonNull
    public final TextView mAdditional2Option;
    @NonNull
    public final EditText message;
    @NonNull
    public final TextView recipients;
    @NonNull
    public final EditText subject;
    @NonNull
    public final CButton submit;
    @NonNull
    public final TextView template;
    @NonNull
    public final TextView title;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Written only by the subclass's setters and read back through the getters below; both may be
     * null.
     */
    @Bindable
    protected SendNotificationVM mVm;
    @Bindable
    protected Boolean mIsShowHeaderIcon;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass will register;
     * each view is stored once here and never reassigned.
     */
    protected V6ActivitySendNotificationV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        CButton additional1, TextView description, View divider1, View divider2, View divider3,
        View divider4, View divider5, PercentLinearLayout header, CheckBox isBulletin,
        TextView linkTarget, TextView mAdditional2Option, EditText message, TextView recipients,
        EditText subject, CButton submit, TextView template, TextView title, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.additional1 = additional1;
        this.description = description;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.header = header;
        this.isBulletin = isBulletin;
        this.linkTarget = linkTarget;
        this.mAdditional2Option = mAdditional2Option;
        this.message = message;
        this.recipients = recipients;
        this.subject = subject;
        this.submit = submit;
        this.template = template;
        this.title = title;
        this.titleBar = titleBar;
    }

    public abstract void setVm(@Nullable SendNotificationVM vm);

    public abstract void setIsShowHeaderIcon(@Nullable Boolean isShowHeaderIcon);

    @Nullable
    public SendNotificationVM getVm() {
        return mVm;
    }

    @Nullable
    public Boolean getIsShowHeaderIcon() {
        return mIsShowHeaderIcon;
    }

    @NonNull
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout parameters are
        // applied to the root view.
        return ViewDataBinding.<V6ActivitySendNotificationV2Binding>inflateInternal(inflater, R.layout.v6_activity_send_notification_v2, null, false, component);
    }

    @NonNull
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6ActivitySendNotificationV2Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the new layout is added to root as part of
        // inflation.
        return ViewDataBinding.<V6ActivitySendNotificationV2Binding>inflateInternal(inflater, R.layout.v6_activity_send_notification_v2, root, attachToRoot, component);
    }

    @NonNull
    public static V6ActivitySendNotificationV2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static V6ActivitySendNotificationV2Binding bind(@NonNull View view,
        @Nullable Object component) {
        // bind builds the binding for the given layout id from an already inflated view, and the
        // cast narrows the result to this type.
        return (V6ActivitySendNotificationV2Binding)bind(component, view, R.layout.v6_activity_send_notification_v2);
    }
}
