/*
 * Declares the binding for the dialog_bottom_picker layout. It holds the picker wheel and the done
 * text view as final fields, and it offers static factories that either inflate that layout or
 * bind an existing view. Every overload leads to ViewDataBinding.inflateInternal or bind with the
 * same layout id, using DataBindingUtil's default component when none is given. The concrete
 * subclass fills the fields through the protected constructor.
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

import com.melvetix.widget.picker.WheelView;
import com.cyrozo.ixrodex.R;

public abstract class DialogBottomPickerBinding extends ViewDataBinding {
    @NonNull
    public final WheelView content;
    @NonNull
    public final CTextView done;

    /**
     * Called only from a subclass, with the views already located; the local field count is how
     * many observable fields the subclass tracks.
     */
    protected DialogBottomPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        WheelView content, CTextView done) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.done = done;
    }

    @NonNull
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Shorthand that passes DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogBottomPickerBinding>inflateInternal(inflater, R.layout.dialog_bottom_picker, root, attachToRoot, component);
    }

    @NonNull
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogBottomPickerBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated root comes back detached
        // and gets no layout params from a parent.
        return ViewDataBinding.<DialogBottomPickerBinding>inflateInternal(inflater, R.layout.dialog_bottom_picker, null, false, component);
    }

    public static DialogBottomPickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogBottomPickerBinding bind(@NonNull View view,
                                                 @Nullable Object component) {
        // The cast to this type holds only when the view was inflated from dialog_bottom_picker.
        return (DialogBottomPickerBinding)bind(component, view, R.layout.dialog_bottom_picker);
    }
}
