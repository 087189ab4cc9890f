/*
 * Declares the typed view handles for the v6_share_window layout, plus static entry points that
 * inflate that layout or attach to an existing view tree. The cancel text view and five nested
 * share-item bindings are final fields, set once by the constructor. Each overload without a
 * component argument delegates to the matching one that takes
 * DataBindingUtil.getDefaultComponent().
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

public abstract class V6ShareWindowBinding extends ViewDataBinding {
    @NonNull
    public final CTextView btnCancel;
    @NonNull
    public final V6ItemShareWindowBinding shareFacebook;
    @NonNull
    public final V6ItemShareWindowBinding shareLinkedIn;
    @NonNull
    public final V6ItemShareWindowBinding shareMail;
    @NonNull
    public final V6ItemShareWindowBinding shareMessage;
    @NonNull
    public final V6ItemShareWindowBinding shareTwitter;
    /**
     * Subclasses pass in the local field count and views that are already resolved; the fields are
     * assigned only here, so they stay fixed for the life of the binding.
     */
    protected V6ShareWindowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CTextView btnCancel
        , V6ItemShareWindowBinding shareFacebook
        , V6ItemShareWindowBinding shareLinkedIn
        , V6ItemShareWindowBinding shareMail
        , V6ItemShareWindowBinding shareMessage
        , V6ItemShareWindowBinding shareTwitter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.shareFacebook = shareFacebook;
        this.shareLinkedIn = shareLinkedIn;
        this.shareMail = shareMail;
        this.shareMessage = shareMessage;
        this.shareTwitter = shareTwitter;
    }
    @NonNull
    public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.v6_share_window and returns the binding created for
        // it; the cast holds only because that layout maps to this type.
        return ((V6ShareWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v6_share_window, root, attachToRoot, bindingComponent));
    }
    @NonNull
    public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ShareWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no container layout params apply and the root comes back
        // unattached.
        return ((V6ShareWindowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.v6_share_window, null, false, bindingComponent));
    }
    public static V6ShareWindowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ShareWindowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // view must be the root of a tree inflated from v6_share_window, since the base bind call
        // looks up the binding by that layout id.
        return (V6ShareWindowBinding)bind(bindingComponent, view, R.layout.v6_share_window);
    }
}
