/*
 * Keeps a concierge screen in step with a ConciergeVM. The option picker's text and color follow
 * vm.mSelectedOption, the message box shows vm.mMessage, and edits in the message box are written
 * back to vm.mMessage. setVm, invalidateAll and the two observed fields each set a bit in
 * mDirtyFlags and ask for a rebind: 0x1 means the option changed, 0x2 the message changed, 0x4 the
 * vm was replaced, and 0x8 a full refresh. executeBindings later takes and clears those bits under
 * the lock and refreshes only the views whose mask they hit.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melvetix.R;
import com.v6.ui.concierge.ConciergeVM;

public class ActivityConciergeBindingImpl extends ActivityConciergeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expressions are located by ID, and each number is that view's slot
        // in the bindings array. Slots 0 to 2 hold the root and the two views that carry bindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.content, 4);
        sViewsWithIds.put(com.ixrodex.hpecampus.R.id.description, 5);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.information_layout, 6);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.send, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.EditText messageInput;
    // Inverse Binding Event Handlers
    private InverseBindingListener messageInputChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back to vm.mMessage
            String messageText = TextViewBindingAdapter.getTextString(messageInput);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mMessage
            androidx.databinding.ObservableField<java.lang.String> vmMMessage = null;
            // vm.mMessage != null
            boolean vmMMessageJavaLangObjectNull = false;
            // vm
            ConciergeVM vm = mVm;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmMMessage = vm.getMMessage();

                vmMMessageJavaLangObjectNull = (vmMMessage) != (null);
                if (vmMMessageJavaLangObjectNull) {




                    vmMMessage.set(((java.lang.String) (messageText)));
                }
            }
        }
    };

    /**
     * Starts with every bit set, though the constructor's invalidateAll at once replaces it with
     * 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityConciergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of view slots collected from the layout, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConciergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 tells the base class how many observable slots to track. Slot 0 is
        // vm.mSelectedOption and slot 1 is vm.mMessage, as registered in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[4]
            , (pellara.widget.CTextView) bindings[5]
            , (com.v6.widget.PercentLinearLayout) bindings[6]
            , (pellara.widget.CTextView) bindings[1]
            , (com.v6.widget.cxButton.RoundRectBtn) bindings[7]
            , (com.melvetix.widget.title.TitleBar) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageInput = (android.widget.EditText) bindings[2];
        this.messageInput.setTag(null);
        this.selectBox.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, which also attaches the message box's text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; any pending bits dropped here are covered because 0x8
                // falls inside every mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit not yet handled by executeBindings, including ones set by field changes,
            // means the views are stale.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id of the "vm" variable
        if (71 == variableId) {
            setVm((com.v6.ui.concierge.ConciergeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.v6.ui.concierge.ConciergeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that property 71 changed; requestRebind only
        // schedules the view update, it does not run it here.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true asks the base class
        // for a rebind; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSelectedOption((androidx.databinding.ObservableField<com.v6.data.response.ConciergeOptionsRes>) object, fieldId);
            case 1 :
                return onChangeVmMMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSelectedOption(androidx.databinding.ObservableField<com.v6.data.response.ConciergeOptionsRes> VmMSelectedOption, int fieldId) {
        // fieldId 0 is what ObservableField.set reports for a whole-value change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMMessage(androidx.databinding.ObservableField<java.lang.String> VmMMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so changes arriving during the view update set
            // fresh bits and get their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmSelectedOptionGetValue = null;
        com.v6.data.response.ConciergeOptionsRes vmSelectedOptionGet = null;
        boolean vmSelectedOptionGetJavaLangObjectNull = false;
        java.lang.String vmMessageGet = null;
        java.lang.String vmSelectedOptionGetJavaLangObjectNullSelectBoxAndroidStringPlease = null;
        com.v6.ui.concierge.ConciergeVM vm = mVm;
        int vmSelectedOptionGetJavaLangObjectNullSelectBoxAndroidColorFontThemeSelectBoxAndroidColorFontNormal = 0;
        androidx.databinding.ObservableField<com.v6.data.response.ConciergeOptionsRes> vmSelectedOption = null;
        androidx.databinding.ObservableField<java.lang.String> vmMessage = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers an option change, a replaced vm or a full refresh, so a message-only
            // change (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.mSelectedOption
                        vmSelectedOption = vm.getMSelectedOption();
                    }
                    // Registering the current field, or null when there is none, moves the slot-0
                    // listener off any field from a previous vm.
                    updateRegistration(0, vmSelectedOption);


                    if (vmSelectedOption != null) {
                        // read vm.mSelectedOption.get()
                        vmSelectedOptionGet = vmSelectedOption.get();
                    }


                    // read vm.mSelectedOption.get() == null
                    vmSelectedOptionGetJavaLangObjectNull = (vmSelectedOptionGet) == (null);
                if ((dirtyFlags & 0xdL) != 0) {
                    if (vmSelectedOptionGetJavaLangObjectNull) {
                            // These local bits record which branch of the option's null check
                            // applies. Only 0x10 (option present) is read below, to decide whether
                            // getValue is called.
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.mSelectedOption.get() == null ? font_theme : font_normal
                    vmSelectedOptionGetJavaLangObjectNullSelectBoxAndroidColorFontThemeSelectBoxAndroidColorFontNormal = ((vmSelectedOptionGetJavaLangObjectNull) ? (getColorFromResource(selectBox, com.cyrozo.ixrodex.R.color.font_theme)) : (getColorFromResource(selectBox, com.cyrozo.ixrodex.R.color.font_normal)));
            }
            // 0xe covers a message change, a replaced vm or a full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.mMessage
                        vmMessage = vm.getMMessage();
                    }
                    // Same re-registration as slot 0, so only the current vm's mMessage triggers
                    // onChangeVmMMessage.
                    updateRegistration(1, vmMessage);


                    if (vmMessage != null) {
                        // read vm.mMessage.get()
                        vmMessageGet = vmMessage.get();
                    }
            }
        }
        // Example: picking an option sets 0x1. Since 0x1 & 0xd is non-zero, the option is reread,
        // a non-null value adds 0x10 and its getValue becomes the picker text. Since 0x1 & 0xe is
        // zero, the message box is left untouched.
        if ((dirtyFlags & 0x10L) != 0) {

                // read vm.mSelectedOption.get().getValue()
                vmSelectedOptionGetValue = ((vmSelectedOptionGet != null) ? (vmSelectedOptionGet.getValue()) : (null));
        }
        // With no option chosen the picker shows the placeholder in the font_theme color;
        // otherwise it shows the option's value in font_normal.
        if ((dirtyFlags & 0xdL) != 0) {

                // read vm.mSelectedOption.get() == null ? "Please Select" : vm.mSelectedOption.get().getValue()
                vmSelectedOptionGetJavaLangObjectNullSelectBoxAndroidStringPlease = ((vmSelectedOptionGetJavaLangObjectNull) ? ("Please Select") : (vmSelectedOptionGetValue));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, vmMessageGet);
        }
        // The watcher is attached only on a full refresh, so setVm and field changes leave the
        // existing listener in place.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageInputChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectBox, vmSelectedOptionGetJavaLangObjectNullSelectBoxAndroidStringPlease);
            this.selectBox.setTextColor(vmSelectedOptionGetJavaLangObjectNullSelectBoxAndroidColorFontThemeSelectBoxAndroidColorFontNormal);
        }
    }
}
