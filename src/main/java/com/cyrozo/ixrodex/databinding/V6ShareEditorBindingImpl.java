/*
 * Keeps a share-editor view tree in step with three inputs: a URL string, a ViewModel whose
 * selLinkedIn, selTwitter and selFacebook observable booleans drive the selected state of three
 * checkable icons, and an Integer that picks which one of those icons is visible. Each setter, and
 * each change reported by an observed field, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose inputs
 * changed. Bits 0x1, 0x2 and 0x4 track the three observed fields, 0x8 the URL, 0x10 the ViewModel,
 * 0x20 the Integer, and 0x40 means every input is stale.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v6.widget.share.ViewModel;
import com.cyrozo.ixrodex.R;

public class V6ShareEditorBindingImpl extends V6ShareEditorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings fills: the close, content and post views
     * take slots 5 to 7, after the root in slot 0 and the tagged bound views in slots 1 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_close, 5);
        sViewsWithIds.put(R.id.share_content, 6);
        sViewsWithIds.put(R.id.share_post, 7);
    }

    /**
     * Root FrameLayout from slot 0, kept only so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    /**
     * mapBindings walks root and returns an 8-slot array of the views it found, which the private
     * constructor then casts into the typed fields.
     */
    public V6ShareEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private V6ShareEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed fields, one per slot 0 to 2 used by updateRegistration
        // and onFieldChange; each cast must match the view type in its slot, or construction fails
        // with a ClassCastException.
        super(bindingComponent, root, 3
            , (pellara.widget.CTextView) bindings[5]
            , (pellara.widget.CEditText) bindings[6]
            , (pellara.widget.CheckableImageView) bindings[4]
            , (pellara.widget.CheckableImageView) bindings[2]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CheckableImageView) bindings[3]
            , (pellara.widget.CTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tags mapBindings used to locate these views, so the views carry no leftover
        // binding tags.
        this.mboundView0.setTag(null);
        this.shareFacebook.setTag(null);
        this.shareLinkedIn.setTag(null);
        this.shareTwitter.setTag(null);
        this.shareUrl.setTag(null);
        // Tags the root with this binding, so the binding can be looked up again from the view.
        setRootTag(root);
        // The field initializer leaves every bit set; invalidateAll narrows that to 0x40, which is
        // inside every mask tested in executeBindings (0x57, 0x51, 0x52, 0x54, 0x60, 0x48), so the
        // first pass fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, since 0x40 already stands for every other bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags against setters running at the same moment; any set bit
        // means a pass is still owed.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the ids 61, 71 and 60, the same ids each setter passes to
        // notifyPropertyChanged; an unknown id returns false and changes nothing, and a value of
        // the wrong type throws a ClassCastException from the cast.
        boolean variableSet = true;
        if (61 == variableId) {
            setShareUrl((String) variable);
        }
        else if (71 == variableId) {
            setVm((ViewModel) variable);
        }
        else if (60 == variableId) {
            setSelected((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShareUrl(@Nullable String ShareUrl) {
        // Stores the value first, then marks bit 0x8 under the lock; requestRebind only schedules
        // executeBindings, so several setter calls in a row share one pass.
        this.mShareUrl = ShareUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable ViewModel Vm) {
        // Bit 0x10 is inside the 0x51, 0x52 and 0x54 masks, so the next pass re-reads all three
        // observed fields of the new ViewModel and moves the listeners onto them; with null, the
        // listeners are dropped and every icon gets selected=false.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Integer Selected) {
        // Bit 0x20 feeds only the 0x60 visibility block; null is accepted and is read there as 0.
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for selLinkedIn, 1 for
        // selTwitter, 2 for selFacebook; returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelLinkedIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmSelTwitter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmSelFacebook((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelLinkedIn(androidx.databinding.ObservableField<java.lang.Boolean> VmSelLinkedIn, int fieldId) {
        // Reacts only to fieldId 0, the id an ObservableField reports when its value is set, by
        // marking bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelTwitter(androidx.databinding.ObservableField<java.lang.Boolean> VmSelTwitter, int fieldId) {
        // Same rule as for selLinkedIn, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelFacebook(androidx.databinding.ObservableField<java.lang.Boolean> VmSelFacebook, int fieldId) {
        // Same rule again, marking bit 0x4.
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
        // Takes and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shareUrl = mShareUrl;
        boolean vmSelFacebookGet = false;
        java.lang.Integer selected = mSelected;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelFacebook = null;
        boolean vmSelLinkedInGet = false;
        ViewModel vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelLinkedIn = null;
        java.lang.Boolean vmSelFacebookGet1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelTwitter = null;
        java.lang.Boolean vmSelLinkedInGet1 = null;
        boolean vmSelTwitterGet = false;
        java.lang.Boolean vmSelTwitterGet1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxSelected = 0;
        boolean selectedInt2 = false;
        boolean selectedInt1 = false;
        int vmShareFacebookAndroidViewViewVISIBLEVmShareFacebookAndroidViewVIEWGONE = 0;
        boolean selectedInt0 = false;
        int vmShareTwitterAndroidViewViewVISIBLEVmShareTwitterAndroidViewVIEWGONE = 0;
        int vmShareLinkedInAndroidViewViewVISIBLEVmShareLinkedInAndroidViewVIEWGONE = 0;

        // 0x57 is 0x40|0x10|0x4|0x2|0x1: a full refresh, a new ViewModel or any of the three
        // observed fields changing.
        if ((dirtyFlags & 0x57L) != 0) {
                // 0x51 is 0x40|0x10|0x1. With vm null, vmSelLinkedIn stays null, the listener in
                // slot 0 is dropped, and safeUnbox turns the missing Boolean into false.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (vm != null) {
                            // read vm.selLinkedIn
                            vmSelLinkedIn = vm.selLinkedIn;
                        }
                        // Registering on each such pass keeps slot 0 attached to the field of the
                        // current vm rather than to one from a ViewModel that has been replaced.
                        updateRegistration(0, vmSelLinkedIn);


                        if (vmSelLinkedIn != null) {
                            // read vm.selLinkedIn.get()
                            vmSelLinkedInGet1 = vmSelLinkedIn.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selLinkedIn.get())
                    vmSelLinkedInGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSelLinkedInGet1);
                }
                // 0x52 is 0x40|0x10|0x2, the Twitter counterpart of the block above, using slot 1.
                if ((dirtyFlags & 0x52L) != 0) {
                        if (vm != null) {
                            // read vm.selTwitter
                            vmSelTwitter = vm.selTwitter;
                        }
                        updateRegistration(1, vmSelTwitter);


                        if (vmSelTwitter != null) {
                            // read vm.selTwitter.get()
                            vmSelTwitterGet1 = vmSelTwitter.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selTwitter.get())
                    vmSelTwitterGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSelTwitterGet1);
                }
                // 0x54 is 0x40|0x10|0x4, the Facebook counterpart, using slot 2.
                if ((dirtyFlags & 0x54L) != 0) {
                        if (vm != null) {
                            // read vm.selFacebook
                            vmSelFacebook = vm.selFacebook;
                        }
                        updateRegistration(2, vmSelFacebook);


                        if (vmSelFacebook != null) {
                            // read vm.selFacebook.get()
                            vmSelFacebookGet1 = vmSelFacebook.get();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selFacebook.get())
                    vmSelFacebookGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSelFacebookGet1);
                }
        }
        // 0x60 is 0x40|0x20: only a full refresh or a new selected value recomputes visibility.
        if ((dirtyFlags & 0x60L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(selected)
                    androidxDatabindingViewDataBindingSafeUnboxSelected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                // safeUnbox turns null into 0, so with selected null only selectedInt0 is true and
                // shareLinkedIn alone stays visible; with 1 only shareTwitter is visible; with 5
                // all three are GONE.
                selectedInt2 = (androidxDatabindingViewDataBindingSafeUnboxSelected) == (((int) (2)));
                selectedInt1 = (androidxDatabindingViewDataBindingSafeUnboxSelected) == (((int) (1)));
                selectedInt0 = (androidxDatabindingViewDataBindingSafeUnboxSelected) == (((int) (0)));
            if((dirtyFlags & 0x60L) != 0) {
                if(selectedInt2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(selectedInt1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x60L) != 0) {
                if(selectedInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (selected) == (2) ? (View.VISIBLE) : (View.GONE)
                vmShareFacebookAndroidViewViewVISIBLEVmShareFacebookAndroidViewVIEWGONE = ((selectedInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (selected) == (1) ? (View.VISIBLE) : (View.GONE)
                vmShareTwitterAndroidViewViewVISIBLEVmShareTwitterAndroidViewVIEWGONE = ((selectedInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (selected) == (0) ? (View.VISIBLE) : (View.GONE)
                vmShareLinkedInAndroidViewViewVISIBLEVmShareLinkedInAndroidViewVIEWGONE = ((selectedInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Applies the three visibilities together; because selected can equal at most one of 0, 1
        // and 2, at most one icon is VISIBLE.
        if ((dirtyFlags & 0x60L) != 0) {

            this.shareFacebook.setVisibility(vmShareFacebookAndroidViewViewVISIBLEVmShareFacebookAndroidViewVIEWGONE);
            this.shareLinkedIn.setVisibility(vmShareLinkedInAndroidViewViewVISIBLEVmShareLinkedInAndroidViewVIEWGONE);
            this.shareTwitter.setVisibility(vmShareTwitterAndroidViewViewVISIBLEVmShareTwitterAndroidViewVIEWGONE);
        }
        // Pushes the Facebook selected state only when its inputs changed; the value is false
        // whenever vm or its field is null.
        if ((dirtyFlags & 0x54L) != 0) {

            this.shareFacebook.setSelected(vmSelFacebookGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.shareLinkedIn.setSelected(vmSelLinkedInGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            this.shareTwitter.setSelected(vmSelTwitterGet);
        }
        // 0x48 is 0x40|0x8; TextViewBindingAdapter.setText compares against the current text
        // before setting, so an unchanged URL does not reset the view.
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareUrl, shareUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
