/*
 * Declares the send-notification row binding: three bindable values (title, description and a
 * boxed hasArrow flag) and three views. Static factories inflate or bind
 * v6_include_send_notification, and the overloads without a component pass DataBindingUtil's
 * default component to the overloads that take one. The setters are abstract, so a subclass
 * decides how the values reach edit, editLayout and selectedDescription.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6IncludeSendNotificationBinding extends ViewDataBinding {
    @Bindable
    protected String mDescription;
    /**
     * The flag is boxed, so it can be null as well as true or false; getHasArrow returns it
     * unchanged.
     */
    @Bindable
    protected Boolean mHasArrow;
    @Bindable
    protected String mTitle;
    public final CTextView edit;
    public final LinearLayout editLayout;
    public final CTextView selectedDescription;

    /**
     * The subclass finds and casts the three views and passes them here; the final fields never
     * change afterwards.
     */
    protected V6IncludeSendNotificationBinding(Object bindingComponent, View root, int localFieldCount,
            CTextView edit, LinearLayout editLayout, CTextView selectedDescription) {
        super(bindingComponent, root, localFieldCount);
        this.edit = edit;
        this.editLayout = editLayout;
        this.selectedDescription = selectedDescription;
    }

    /**
     * Each getter returns its stored field, which is null until a subclass assigns it.
     */
    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public Boolean getHasArrow() {
        return mHasArrow;
    }

    /**
     * With attachToRoot true, the inflated layout is added to root, as LayoutInflater does.
     */
    public static V6IncludeSendNotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeSendNotificationBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return (V6IncludeSendNotificationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.v6_include_send_notification, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the root view.
     */
    public static V6IncludeSendNotificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeSendNotificationBinding inflate(LayoutInflater inflater, Object component) {
        return (V6IncludeSendNotificationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.v6_include_send_notification, null, false, component);
    }

    /**
     * The view must be the root of a v6_include_send_notification layout, since that layout id is
     * passed along.
     */
    public static V6IncludeSendNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static V6IncludeSendNotificationBinding bind(View view, Object component) {
        return (V6IncludeSendNotificationBinding) bind(component, view, R.layout.v6_include_send_notification);
    }

    /**
     * Implemented by a subclass, which decides how each value reaches the views.
     */
    public abstract void setDescription(String description);

    public abstract void setHasArrow(Boolean hasArrow);

    public abstract void setTitle(String title);
}
