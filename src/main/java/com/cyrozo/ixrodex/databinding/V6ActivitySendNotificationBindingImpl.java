/*
 * Keeps the send-notification screen's views in step with a SendNotificationVM in both directions.
 * setVm and the observable fields it reads record changes as bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes a snapshot of those bits and reads only the vm fields whose
 * bits are set. It then shows or hides the extra input, option, divider and link rows from the
 * selected link type, and writes text into the views. Three inverse listeners carry typed subject,
 * message and extra input text back into the vm, while three included bindings are invalidated,
 * given the lifecycle owner and executed along with this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.v6.ui.notification.admin.SendNotificationVM;
import com.cyrozo.ixrodex.R;

/**
 * Binds a layout mapped into a 19-slot view array: the superclass keeps the views it receives from
 * that array, and this class keeps the rest as private fields.
 */
public class V6ActivitySendNotificationBindingImpl extends V6ActivitySendNotificationBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the count passed to mapBindings; slot 1, the body layout, contains
        // three includes of the same layout at slots 14, 15 and 16, and all three go to the
        // superclass as child bindings.
        sIncludes = new IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[] {"v6_include_send_notification", "v6_include_send_notification", "v6_include_send_notification"},
                new int[] {14, 15, 16},
                new int[] {R.layout.v6_include_send_notification, R.layout.v6_include_send_notification, R.layout.v6_include_send_notification});
        // These views are found by resource id rather than by binding tag: the title bar lands in
        // slot 17 and the submit view in slot 18, and executeBindings never gives either of them a
        // value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melvetix.R.id.title_bar, 17);
        sViewsWithIds.put(R.id.submit, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout topLayout;
    @NonNull
    private final android.widget.LinearLayout bodyLayout;
    /**
     * Shows the selected link type's name only when its destination type equals "option";
     * otherwise it gets empty text.
     */
    @Nullable
    private final pellara.widget.CTextView optionText;
    /**
     * Receives vm.mAdditional2Description whenever bit 0x100, 0x400 or 0x800 is dirty.
     */
    @Nullable
    private final pellara.widget.CTextView additional2Description;
    /**
     * Shares its visibility with linkContainer: gone when the selected link type's destination
     * type is null or empty, visible otherwise.
     */
    @Nullable
    private final android.view.View dividerBottom;
    /**
     * Two-way: executeBindings writes vm.mSubject into it, and subjectListener copies the user's
     * edits back.
     */
    @Nullable
    private final android.widget.EditText subjectInput;
    /**
     * Two-way: executeBindings writes vm.mMessage into it, and messageListener copies the user's
     * edits back.
     */
    @Nullable
    private final android.widget.EditText messageInput;
    @Nullable
    private final pellara.widget.CTextView additional1Text;
    /**
     * Follows isAdditional1's visibility: gone when vm.mAdditional1Text is null or empty.
     */
    @Nullable
    private final android.view.View dividerAdditional1;
    /**
     * Hidden together with dividerBottom whenever the selected link type has no destination type.
     */
    @NonNull
    private final android.widget.LinearLayout linkContainer;
    // listeners
    private InverseBindingListener additional2InputListener = new InverseBindingListener() {
        // Runs on text changes of isAdditional2Input once a full refresh in executeBindings has
        // attached it as a text watcher; it copies the current text into vm.mAdditional2InputText.
        @Override
        public void onChange() {
            // Inverse of vm.mAdditional2InputText.get()
            //         is vm.mAdditional2InputText.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(isAdditional2Input);
            // vm != null
            boolean vmMAdditional2InputTextJavaLangObjectNull = false;
            // vm.mAdditional2InputText
            androidx.databinding.ObservableField<String> vmMAdditional2InputText = null;
            // vm
            SendNotificationVM vm = mVm;
            // vm.mAdditional2InputText != null
            boolean vmMAdditional2InputTextJavaLangObjectNull1 = false;



            // With no vm, or a vm whose field is null, the typed text is dropped and nothing is
            // stored.
            vmMAdditional2InputTextJavaLangObjectNull = (vm) != (null);
            if (vmMAdditional2InputTextJavaLangObjectNull) {


                vmMAdditional2InputText = vm.mAdditional2InputText;
                vmMAdditional2InputTextJavaLangObjectNull1 = (vmMAdditional2InputText) != (null);
                if (vmMAdditional2InputTextJavaLangObjectNull1) {



                    // If the field notifies its observers, this binding sets bit 0x20 and a later
                    // pass writes the text back, which TextViewBindingAdapter.setText ignores when
                    // the text is unchanged.
                    vmMAdditional2InputText.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener subjectListener = new InverseBindingListener() {
        // Copies subjectInput's text into vm.mSubject after the watcher attached in a full refresh
        // reports a change.
        @Override
        public void onChange() {
            // Inverse of vm.mSubject.get()
            //         is vm.mSubject.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(subjectInput);
            // vm != null
            boolean vmMSubjectJavaLangObjectNull = false;
            // vm.mSubject
            androidx.databinding.ObservableField<String> vmMSubject = null;
            // vm
            SendNotificationVM vm = mVm;
            // vm.mSubject != null
            boolean vmMSubjectJavaLangObjectNull1 = false;



            // As in the other listeners, a missing vm or a null mSubject field silently drops the
            // edit.
            vmMSubjectJavaLangObjectNull = (vm) != (null);
            if (vmMSubjectJavaLangObjectNull) {


                vmMSubject = vm.mSubject;
                vmMSubjectJavaLangObjectNull1 = (vmMSubject) != (null);
                if (vmMSubjectJavaLangObjectNull1) {



                    vmMSubject.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener messageListener = new InverseBindingListener() {
        // Copies messageInput's text into vm.mMessage after the watcher attached in a full refresh
        // reports a change.
        @Override
        public void onChange() {
            // Inverse of vm.mMessage.get()
            //         is vm.mMessage.set((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageInput);
            // vm != null
            boolean vmMMessageJavaLangObjectNull = false;
            // vm.mMessage
            androidx.databinding.ObservableField<String> vmMMessage = null;
            // vm
            SendNotificationVM vm = mVm;
            // vm.mMessage != null
            boolean vmMMessageJavaLangObjectNull1 = false;



            // A missing vm or a null mMessage field silently drops the edit.
            vmMMessageJavaLangObjectNull = (vm) != (null);
            if (vmMMessageJavaLangObjectNull) {


                vmMMessage = vm.mMessage;
                vmMMessageJavaLangObjectNull1 = (vmMMessage) != (null);
                if (vmMMessageJavaLangObjectNull1) {



                    vmMMessage.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Dirty flag fields
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root view and fills the 19-slot array using the include and id tables;
     * the private constructor then takes each view out of its slot.
     */
    public V6ActivitySendNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private V6ActivitySendNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, ids 0 through 9, which updateRegistration uses and
        // onFieldChange dispatches on.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) bindings[16]
            , (pellara.widget.CTextView) bindings[6]
            , (com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) bindings[15]
            , (pellara.widget.CTextView) bindings[18]
            , (com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) bindings[14]
            , (com.melvetix.widget.title.TitleBar) bindings[17]
            );
        // Clearing each view's tag after mapping frees it, since the tags served only to find the
        // views.
        this.isAdditional1.setTag(null);
        this.isAdditional2Input.setTag(null);
        this.isAdditional2Option.setTag(null);
        // setContainedBinding links each included binding to this one as its container.
        setContainedBinding(this.linkNotification);
        this.mAdditional1Description.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        this.optionText = (pellara.widget.CTextView) bindings[10];
        this.optionText.setTag(null);
        this.additional2Description = (pellara.widget.CTextView) bindings[11];
        this.additional2Description.setTag(null);
        this.dividerBottom = (android.view.View) bindings[13];
        this.dividerBottom.setTag(null);
        this.subjectInput = (android.widget.EditText) bindings[2];
        this.subjectInput.setTag(null);
        this.messageInput = (android.widget.EditText) bindings[3];
        this.messageInput.setTag(null);
        this.additional1Text = (pellara.widget.CTextView) bindings[5];
        this.additional1Text.setTag(null);
        this.dividerAdditional1 = (android.view.View) bindings[7];
        this.dividerAdditional1.setTag(null);
        this.linkContainer = (android.widget.LinearLayout) bindings[8];
        this.linkContainer.setTag(null);
        setContainedBinding(this.meetingAttendees);
        setContainedBinding(this.template);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Marks everything dirty so that the first pass sets every view, attaches the text
        // watchers and fills the included rows.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial all-ones value is replaced. 0x800 alone
                // selects every block in executeBindings because every mask tested there contains
                // it, except 0x880000, which the pass reaches through bits it sets itself.
                mDirtyFlags = 0x800L;
        }
        // Children are invalidated too, so a full refresh also redraws the three included layouts.
        template.invalidateAll();
        meetingAttendees.invalidateAll();
        linkNotification.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the same lock used by the setters and by
        // executeBindings, then asks each included binding; any pending child makes the whole
        // binding pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (template.hasPendingBindings()) {
            return true;
        }
        if (meetingAttendees.hasPendingBindings()) {
            return true;
        }
        if (linkNotification.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 71 is the id that setVm also passes to notifyPropertyChanged; any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (71 == variableId) {
            setVm((SendNotificationVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SendNotificationVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Only 0x400 is set, but every mask tied to a vm field contains 0x400, so the next
            // pass re-reads all seven vm fields and moves the listeners to the new vm's fields;
            // the text watchers stay as they are because their block needs 0x800.
            mDirtyFlags |= 0x400L;
        }
        // Lets observers of this binding's vm property learn of the new value before the rebind
        // runs.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included bindings observe with the same lifecycle as this
        // one.
        super.setLifecycleOwner(lifecycleOwner);
        template.setLifecycleOwner(lifecycleOwner);
        meetingAttendees.setLifecycleOwner(lifecycleOwner);
        linkNotification.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which the changed object was registered; each case maps
        // it to one dirty bit: 0 subject 0x1, 1 additional1Description 0x2, 2 linkNotification
        // 0x4, 3 additional1Text 0x8, 4 message 0x10, 5 additional2InputText 0x20, 6
        // meetingAttendees 0x40, 7 template 0x80, 8 additional2Description 0x100, 9
        // selectedLinkType 0x200.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMSubject((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeVmMAdditional1Description((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLinkNotification((com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) object, fieldId);
            case 3 :
                return onChangeVmMAdditional1Text((androidx.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeVmMMessage((androidx.databinding.ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeVmMAdditional2InputText((androidx.databinding.ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeMeetingAttendees((com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) object, fieldId);
            case 7 :
                return onChangeTemplate((com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding) object, fieldId);
            case 8 :
                return onChangeVmMAdditional2Description((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeVmMSelectedLinkType((androidx.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMSubject(androidx.databinding.ObservableField<String> VmMSubject, int fieldId) {
        // Only fieldId 0, the id reported for a whole-value change, marks the bit; any other id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional1Description(androidx.databinding.ObservableField<String> VmMAdditional1Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLinkNotification(com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding LinkNotification, int fieldId) {
        // Bit 0x4 is in no mask tested by executeBindings, so this change only leads to the pass
        // that re-runs the child bindings at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional1Text(androidx.databinding.ObservableField<String> VmMAdditional1Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMMessage(androidx.databinding.ObservableField<String> VmMMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional2InputText(androidx.databinding.ObservableField<String> VmMAdditional2InputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMeetingAttendees(com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding MeetingAttendees, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTemplate(com.cyrozo.ixrodex.databinding.V6IncludeSendNotificationBinding Template, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMAdditional2Description(androidx.databinding.ObservableField<String> VmMAdditional2Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMSelectedLinkType(androidx.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean> VmMSelectedLinkType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock, so changes that arrive during the pass
        // set fresh bits and schedule another pass instead of being lost; the rest of the method
        // works on the local copy and adds branch bits to it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field vm.mSubject
        androidx.databinding.ObservableField<String> vmMSubject = null;
        // field vm.mAdditional1Description
        androidx.databinding.ObservableField<String> vmMAdditional1Description = null;
        // field vm.mAdditional1Text
        androidx.databinding.ObservableField<String> vmMAdditional1Text = null;
        // field vm.mMessage
        androidx.databinding.ObservableField<String> vmMMessage = null;
        // field vm.mAdditional2InputText
        androidx.databinding.ObservableField<String> vmMAdditional2InputText = null;
        // field vm.mAdditional2Description
        androidx.databinding.ObservableField<String> vmMAdditional2Description = null;
        // field vm.mSelectedLinkType
        androidx.databinding.ObservableField<com.v6.data.response.SendNotificationInfo.LinkTypeBean> vmMSelectedLinkType = null;
        // vm
        SendNotificationVM vm = mVm;
        // vm.mSubject.get()
        java.lang.String vmMSubjectGet = null;
        // vm.mAdditional1Description.get()
        java.lang.String vmMAdditional1DescriptionGet = null;
        // vm.mAdditional1Text.get()
        java.lang.String vmMAdditional1TextGet = null;
        // android.text.TextUtils.isEmpty(vmMAdditional1TextGet)
        boolean androidTextTextUtilsIsEmptyVmMAdditional1TextGet = false;
        //  android.text.TextUtils.isEmpty(vmMAdditional1TextGet) ? View.GONE : View.VISIBLE
        int androidTextTextUtilsIsEmptyVmMAdditional1TextGetViewGONEViewVISIBLE = 0;
        // vm.mMessage.get()
        java.lang.String vmMMessageGet = null;
        // vm.mAdditional2InputText.get()
        java.lang.String vmMAdditional2InputTextGet = null;
        // vm.mAdditional2Description.get()
        java.lang.String vmMAdditional2DescriptionGet = null;
        // vm.mSelectedLinkType.get()
        com.v6.data.response.SendNotificationInfo.LinkTypeBean vmMSelectedLinkTypeGet = null;
        // vm.mSelectedLinkType.destinationType
        java.lang.String vmMSelectedLinkTypeDestinationType = null;
        // vm.mSelectedLinkType.destinationType.equals("input")
        boolean vmMSelectedLinkTypeDestinationTypeEqualsInput = false;
        // vm.mSelectedLinkType.destinationType.equals("option")
        boolean vmMSelectedLinkTypeDestinationTypeEqualsOption = false;
        // android.text.TextUtils.isEmpty(vm.mSelectedLinkType.destinationType)
        boolean androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationType = false;
        // vm.mSelectedLinkType.destinationType.equals("input") ? View.VISIBLE : View.GONE
        int vmMSelectedLinkTypeDestinationTypeEqualsInputViewVISIBLEViewGONE = 0;
        // vm.mSelectedLinkType.destinationType.equals("option") ? View.VISIBLE : View.GONE
        int vmMSelectedLinkTypeDestinationTypeEqualsOptionViewVISIBLEViewGONE = 0;
        // android.text.TextUtils.isEmpty(vm.mSelectedLinkType.destinationType) ? View.GONE : View.VISIBLE
        int androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationTypeViewGONEViewVISIBLE = 0;
        // vm.mSelectedLinkType.name
        java.lang.String vmMSelectedLinkTypeName = null;
        // vm.mSelectedLinkType.destinationType.equals("input") ? vm.mSelectedLinkType.name : ""
        java.lang.String vmMSelectedLinkTypeDestinationTypeEqualsInputVmMSelectedLinkTypeNameEmpty = null;
        // vm.mSelectedLinkType.destinationType.equals("option") ? vm.mSelectedLinkType.name : ""
        java.lang.String vmMSelectedLinkTypeDestinationTypeEqualsOptionVmMSelectedLinkTypeNameEmpty = null;


        // 0xf3b is the union of the seven vm-field bits with 0x400 (new vm) and 0x800 (full
        // refresh); the included bindings' bits 0x4, 0x40 and 0x80 are left out, so their changes
        // skip this whole read phase.
        if ((dirtyFlags & 0xf3bL) != 0) {


                // Re-reads the subject when it changed (0x1), the vm was replaced (0x400) or
                // everything was invalidated (0x800).
                if ((dirtyFlags & 0xc01L) != 0) {

                        if (vm != null) {
                            // read vm.mSubject
                            vmMSubject = vm.mSubject;
                        }
                        // This runs even when vm is null: registering null drops the listener on
                        // the previous field, and a non-null field is observed in slot 0 so its
                        // changes come back through onChangeVmMSubject.
                        updateRegistration(0, vmMSubject);

                    // With no vm or no field, vmMSubjectGet stays null and is passed to setText as
                    // it is.
                    if (vmMSubject != null) {
                            // read vm.mSubject.get()
                            vmMSubjectGet = vmMSubject.get();
                    }
                }
                if ((dirtyFlags & 0xc02L) != 0) {

                        if (vm != null) {
                            // read vm.mAdditional1Description
                            vmMAdditional1Description = vm.mAdditional1Description;
                        }
                        // Slot 1 ties this field's later changes to bit 0x2.
                        updateRegistration(1, vmMAdditional1Description);

                    if (vmMAdditional1Description != null) {
                            // read vm.mAdditional1Description.get()
                            vmMAdditional1DescriptionGet = vmMAdditional1Description.get();
                    }
                }
                if ((dirtyFlags & 0xc08L) != 0) {

                        if (vm != null) {
                            // read vm.mAdditional1Text
                            vmMAdditional1Text = vm.mAdditional1Text;
                        }
                        // Slot 3 ties this field's later changes to bit 0x8.
                        updateRegistration(3, vmMAdditional1Text);

                    if (vmMAdditional1Text != null) {
                            // read vm.mAdditional1Text.get()
                            vmMAdditional1TextGet = vmMAdditional1Text.get();
                    }


                        // read android.text.TextUtils.isEmpty(vmMAdditional1TextGet)
                        androidTextTextUtilsIsEmptyVmMAdditional1TextGet = android.text.TextUtils.isEmpty(vmMAdditional1TextGet);
                    // Branch bits like these exist only in the local copy and are never written
                    // back to mDirtyFlags. Example: a null or "" mAdditional1Text gives View.GONE
                    // for isAdditional1 and dividerAdditional1, while "x" gives View.VISIBLE.
                    if((dirtyFlags & 0xc08L) != 0) {
                        if(androidTextTextUtilsIsEmptyVmMAdditional1TextGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read androidTextTextUtilsIsEmptyVmMAdditional1TextGet ? View.GONE : View.VISIBLE
                        androidTextTextUtilsIsEmptyVmMAdditional1TextGetViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyVmMAdditional1TextGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0xc10L) != 0) {

                        if (vm != null) {
                            // read vm.mMessage
                            vmMMessage = vm.mMessage;
                        }
                        // Slot 4 ties this field's later changes to bit 0x10.
                        updateRegistration(4, vmMMessage);

                    if (vmMMessage != null) {
                            // read vm.mMessage.get()
                            vmMMessageGet = vmMMessage.get();
                    }
                }
                if ((dirtyFlags & 0xc20L) != 0) {

                        if (vm != null) {
                            // read vm.mAdditional2InputText
                            vmMAdditional2InputText = vm.mAdditional2InputText;
                        }
                        // Slot 5 ties this field's later changes to bit 0x20, the same field the
                        // additional2 inverse listener writes to.
                        updateRegistration(5, vmMAdditional2InputText);

                    if (vmMAdditional2InputText != null) {
                            // read vm.mAdditional2InputText.get()
                            vmMAdditional2InputTextGet = vmMAdditional2InputText.get();
                    }
                }
                // 0xd00 covers additional2Description's own bit 0x100 together with the new-vm and
                // full-refresh bits.
                if ((dirtyFlags & 0xd00L) != 0) {

                        if (vm != null) {
                            // read vm.mAdditional2Description
                            vmMAdditional2Description = vm.mAdditional2Description;
                        }
                        updateRegistration(8, vmMAdditional2Description);

                    if (vmMAdditional2Description != null) {
                            // read vm.mAdditional2Description.get()
                            vmMAdditional2DescriptionGet = vmMAdditional2Description.get();
                    }
                }
                // Each missing step (no vm, no field, no selected bean, no destination type)
                // leaves the later values at their defaults: both equals tests false and the empty
                // test true.
                if ((dirtyFlags & 0xe00L) != 0) {

                        if (vm != null) {
                            // read vm.mSelectedLinkType
                            vmMSelectedLinkType = vm.mSelectedLinkType;
                        }
                        updateRegistration(9, vmMSelectedLinkType);

                    if (vmMSelectedLinkType != null) {
                            // read vm.mSelectedLinkType.get()
                            vmMSelectedLinkTypeGet = vmMSelectedLinkType.get();
                    }
                    if (vmMSelectedLinkTypeGet != null) {
                            // read vm.mSelectedLinkType.destinationType
                            vmMSelectedLinkTypeDestinationType = vmMSelectedLinkTypeGet.getDestinationType();
                    }
                    // equals is called on the destination type, so "input" and "option" must match
                    // exactly, including case; a null type skips both tests.
                    if (vmMSelectedLinkTypeDestinationType != null) {
                            // read vm.mSelectedLinkType.destinationType.equals("input")
                            vmMSelectedLinkTypeDestinationTypeEqualsInput = vmMSelectedLinkTypeDestinationType.equals("input");
                            // read vm.mSelectedLinkType.destinationType.equals("option")
                            vmMSelectedLinkTypeDestinationTypeEqualsOption = vmMSelectedLinkTypeDestinationType.equals("option");
                    }
                    if((dirtyFlags & 0xe00L) != 0) {
                        // A match on "input" sets 0x200000 and 0x800000, and a miss sets 0x100000
                        // and 0x400000; 0x800000 is one of the two bits that later allow reading
                        // the bean's name.
                        if(vmMSelectedLinkTypeDestinationTypeEqualsInput) {
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0xe00L) != 0) {
                        // A match on "option" sets 0x2000 and 0x80000; 0x80000 is the other bit
                        // that lets the name be read.
                        if(vmMSelectedLinkTypeDestinationTypeEqualsOption) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }

                        // read android.text.TextUtils.isEmpty(vm.mSelectedLinkType.destinationType)
                        androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationType = android.text.TextUtils.isEmpty(vmMSelectedLinkTypeDestinationType);
                    if((dirtyFlags & 0xe00L) != 0) {
                        // Example: a destination type of "link" is not empty, so dividerBottom and
                        // linkContainer become visible while the input and option rows both stay
                        // gone; a null or "" type hides all four.
                        if(androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationType) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }


                        // read android.text.TextUtils.isEmpty(vm.mSelectedLinkType.destinationType) ? View.GONE : View.VISIBLE
                        androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationTypeViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationType) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                        // read vm.mSelectedLinkType.destinationType.equals("input") ? View.VISIBLE : View.GONE
                        vmMSelectedLinkTypeDestinationTypeEqualsInputViewVISIBLEViewGONE = ((vmMSelectedLinkTypeDestinationTypeEqualsInput) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // read vm.mSelectedLinkType.destinationType.equals("option") ? View.VISIBLE : View.GONE
                        vmMSelectedLinkTypeDestinationTypeEqualsOptionViewVISIBLEViewGONE = ((vmMSelectedLinkTypeDestinationTypeEqualsOption) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // the name is only needed when the destination type is "input" or "option"
        if ((dirtyFlags & 0x880000L) != 0) {

                // 0x880000 is the union of the input-match and option-match bits, so for any other
                // destination type the name stays null, and both choices below then pick ""
                // instead.
                if (vmMSelectedLinkTypeGet != null) {
                    // read vm.mSelectedLinkType.name
                    vmMSelectedLinkTypeName = vmMSelectedLinkTypeGet.getName();
                }
        }
        // Example: type "input" with name "Order" gives the hint "Order" and option text "", while
        // type "option" gives the option text "Order" and an empty hint.
        if ((dirtyFlags & 0xe00L) != 0) {

                // read vm.mSelectedLinkType.destinationType.equals("option") ? vm.mSelectedLinkType.name : ""
                vmMSelectedLinkTypeDestinationTypeEqualsOptionVmMSelectedLinkTypeNameEmpty = ((vmMSelectedLinkTypeDestinationTypeEqualsOption) ? (vmMSelectedLinkTypeName) : (""));
                // read vm.mSelectedLinkType.destinationType.equals("input") ? vm.mSelectedLinkType.name : ""
                vmMSelectedLinkTypeDestinationTypeEqualsInputVmMSelectedLinkTypeNameEmpty = ((vmMSelectedLinkTypeDestinationTypeEqualsInput) ? (vmMSelectedLinkTypeName) : (""));
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            // isAdditional1 and dividerAdditional1 share one visibility, and the text is still set
            // while they are hidden.
            this.isAdditional1.setVisibility(androidTextTextUtilsIsEmptyVmMAdditional1TextGetViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additional1Text, vmMAdditional1TextGet);
            this.dividerAdditional1.setVisibility(androidTextTextUtilsIsEmptyVmMAdditional1TextGetViewGONEViewVISIBLE);
        }
        // All six link-type views update from values computed under the same 0xe00 condition, so
        // they always reflect a single selection.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.isAdditional2Input.setHint(vmMSelectedLinkTypeDestinationTypeEqualsInputVmMSelectedLinkTypeNameEmpty);
            this.isAdditional2Input.setVisibility(vmMSelectedLinkTypeDestinationTypeEqualsInputViewVISIBLEViewGONE);
            this.isAdditional2Option.setVisibility(vmMSelectedLinkTypeDestinationTypeEqualsOptionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionText, vmMSelectedLinkTypeDestinationTypeEqualsOptionVmMSelectedLinkTypeNameEmpty);
            this.dividerBottom.setVisibility(androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationTypeViewGONEViewVISIBLE);
            this.linkContainer.setVisibility(androidTextTextUtilsIsEmptyVmMSelectedLinkTypeDestinationTypeViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            // When the value is unchanged, setText does nothing, which keeps the inverse listener
            // from echoing the text back again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.isAdditional2Input, vmMAdditional2InputTextGet);
        }
        // Only a full refresh (0x800) attaches the three inverse listeners and sets the fixed
        // titles, descriptions and arrows of the included rows; setVm alone does not repeat this.
        if ((dirtyFlags & 0x800L) != 0) {

            // The three null callbacks leave the inverse listener as the only one notified of
            // edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.isAdditional2Input, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, additional2InputListener);
            // These fixed values go to the included bindings, which apply them when their own
            // bindings run at the end of this method.
            this.linkNotification.setDescription("Link Notification To");
            this.linkNotification.setHasArrow(true);
            this.linkNotification.setTitle("LINK NOTIFICATION TO");
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.subjectInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, subjectListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageListener);
            this.meetingAttendees.setDescription("Meeting Attendees");
            this.meetingAttendees.setHasArrow(true);
            this.meetingAttendees.setTitle("MEETING ATTENDEES");
            this.template.setDescription("Template");
            this.template.setHasArrow(true);
            this.template.setTitle("TEMPLATE");
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            // Receives vm.mAdditional1Description whenever 0x2, 0x400 or 0x800 is dirty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mAdditional1Description, vmMAdditional1DescriptionGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.additional2Description, vmMAdditional2DescriptionGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectInput, vmMSubjectGet);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageInput, vmMMessageGet);
        }
        // The child bindings run last, so the values set on them earlier in this pass are applied
        // within the same pass.
        executeBindingsOn(template);
        executeBindingsOn(meetingAttendees);
        executeBindingsOn(linkNotification);
    }
}
