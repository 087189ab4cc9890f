/*
 * Implements the comments binding for a layout with no expressions. It maps the five views, keeps
 * a single dirty flag, and clears that flag in executeBindings without writing to any view.
 * setVariable stores nothing, and no observable field is ever watched.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6ActivityCommentsBindingImpl extends V6ActivityCommentsBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// There are no includes. The four child views are found by id into slots 1 to 4, and slot
		// 0 is the root LinearLayout.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.comments_view, 1);
		sViewsWithIds.put(R.id.post_block, 2);
		sViewsWithIds.put(R.id.post_content, 3);
		sViewsWithIds.put(R.id.send, 4);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;

	private long mDirtyFlags = -1L;

	public V6ActivityCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private V6ActivityCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Declares zero observed fields, which matches onFieldChange always returning false.
		super(bindingComponent, root, 0
			, (androidx.recyclerview.widget.RecyclerView) bindings[1]
			, (android.widget.RelativeLayout) bindings[2]
			, (android.widget.EditText) bindings[3]
			, (com.v6.widget.cxButton.RoundRectBtn) bindings[4]
			);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// Sets 0x1, the only flag in use, so hasPendingBindings reports true until the first
		// executeBindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Returns true for every id, even though this layout declares no variables.
		return variableSet;
	}

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
