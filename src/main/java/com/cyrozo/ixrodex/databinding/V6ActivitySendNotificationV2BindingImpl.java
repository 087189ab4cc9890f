/*
 * Keeps the send-notification form in step with a SendNotificationVM in both directions. Each
 * executeBindings pass first registers the view model's observable fields, then rewrites every
 * form view from their current values. In the other direction, text watchers installed at the end
 * of the pass push typed text back into the view model. mTypedLink is shared state: the pass
 * decides it from the input hint, and linkListener reads it between passes to choose whether link
 * edits are stored.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrozo.ixrodex.BR;
import com.cyrozo.ixrodex.R;
import com.v6.data.response.NotificationTemplate;
import com.v6.data.response.SendNotificationInfo;
import com.v6.ui.notification.admin.SendNotificationVM;

/**
 * Binds the send-notification form to a SendNotificationVM: the chosen template, recipients and
 * link, the texts that depend on them, and subject, message and typed link both ways. Each
 * observable field of the view model has its own local field id (0 to 9); any change rebinds the
 * whole form, which is small.
 */
public class V6ActivitySendNotificationV2BindingImpl extends V6ActivitySendNotificationV2Binding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each slot number must match the cast in the private constructor; the title bar's id
        // comes from another package's R class, not this module's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.additional1, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.divider2, 4);
        sViewsWithIds.put(R.id.divider3, 5);
        sViewsWithIds.put(R.id.divider4, 6);
        sViewsWithIds.put(R.id.divider5, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.is_bulletin, 9);
        sViewsWithIds.put(R.id.link_target, 10);
        sViewsWithIds.put(R.id.m_additional2_option, 11);
        sViewsWithIds.put(R.id.message, 12);
        sViewsWithIds.put(R.id.recipients, 13);
        sViewsWithIds.put(R.id.subject, 14);
        sViewsWithIds.put(R.id.submit, 15);
        sViewsWithIds.put(R.id.template, 16);
        sViewsWithIds.put(R.id.title, 17);
        sViewsWithIds.put(com.melvetix.R.id.title_bar, 18);
    }

    /**
     * All bits are set at first so the first pass runs; every later write sets only 0x1 or clears
     * the flags, so the value is 0, 0x1 or all ones.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /** Whether the link field is a typed link (an "input" destination) rather than a picked one. */
    private boolean mTypedLink;

    /**
     * The listeners read mVm when they are called, not when they are installed, so after
     * setVm(null) they stop writing.
     */
    private final InverseBindingListener subjectListener = () -> {
        SendNotificationVM vm = mVm;
        if (vm != null) vm.mSubject.set(TextViewBindingAdapter.getTextString(subject));
    };
    private final InverseBindingListener messageListener = () -> {
        SendNotificationVM vm = mVm;
        if (vm != null) vm.mMessage.set(TextViewBindingAdapter.getTextString(message));
    };
    /**
     * While the field shows a picked destination, mTypedLink is false and changes to its text are
     * not written back.
     */
    private final InverseBindingListener linkListener = () -> {
        SendNotificationVM vm = mVm;
        if (vm != null && mTypedLink) vm.mAdditional2InputText.set(TextViewBindingAdapter.getTextString(mAdditional2Option));
    };

    public V6ActivitySendNotificationV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots: the root at 0 and the eighteen id-found views at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private V6ActivitySendNotificationV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 10 matches the ten updateRegistration ids, 0 to 9, used in
        // executeBindings.
        super(bindingComponent, root, 10
                , (com.ixrodex.widget.CButton) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (View) bindings[3]
                , (View) bindings[4]
                , (View) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (com.v6.widget.PercentLinearLayout) bindings[8]
                , (android.widget.CheckBox) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.EditText) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.EditText) bindings[14]
                , (com.ixrodex.widget.CButton) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (com.melvetix.widget.title.TitleBar) bindings[18]
        );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial all-ones, means a pass is pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type for isShowHeaderIcon fails the Boolean cast here with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((SendNotificationVM) variable);
        } else if (BR.isShowHeaderIcon == variableId) {
            setIsShowHeaderIcon((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setVm(@Nullable SendNotificationVM vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // A rebind is requested directly as well as through the dirty bit, so the new view model
        // is applied on the next pass even when nothing else changes.
        super.requestRebind();
    }

    @Override
    public void setIsShowHeaderIcon(@Nullable Boolean isShowHeaderIcon) {
        this.mIsShowHeaderIcon = isShowHeaderIcon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isShowHeaderIcon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id and the changed property are ignored: any change in any of the ten
        // fields sets the same bit, and the whole form is rewritten. Returning true tells the base
        // class to schedule a rebind.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    private static String text(ObservableField<String> field) {
        // A null field yields null text, which setText then treats like an empty string.
        return field == null ? null : field.get();
    }

    /** Sets the text only when it differs, so typing is not disturbed by its own echo. */
    private static void setText(android.widget.TextView view, String text) {
        CharSequence old = view.getText();
        // Null is compared as "", so an empty view given null is left alone; with "ab" in both the
        // view and the model the call is skipped and the cursor stays where it is.
        if (!TextUtils.equals(old, text == null ? "" : text)) view.setText(text);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A pass with nothing dirty writes no view.
        if (dirtyFlags == 0) return;
        SendNotificationVM vm = mVm;
        // Header visibility is set before the view-model check, so it applies even without a view
        // model; a null Boolean unboxes to false and hides the header.
        header.setVisibility(safeUnbox(mIsShowHeaderIcon) ? View.VISIBLE : View.GONE);
        // With no view model, the rest of the form keeps whatever it last showed.
        if (vm == null) return;
        // Ties each observable field to a local id; calling again with the same field keeps the
        // listener, and a different field after setVm moves it to the new one.
        updateRegistration(0, vm.mTemplateSelected);
        updateRegistration(1, vm.mSelectedParticipant);
        updateRegistration(2, vm.mAdditional1Text);
        updateRegistration(3, vm.mAdditional1Description);
        updateRegistration(4, vm.mSubject);
        updateRegistration(5, vm.mMessage);
        updateRegistration(6, vm.mSelectedLinkType);
        updateRegistration(7, vm.mAdditional2Description);
        updateRegistration(8, vm.additional2InputHint);
        updateRegistration(9, vm.isShowTemplate);

        NotificationTemplate.DataBean tpl = vm.mTemplateSelected.get();
        setText(template, tpl == null ? null : tpl.getName());
        // A null isShowTemplate value unboxes to false and hides the template row.
        template.setVisibility(safeUnbox(vm.isShowTemplate.get()) ? View.VISIBLE : View.GONE);

        SendNotificationInfo.ParticipantTypeBean participant = vm.mSelectedParticipant.get();
        setText(recipients, participant == null ? null : participant.getName());
        String additional1Text = text(vm.mAdditional1Text);
        setText(additional1, additional1Text);
        // Empty or null text hides the row, so an empty value leaves no blank line in the form.
        additional1.setVisibility(TextUtils.isEmpty(additional1Text) ? View.GONE : View.VISIBLE);
        String additional1Description = text(vm.mAdditional1Description);
        setText(description, additional1Description);
        description.setVisibility(TextUtils.isEmpty(additional1Description) ? View.GONE : View.VISIBLE);

        setText(subject, text(vm.mSubject));
        setText(message, text(vm.mMessage));

        SendNotificationInfo.LinkTypeBean link = vm.mSelectedLinkType.get();
        setText(linkTarget, link == null ? null : link.getName());
        String hint = text(vm.additional2InputHint);
        // A non-empty input hint puts the link field in typed mode; the flag is kept in a field
        // because linkListener reads it between passes.
        mTypedLink = !TextUtils.isEmpty(hint);
        // With an empty hint and a link whose isHasDestinations is true, picked is true: the field
        // is shown, hinted with the link's name, not focusable, and shows mAdditional2Description.
        // With an empty hint and a null link, it is hidden. With a non-empty hint, it is shown,
        // hinted with that hint, editable, and shows mAdditional2InputText.
        boolean picked = link != null && link.isHasDestinations() && !mTypedLink;
        mAdditional2Option.setVisibility(mTypedLink || picked ? View.VISIBLE : View.GONE);
        mAdditional2Option.setHint(mTypedLink ? hint : link == null ? null : link.getName());
        // The field is focusable only in typed mode, so a picked destination cannot be edited from
        // the keyboard.
        mAdditional2Option.setFocusable(mTypedLink);
        mAdditional2Option.setFocusableInTouchMode(mTypedLink);
        setText(mAdditional2Option, mTypedLink ? text(vm.mAdditional2InputText) : text(vm.mAdditional2Description));

        // Every nonzero value of the flags includes bit 0x1, so this runs on every pass that gets
        // here; setTextWatcher replaces the watchers it installed before, so reinstalling does not
        // stack them.
        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setTextWatcher(subject, null, null, null, subjectListener);
            TextViewBindingAdapter.setTextWatcher(message, null, null, null, messageListener);
            TextViewBindingAdapter.setTextWatcher(mAdditional2Option, null, null, null, linkListener);
        }
    }
}
