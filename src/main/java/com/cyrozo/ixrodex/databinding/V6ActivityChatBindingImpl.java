/*
 * Binds the chat layout to a ChatVm by watching the model's observable msg, loadMoreStatus and
 * chatItems fields plus the included toolbar binding. Each change is recorded as a bit in
 * mDirtyFlags, and executeBindings later pushes only the affected values into the views. Text
 * typed into postContent flows back to vm.msg through an inverse listener. The send click and the
 * list's load-more event call sendMsg and OnLoadMoreList on the model. Reads tolerate a null vm or
 * a null field, leaving the views with null or false.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrozo.ixrodex.R;

public class V6ActivityChatBindingImpl extends V6ActivityChatBinding implements com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener.Listener, com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

	private static final ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	static {
		// Uses seven view slots: the toolbar include sits under slot 0 and its binding is stored
		// in slot 4.
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(0, 
			new String[] {"v6_include_toolbar"},
			new int[] {4},
			new int[] {R.layout.v6_include_toolbar});
		// Views with ids but no expressions get fixed slots 5 and 6.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.content_body, 5);
		sViewsWithIds.put(R.id.post_block, 6);
	}
	@NonNull
	private final android.widget.LinearLayout mboundView0;
	/**
	 * Reverse binding for postContent: on each text change it copies the current text into vm.msg.
	 * It does nothing when vm or vm.msg is null. Setting msg reaches onChangeVmMsg, which marks
	 * 0x2 and schedules a rebind.
	 */
	private InverseBindingListener postContentandroidTextAttrChanged = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of vm.msg.get()
			//         is vm.msg.set((java.lang.String) text)
			java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postContent);
			// vm.msg != null
			boolean msgNotNull = false;
			// vm != null
			boolean vmNotNull = false;
			// vm.msg
			androidx.databinding.ObservableField<java.lang.String> vmMsg = null;
			// vm
			com.v6.ui.chatroom.ChatVm vm = mVm;



			vmNotNull = (vm) != (null);
			if (vmNotNull) {


				vmMsg = vm.msg;

				msgNotNull = (vmMsg) != (null);
				if (msgNotNull) {




					vmMsg.set(((java.lang.String) (text)));
				}
			}
		}
	};

	/**
	 * Built once in the constructor with source ids 2 and 1 and installed only on a full rebind.
	 * Both read mVm when the event fires, so they follow later setVm calls.
	 */
	private final com.ixrodex.legacy.widget.recyclerView.OnLoadMoreListener mCallback2;
	private final android.view.View.OnClickListener mCallback1;

	/**
	 * Bits of pending work: 0x1 toolbar, 0x2 vm.msg, 0x4 vm.loadMoreStatus, 0x8 vm.chatItems, 0x10
	 * vm itself, 0x20 everything.
	 */
	private long mDirtyFlags = -1L;

	public V6ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}
	private V6ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Declares four observed-field slots, numbered 0 to 3 as in onFieldChange. Each cast must
		// match the slot index the mapping gave that view.
		super(bindingComponent, root, 4
			, (android.widget.FrameLayout) bindings[5]
			, (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[3]
			, (android.widget.RelativeLayout) bindings[6]
			, (android.widget.EditText) bindings[1]
			, (pellara.widget.CTextView) bindings[2]
			, (V6IncludeToolbarBinding) bindings[4]
			);
		// Clears the tags that were used to find these views during mapping.
		this.iRecyclerView.setTag(null);
		this.mboundView0 = (android.widget.LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.postContent.setTag(null);
		this.send.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		mCallback2 = new com.cyrozo.ixrodex.generated.callback.OnLoadMoreListener(this, 2);
		mCallback1 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 1);
		// Sets flag 0x20 so the first executeBindings writes every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, since 0x20 alone satisfies every mask in executeBindings.
			mDirtyFlags = 0x20L;
		}
		// The toolbar is invalidated as well, because its pending work counts toward this
		// binding's.
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// This binding still reports pending work while the toolbar has any, even if its own flags
		// are clear.
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only this id is accepted. Any other returns false, signalling the variable is not part
		// of this layout.
		if (71 == variableId) {
			setVm((com.v6.ui.chatroom.ChatVm) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setVm(@Nullable com.v6.ui.chatroom.ChatVm Vm) {
		this.mVm = Vm;
		synchronized(this) {
			// 0x10 is in every mask of executeBindings, so a new vm refreshes all model-driven
			// views.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(71);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Dispatches by observed slot. In each handler only fieldId 0 sets a bit, and other field
		// ids return false without a rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) object, fieldId);
			case 1 :
				return onChangeVmMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
			case 2 :
				return onChangeVmLoadMoreStatus((androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status>) object, fieldId);
			case 3 :
				return onChangeVmChatItems((androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.ChatItem>>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(V6IncludeToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmMsg(androidx.databinding.ObservableField<java.lang.String> VmMsg, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmLoadMoreStatus(androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> VmLoadMoreStatus, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeVmChatItems(androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.ChatItem>> VmChatItems, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copies and clears the flags under the lock, so changes arriving mid-rebind set fresh
			// bits for another pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String vmMsgGet = null;
		java.lang.String title = null;
		java.lang.String attendName = null;
		java.util.List<com.cyrozo.ixrodex.greendao.ChatItem> vmChatItemsGet = null;
		androidx.databinding.ObservableField<java.lang.String> vmMsg = null;
		boolean hasMessage = false;
		com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status vmLoadMoreStatusGet = null;
		androidx.databinding.ObservableField<com.ixrodex.legacy.widget.recyclerView.footer.LoadMoreFooterView.Status> vmLoadMoreStatus = null;
		androidx.databinding.ObservableField<java.util.List<com.cyrozo.ixrodex.greendao.ChatItem>> vmChatItems = null;
		com.v6.ui.chatroom.ChatVm vm = mVm;

		// 0x32 means msg, vm or all. Example: typing sets only 0x2, so this block and the text and
		// enabled update run, while the list, status and title blocks are skipped.
		if ((dirtyFlags & 0x32L) != 0) {
				if (vm != null) {
					// read vm.msg
					vmMsg = vm.msg;
				}
			// Moves the slot 1 listener to the current msg field. A null field just drops the
			// registration.
			updateRegistration(1, vmMsg);


			if (vmMsg != null) {
				// read vm.msg.get()
				vmMsgGet = vmMsg.get();
			}


			// read !TextUtils.isEmpty(vm.msg.get())
			hasMessage = !android.text.TextUtils.isEmpty(vmMsgGet);
		}
		// 0x34 means loadMoreStatus, vm or all.
		if ((dirtyFlags & 0x34L) != 0) {
				if (vm != null) {
					// read vm.loadMoreStatus
					vmLoadMoreStatus = vm.loadMoreStatus;
				}
			updateRegistration(2, vmLoadMoreStatus);


			if (vmLoadMoreStatus != null) {
				// read vm.loadMoreStatus.get()
				vmLoadMoreStatusGet = vmLoadMoreStatus.get();
			}
		}
		// 0x38 means chatItems, vm or all.
		if ((dirtyFlags & 0x38L) != 0) {
				if (vm != null) {
					// read vm.chatItems
					vmChatItems = vm.chatItems;
				}
			updateRegistration(3, vmChatItems);


			if (vmChatItems != null) {
				// read vm.chatItems.get()
				vmChatItemsGet = vmChatItems.get();
			}
		}
		// 0x30 means vm or all. attendName is a plain field, not an observable, so only setVm or
		// invalidateAll refresh the title.
		if ((dirtyFlags & 0x30L) != 0) {
				if (vm != null) {
					// read vm.attendName
					attendName = vm.attendName;
				}


				// read ("Message: ") + (vm.attendName)
				title = ("Message: ") + (attendName);
		}
		if ((dirtyFlags & 0x38L) != 0) {

			com.v6.ui.DataBinder.bindChat(this.iRecyclerView, vmChatItemsGet);
		}
		if ((dirtyFlags & 0x34L) != 0) {

			this.iRecyclerView.setLoadMoreState(vmLoadMoreStatusGet);
		}
		if ((dirtyFlags & 0x20L) != 0) {

			// Listeners and the fixed toolbar settings depend on no model value, so they are
			// written only on a full invalidation.
			this.iRecyclerView.setOnLoadMoreListener(mCallback2);
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postContentandroidTextAttrChanged);
			this.send.setOnClickListener(mCallback1);
			this.toolbar.setBackBtnVisible(true);
			this.toolbar.setTitlemode(1);
		}
		if ((dirtyFlags & 0x32L) != 0) {

			// Uses the same 0x32 mask as the reads above, so the text and the enabled state of
			// send always change together.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, vmMsgGet);
            this.send.setEnabled(hasMessage);
		}
		if ((dirtyFlags & 0x30L) != 0) {

			this.toolbar.setTitle(title);
		}
		// Runs the toolbar's pending bindings after this binding has applied its own setters,
		// including setTitle.
		executeBindingsOn(toolbar);
	}
	/**
	 * sourceId is not checked because this is the only load-more callback. Without a vm the event
	 * is dropped.
	 */
	@Override
	public final void _internalCallbackOnLoadMore(int sourceId ) {
		// vm != null
		boolean vmNotNull = false;
		// vm
		com.v6.ui.chatroom.ChatVm vm = mVm;


		vmNotNull = (vm) != (null);
		if (vmNotNull) {


			vm.OnLoadMoreList();
		}
	}
	/**
	 * sourceId is not checked because this is the only click callback. Without a vm the tap does
	 * nothing.
	 */
	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
		// vm != null
		boolean vmNotNull = false;
		// vm
		com.v6.ui.chatroom.ChatVm vm = mVm;


		vmNotNull = (vm) != (null);
		if (vmNotNull) {


			vm.sendMsg();
		}
	}
}
