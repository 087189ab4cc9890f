/*
 * Binds a post-writing screen to a PostToCommunityVM. It pushes vm.mContent into the postContent
 * EditText, writes typed text back into that same field, and points the send button at vm.post.
 * setVm, invalidateAll and the observable callback only record changes as bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose inputs changed. The observer on vm.mContent is re-attached in executeBindings through
 * registration slot 0, so a new vm or a replaced field is followed from then on.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvetix.R;

public class V6ActivityPostToCommunityBindingImpl extends V6ActivityPostToCommunityBinding {

    /**
     * No included layouts, so mapBindings only needs the ID table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view IDs to slots in the bindings array. Slots 3 to 8 are found by ID, while slots
        // 0, 1 and 2 (root, postContent, send) do not appear here and are located through their
        // binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.header, 4);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.header_desc, 5);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.photo_layout, 6);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.photo, 7);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.post_block, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRootLayout;
    // variables
    private OnClickListenerImpl mVmPostAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener postContentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change once executeBindings installs the watcher. It copies the text
        // into vm.mContent and does nothing when vm or its field is null, so text typed before
        // setVm is not stored.
        @Override
        public void onChange() {
            // Inverse of vm.mContent
            //         is vmMContent.set((java.lang.String) text)
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(postContent);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.v6.ui.home.tab0.PostToCommunityVM vm = mVm;
            // vm.mContent
            androidx.databinding.ObservableField<java.lang.String> vmMContent = null;
            // vm.mContent != null
            boolean vmMContentJavaLangObjectNull = false;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMContent = vm.mContent;

                vmMContentJavaLangObjectNull = (vmMContent) != (null);
                if (vmMContentJavaLangObjectNull) {




                    vmMContent.set(((java.lang.String) (text)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, but the constructor replaces it with 0x4 through invalidateAll.
     * Bits: 0x1 means vm.mContent changed, 0x2 means vm was replaced, 0x4 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public V6ActivityPostToCommunityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root, postContent, send and the six views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V6ActivityPostToCommunityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves registration slot 0, which holds vm.mContent.
        super(bindingComponent, root, 1
            , (pellara.widget.CTextView) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[2]
            , (com.melvetix.widget.title.TitleBar) bindings[3]
            );
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the root, postContent and send.
        this.mRootLayout.setTag(null);
        this.postContent.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which is also the one that installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 71 is accepted; any other id leaves state untouched and returns false.
        if (71 == variableId) {
            setVm((com.v6.ui.home.tab0.PostToCommunityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.v6.ui.home.tab0.PostToCommunityVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Flag 0x2 re-reads mContent and retargets the click listener, but skips the text
            // watcher, which stays attached from the full pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMContent(androidx.databinding.ObservableField<java.lang.String> VmMContent, int fieldId) {
        // Field id 0 means the whole ObservableField value changed; other ids return false and
        // mark nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMContentGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMContent = null;
        OnClickListenerImpl vmPostAndroidViewViewOnClickListener = null;
        com.v6.ui.home.tab0.PostToCommunityVM vm = mVm;

        // Example: a mContent change leaves only 0x1, which still matches 0x7, so the text is
        // re-read while the 0x6 listener branch is skipped.
        if ((dirtyFlags & 0x7L) != 0) {


                if (vm != null) {
                    // read vm.mContent
                    vmMContent = vm.mContent;
                }
                // Runs even when vm or mContent is null, which detaches the old observer so a
                // discarded field no longer triggers rebinds.
                updateRegistration(0, vmMContent);


                if (vmMContent != null) {
                    // read vm.mContent.get()
                    vmMContentGet = vmMContent.get();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // One listener instance is cached and retargeted at the current vm; setValue
                // returns null for a null vm, which leaves send with no listener.
                if (vm != null) {
                    // read vm::post
                    vmPostAndroidViewViewOnClickListener = (((mVmPostAndroidViewViewOnClickListener == null) ? (mVmPostAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmPostAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when vm or mContent is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, vmMContentGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Only on full passes, so one watcher instance feeds edits back through
            // postContentandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postContentandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.send.setOnClickListener(vmPostAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Click target, replaced by setValue on each pass that includes bit 0x2 or 0x4.
         */
        private com.v6.ui.home.tab0.PostToCommunityVM value;
        public OnClickListenerImpl setValue(com.v6.ui.home.tab0.PostToCommunityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to post on the most recently set vm.
            this.value.post(view); 
        }
    }
}
