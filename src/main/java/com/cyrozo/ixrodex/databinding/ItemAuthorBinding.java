/*
 * Declares the binding for the item_author layout. It holds the avatar image and the text views
 * uName, uTitle and uCompany as final fields, and it keeps a ContentAuthor as the bindable
 * variable. setAuthor is left to a concrete subclass, which stores the author in mAuthor for
 * getAuthor to return. The static inflate and bind overloads resolve to the item_author layout id
 * and fall back to DataBindingUtil's default component.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.news.ContentAuthor;

public abstract class ItemAuthorBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView uCompany;
    @NonNull
    public final TextView uName;
    @NonNull
    public final TextView uTitle;

    /**
     * Set through setAuthor; getAuthor returns it as stored, and it is null before any call.
     */
    @Bindable
    protected ContentAuthor mAuthor;

    /**
     * The subclass passes in the located views; the field count is the number of observable fields
     * it tracks.
     */
    protected ItemAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatar, TextView uCompany, TextView uName, TextView uTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.uCompany = uCompany;
        this.uName = uName;
        this.uTitle = uTitle;
    }

    /**
     * Implemented by the subclass, which decides how the author reaches the four views.
     */
    public abstract void setAuthor(@Nullable ContentAuthor author);

    @Nullable
    public ContentAuthor getAuthor() {
        return mAuthor;
    }

    @NonNull
    public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemAuthorBinding>inflateInternal(inflater, R.layout.item_author, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuthorBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // Detached inflate: a null parent and attachToRoot false, so the root gets no parent
        // layout params.
        return ViewDataBinding.<ItemAuthorBinding>inflateInternal(inflater, R.layout.item_author, null, false, component);
    }

    public static ItemAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view whose layout is item_author.
        return (ItemAuthorBinding)bind(component, view, R.layout.item_author);
    }
}
