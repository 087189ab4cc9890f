/*
 * Exposes the comments layout as typed fields: its list, the input block, the text field and the
 * send button, each as a public final reference. It declares no binding variables. Callers get
 * instances from the static inflate and bind methods, which pass v6_activity_comments to
 * ViewDataBinding and cast the result to this type.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.v6.widget.cxButton.RoundRectBtn;
import com.cyrozo.ixrodex.R;

public abstract class V6ActivityCommentsBinding extends ViewDataBinding {

	public final RecyclerView commentsView;

	public final RelativeLayout postBlock;

	public final EditText postContent;

	public final RoundRectBtn send;

	/**
	 * Receives views that the subclass has already looked up. _localFieldCount is the number of
	 * observed fields, and the subclass passes zero.
	 */
	protected V6ActivityCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount
		, RecyclerView commentsView, RelativeLayout postBlock, EditText postContent
		, RoundRectBtn send) {
		super(_bindingComponent, _root, _localFieldCount);
		this.commentsView = commentsView;
		this.postBlock = postBlock;
		this.postContent = postContent;
		this.send = send;
	}

	@NonNull
	public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// Uses the default binding component and delegates to the four-argument overload.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// Inflates v6_activity_comments under root. When attachToRoot is false, root only lends
		// layout parameters and the view stays detached.
		return (V6ActivityCommentsBinding)ViewDataBinding.<V6ActivityCommentsBinding>inflateInternal(inflater, R.layout.v6_activity_comments, root, attachToRoot, component);
	}
	@NonNull
	public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityCommentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and no attach, so the returned root view is detached.
		return (V6ActivityCommentsBinding)ViewDataBinding.<V6ActivityCommentsBinding>inflateInternal(inflater, R.layout.v6_activity_comments, null, false, component);
	}
	@NonNull
	public static V6ActivityCommentsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static V6ActivityCommentsBinding bind(@NonNull View view, @Nullable Object component) {
		// Wraps an already inflated view. The cast holds only if the view came from
		// v6_activity_comments.
		return (V6ActivityCommentsBinding)bind(component, view, R.layout.v6_activity_comments);
	}
}
