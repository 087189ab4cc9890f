/*
 * Declares typed handles for eight views of the v6_activity_post_to_community layout and a slot
 * for its PostToCommunityVM. It also provides static factories that inflate that layout or bind an
 * existing root view. Overloads without a component fall back to DataBindingUtil's default
 * component and call the deprecated overloads. Those hand the layout id to ViewDataBinding's
 * inflateInternal or bind. A concrete subclass supplies setVm.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.melvetix.widget.title.TitleBar;
import com.v6.ui.home.tab0.PostToCommunityVM;
import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityPostToCommunityBinding extends ViewDataBinding {

    /**
     * Each view is passed in through the constructor and never reassigned, so these references
     * stay fixed for the binding's lifetime.
     */
    @NonNull
    public final CTextView header;
    @NonNull
    public final CTextView headerDesc;
    @NonNull
    public final ImageView photo;
    @NonNull
    public final LinearLayout photoLayout;
    @NonNull
    public final LinearLayout postBlock;
    @NonNull
    public final EditText postContent;
    @NonNull
    public final RoundRectBtn send;
    @NonNull
    public final TitleBar titleBar;



    @Bindable
    protected PostToCommunityVM mVm;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass will register.
     */
    protected V6ActivityPostToCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CTextView header
        , CTextView headerDesc
        , ImageView photo
        , LinearLayout photoLayout
        , LinearLayout postBlock
        , EditText postContent
        , RoundRectBtn send
        , TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.headerDesc = headerDesc;
        this.photo = photo;
        this.photoLayout = photoLayout;
        this.postBlock = postBlock;
        this.postContent = postContent;
        this.send = send;
        this.titleBar = titleBar;
    }
    /**
     * The concrete binding stores the model and schedules a rebind rather than updating the views
     * at once.
     */
    public abstract void setVm(@Nullable PostToCommunityVM Vm);
    @Nullable
    public PostToCommunityVM getVm() {
        return mVm;
    }
    @NonNull
    public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return androidx.databinding.ViewDataBinding.<V6ActivityPostToCommunityBinding>inflateInternal(inflater, R.layout.v6_activity_post_to_community, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ActivityPostToCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the new view has no parent and no layout params from
        // one.
        return androidx.databinding.ViewDataBinding.<V6ActivityPostToCommunityBinding>inflateInternal(inflater, R.layout.v6_activity_post_to_community, null, false, bindingComponent);
    }
    @NonNull
    public static V6ActivityPostToCommunityBinding bind(@NonNull View view) {
        // Uses the default component; view must be the root of a v6_activity_post_to_community
        // layout.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ActivityPostToCommunityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only when the binding found for view belongs to this layout.
        return (V6ActivityPostToCommunityBinding)bind(bindingComponent, view, R.layout.v6_activity_post_to_community);
    }
}
