/*
 * Exposes the chat screen layout as typed fields, one public final reference per view, and holds
 * the bindable ChatVm in mVm. Callers get instances from the static inflate and bind methods.
 * These pass the v6_activity_chat layout to ViewDataBinding and cast the result to this type. A
 * concrete subclass implements setVm and does the actual rebinding.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.v6.ui.chatroom.ChatVm;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityChatBinding extends ViewDataBinding {

	public final FrameLayout contentBody;

	public final IRecyclerView iRecyclerView;

	public final RelativeLayout postBlock;

	public final EditText postContent;

	public final CTextView send;

	public final V6IncludeToolbarBinding toolbar;

	/**
	 * Holds the view model from the last setVm call. It may be null, and getVm returns it
	 * unchanged.
	 */
	@Bindable protected ChatVm mVm;

	/**
	 * Receives views that the subclass has already located. _localFieldCount sizes the base
	 * class's table of observed fields.
	 */
	protected V6ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FrameLayout contentBody, IRecyclerView iRecyclerView, RelativeLayout postBlock
		, EditText postContent, CTextView send, V6IncludeToolbarBinding toolbar
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentBody = contentBody;
		this.iRecyclerView = iRecyclerView;
		this.postBlock = postBlock;
		this.postContent = postContent;
		this.send = send;
		this.toolbar = toolbar;
	}

	/**
	 * Left to the subclass, which stores the model and schedules a rebind.
	 */
	public abstract void setVm(@Nullable ChatVm vm);

	@Nullable
	public ChatVm getVm() {
		return mVm;
	}

	@NonNull
	public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component and delegates to the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates v6_activity_chat under root. When attachToRoot is false, root only supplies
		// layout parameters and the view is not added to it.
		return (V6ActivityChatBinding)ViewDataBinding.<V6ActivityChatBinding>inflateInternal(inflater, R.layout.v6_activity_chat, root, attachToRoot, component);
	}
	@NonNull
	public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and no attach, so the returned root view is detached.
		return (V6ActivityChatBinding)ViewDataBinding.<V6ActivityChatBinding>inflateInternal(inflater, R.layout.v6_activity_chat, null, false, component);
	}
	@NonNull
	public static V6ActivityChatBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps a view that is already inflated. The cast assumes the view came from
		// v6_activity_chat.
		return (V6ActivityChatBinding)bind(component, view, R.layout.v6_activity_chat);
	}
}
