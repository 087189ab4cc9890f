/*
 * Connects the comment page to a CommentsVM. The model's post text, feed detail and refresh flag
 * are pushed into the EditText, the comments recycler view and its refreshing state, while edits,
 * pull-to-refresh and button taps flow back to the model. Setting the model, or a change in any of
 * its three observables, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose mask intersects them. The click,
 * refresh and inverse-text listeners read mVm when they fire, so a model swapped in later is still
 * reached without reattaching them.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class StreamCommentPageBindingImpl extends StreamCommentPageBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener, com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the plain view is found by id, at slot 4 of the bindings array; the constructor's
        // casts show that slots 0 to 3 hold the root LinearLayout, recycler view, EditText and
        // button.
        sViewsWithIds.put(R.id.view, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView2;
    @NonNull
    private final com.v6.widget.cxButton.RoundRectBtn mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback22;

    public StreamCommentPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StreamCommentPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 reserves one observable slot each for post content, feed detail and the
        // refresh flag, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.commentRecycleView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.v6.widget.cxButton.RoundRectBtn) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 2);
        mCallback22 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        // Marks everything dirty and schedules the first bind, which is also what attaches the
        // listeners created just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flag. Bit 0x10 is part of every mask in
                // executeBindings, so it alone forces every view to rebind, and it is the only bit
                // that (re)attaches the listeners.
                mDirtyFlags = 0x10L;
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
        // Only variable id 71 is handled; any other id leaves the binding untouched and returns
        // false.
        if (71 == variableId) {
            setVm((com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 is in masks 0x19, 0x1a and 0x1c, so a new model rereads all three
            // observables and moves their registrations. It does not reattach the click, refresh
            // or text listeners, which need no reattaching because they read mVm at call time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration in executeBindings; an
        // unknown slot returns false, meaning nothing needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMPostContentObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmMFeedDetailObs((androidx.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity>) object, fieldId);
            case 2 :
                return onChangeVmIsRefresh((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMPostContentObs(androidx.databinding.ObservableField<java.lang.String> VmMPostContentObs, int fieldId) {
        // fieldId 0 signals that the whole ObservableField changed; marking bit 0x1 and returning
        // true makes the base class request a rebind of the post text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMFeedDetailObs(androidx.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> VmMFeedDetailObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsRefresh(androidx.databinding.ObservableField<java.lang.Boolean> VmIsRefresh, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views are being set marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmIsRefreshGet = null;
        boolean vmIsRefreshGetAndroidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet = false;
        java.lang.String vmMPostContentObsGet = null;
        com.cyrozo.ixrodex.ui.main.FeedDetailEntity vmMFeedDetailObsGet = null;
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;
        androidx.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> vmMFeedDetailObs = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsRefresh = null;
        androidx.databinding.ObservableField<java.lang.String> vmMPostContentObs = null;
        java.util.ArrayList<com.cyrozo.ixrodex.ui.main.stream.comment.CommentsEntity> vmMFeedDetailObsGetCommentsGet = null;

        // Example: only isRefresh changed, so dirtyFlags is 0x4. Then 0x4 & 0x19 and 0x4 & 0x1a
        // are 0, while 0x4 & 0x1c is 0x4, so only the refresh flag is read and only setRefreshing
        // runs below.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (vm != null) {
                        // read vm.mPostContentObs
                        vmMPostContentObs = vm.getMPostContentObs();
                    }
                    // Registration runs even when the observable is null, which clears the
                    // listener on slot 0 once the model or its field is gone.
                    updateRegistration(0, vmMPostContentObs);


                    if (vmMPostContentObs != null) {
                        // read vm.mPostContentObs.get()
                        vmMPostContentObsGet = vmMPostContentObs.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (vm != null) {
                        // read vm.mFeedDetailObs
                        vmMFeedDetailObs = vm.getMFeedDetailObs();
                    }
                    updateRegistration(1, vmMFeedDetailObs);


                    if (vmMFeedDetailObs != null) {
                        // read vm.mFeedDetailObs.get()
                        vmMFeedDetailObsGet = vmMFeedDetailObs.get();
                    }


                    // A missing model, observable or entity leaves the list null, and that null is
                    // still passed to notifyCommentsAdapter below.
                    if (vmMFeedDetailObsGet != null) {
                        // read vm.mFeedDetailObs.get().getComments()
                        vmMFeedDetailObsGetCommentsGet = vmMFeedDetailObsGet.getComments();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (vm != null) {
                        // read vm.isRefresh
                        vmIsRefresh = vm.isRefresh();
                    }
                    updateRegistration(2, vmIsRefresh);


                    if (vmIsRefresh != null) {
                        // read vm.isRefresh.get()
                        vmIsRefreshGet = vmIsRefresh.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isRefresh.get())
                    vmIsRefreshGetAndroidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsRefreshGet);
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.commentRecycleView.setRefreshing(vmIsRefreshGetAndroidDatabindingViewDataBindingSafeUnboxVmIsRefreshGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.cyrozo.ixrodex.ui.main.stream.comment.CommentsPageKt.notifyCommentsAdapter(this.commentRecycleView, vmMFeedDetailObsGetCommentsGet);
        }
        // Only 0x10, set by invalidateAll, reaches this block; setVm and observable changes never
        // rerun it.
        if ((dirtyFlags & 0x10L) != 0) {

            this.commentRecycleView.setOnRefreshListener(this.mCallback22);
            // The only watcher hooked in is the after-change inverse listener, which copies user
            // edits back into the model; the three null arguments add nothing else.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            this.mboundView3.setOnClickListener(mCallback23);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for a new model, a changed post text or a full invalidate; the text is null
            // when the model or its observable is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMPostContentObsGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // vm
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        // A tap before any model is set does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.postComment();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // vm
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;

        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {
            vm.refreshComments();
        }
    }
    /**
     * Writing the EditText text into mPostContentObs fires slot 0 in onFieldChange. That sets bit
     * 0x1, and the rebind calls setText with the same string, which closes the two-way loop.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.mPostContentObs
            //         is vm.mPostContentObs.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // vm
            com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mPostContentObs
            androidx.databinding.ObservableField<java.lang.String> vmMPostContentObs = null;

            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {




                vmMPostContentObs = vm.getMPostContentObs();

                if (vmMPostContentObs != null) {
                    vmMPostContentObs.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
