/*
 * Binds the stream post screen to a PostVM, a V62Meeting and an isHideShare flag in both
 * directions. View-model fields drive three check boxes, an edit field and several visibilities,
 * while four InverseBindingListener objects write user edits back into the same ObservableFields.
 * Setters and field callbacks OR bits into mDirtyFlags and request a rebind; executeBindings takes
 * and clears the mask, re-reads only the inputs whose bits are set, moves its observers onto the
 * current fields, then writes the affected views. The constructor's invalidateAll sets bit 0x80,
 * which every mask in executeBindings contains, so the first pass fills every view and installs
 * the change listeners and the button's click callback to vm.post().
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyrozo.ixrodex.R;

public class StreamPostPageBindingImpl extends StreamPostPageBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings resolves no included layouts here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only photo is found by id, in slot 8; slots 0 to 7 hold the tagged views below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Shown or hidden together with mboundView2, driven by isHideShare.
     */
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Check boxes 3, 4 and 5 mirror vm.selFacebook, vm.selLinkedIn and vm.selTwitter. Box 4's
     * visibility follows the meeting's feed status and box 5's follows vm.getShowTwitter().
     */
    @NonNull
    private final android.widget.CheckBox mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    @NonNull
    private final android.widget.CheckBox mboundView5;
    /**
     * Two-way bound to vm.mContentObs.
     */
    @NonNull
    private final android.widget.EditText mboundView6;
    /**
     * Its click goes through mCallback33 to vm.post().
     */
    @NonNull
    private final com.ixrodex.widget.CButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback33;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView3androidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Copies box 3's checked state into vm.selFacebook and does nothing while vm or that field
        // is null. The set marks bit 0x8 through onChangeVmSelFacebook, so the next pass
        // re-applies the same state; CompoundButtonBindingAdapter.setChecked skips the call when
        // the box already matches, which keeps the two directions from looping.
        @Override
        public void onChange() {
            // Inverse of vm.selFacebook
            boolean vmSelFacebook = mboundView3.isChecked();
            // vm
            com.cyrozo.ixrodex.ui.main.stream.PostVM vm = mVm;
            // vm.selFacebook != null
            boolean vmSelFacebookJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.selFacebook
                androidx.databinding.ObservableField<java.lang.Boolean> vmSelFacebook1 = vm.getSelFacebook();

                vmSelFacebookJavaLangObjectNull = (vmSelFacebook1) != (null);
                if (vmSelFacebookJavaLangObjectNull) {




                    // The primitive is boxed into the Boolean field, so this path never writes
                    // null into it.
                    vmSelFacebook1.set(((boolean) (vmSelFacebook)));
                }
            }
        }
    };
    private InverseBindingListener mboundView4androidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern as box 3, for vm.selLinkedIn; the write marks bit 0x1, which feeds mask
        // 0x91.
        @Override
        public void onChange() {
            // Inverse of vm.selLinkedIn
            boolean vmSelLinkedIn = mboundView4.isChecked();
            // vm
            com.cyrozo.ixrodex.ui.main.stream.PostVM vm = mVm;
            // vm.selLinkedIn != null
            boolean vmSelLinkedInJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.selLinkedIn
                androidx.databinding.ObservableField<java.lang.Boolean> vmSelLinkedIn1 = vm.getSelLinkedIn();

                vmSelLinkedInJavaLangObjectNull = (vmSelLinkedIn1) != (null);
                if (vmSelLinkedInJavaLangObjectNull) {




                    vmSelLinkedIn1.set(((boolean) (vmSelLinkedIn)));
                }
            }
        }
    };
    private InverseBindingListener mboundView5androidCheckedAttrChanged = new InverseBindingListener() {
        // Same pattern for vm.selTwitter; the write marks bit 0x4, which feeds mask 0x94.
        @Override
        public void onChange() {
            // Inverse of vm.selTwitter
            boolean vmSelTwitter = mboundView5.isChecked();
            // vm
            com.cyrozo.ixrodex.ui.main.stream.PostVM vm = mVm;
            // vm.selTwitter != null
            boolean vmSelTwitterJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.selTwitter
                androidx.databinding.ObservableField<java.lang.Boolean> vmSelTwitter1 = vm.getSelTwitter();

                vmSelTwitterJavaLangObjectNull = (vmSelTwitter1) != (null);
                if (vmSelTwitterJavaLangObjectNull) {




                    vmSelTwitter1.set(((boolean) (vmSelTwitter)));
                }
            }
        }
    };
    private InverseBindingListener mboundView6androidTextAttrChanged = new InverseBindingListener() {
        // Copies the edit field's text into vm.mContentObs unless vm or the field is null. The set
        // marks bit 0x2, so the next pass calls setText with the same string;
        // TextViewBindingAdapter.setText returns early when the contents have not changed, so
        // typing does not reset the text.
        @Override
        public void onChange() {
            // Inverse of vm.mContentObs.get()
            java.lang.String vmMContentObsGet = TextViewBindingAdapter.getTextString(mboundView6);
            // vm
            com.cyrozo.ixrodex.ui.main.stream.PostVM vm = mVm;
            // vm.mContentObs != null
            boolean vmMContentObsJavaLangObjectNull = false;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.mContentObs
            androidx.databinding.ObservableField<java.lang.String> vmMContentObs = null;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                // read vm.mContentObs
                vmMContentObs = vm.getMContentObs();

                vmMContentObsJavaLangObjectNull = (vmMContentObs) != (null);
                if (vmMContentObsJavaLangObjectNull) {




                    vmMContentObs.set(((java.lang.String) (vmMContentObsGet)));
                }
            }
        }
    };

    public StreamPostPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 9-slot array, indexes 0 to 8, for the private constructor to
        // unpack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StreamPostPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots: 0 selLinkedIn, 1 mContentObs, 2 selTwitter, 3
        // selFacebook, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.CheckBox) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.CheckBox) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.EditText) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.ixrodex.widget.CButton) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        // listeners
        mCallback33 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with flag 7 (0x80). Every mask in executeBindings includes
                // that flag, so the next pass rebuilds all views and installs the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set; the read takes the same lock the setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 71, 49 and 36 go to setVm, setMeeting and setIsHideShare. Any other id returns
        // false, and a wrong-typed value for a known id throws ClassCastException.
        boolean variableSet = true;
        if (71 == variableId) {
            setVm((com.cyrozo.ixrodex.ui.main.stream.PostVM) variable);
        }
        else if (49 == variableId) {
            setMeeting((com.v6.ui.test.V62Meeting) variable);
        }
        else if (36 == variableId) {
            setIsHideShare((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrozo.ixrodex.ui.main.stream.PostVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x10 sits in masks 0x90, 0x91, 0x92, 0x94 and 0x98, so a new view model re-reads
            // showTwitter and all four fields and moves every observer.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setMeeting(@Nullable com.v6.ui.test.V62Meeting Meeting) {
        this.mMeeting = Meeting;
        synchronized(this) {
            // Bit 0x20 reaches only mask 0xa0, which sets the LinkedIn box's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    public void setIsHideShare(@Nullable java.lang.Boolean IsHideShare) {
        this.mIsHideShare = IsHideShare;
        synchronized(this) {
            // Bit 0x40 reaches only mask 0xc0, which sets the visibility of mboundView1 and
            // mboundView2.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Each case maps one observed field
        // to its own dirty bit, and returning true asks the base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelLinkedIn((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMContentObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmSelTwitter((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmSelFacebook((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmSelLinkedIn(androidx.databinding.ObservableField<java.lang.Boolean> VmSelLinkedIn, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; bit 0x1 refreshes
        // only box 4's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMContentObs(androidx.databinding.ObservableField<java.lang.String> VmMContentObs, int fieldId) {
        // Bit 0x2 refreshes only the edit field's text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelTwitter(androidx.databinding.ObservableField<java.lang.Boolean> VmSelTwitter, int fieldId) {
        // Bit 0x4 refreshes only box 5's checked state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSelFacebook(androidx.databinding.ObservableField<java.lang.Boolean> VmSelFacebook, int fieldId) {
        // Bit 0x8 refreshes only box 3's checked state.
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
        // Copying and zeroing the mask in one locked step means a change that lands mid-pass sets
        // new bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMContentObsGet = null;
        int meetingFeedStatusIsLinkedinVISIBLEGONE = 0;
        boolean vmShowTwitter = false;
        boolean vmSelTwitterAndroidDatabindingViewDataBindingSafeUnboxVmSelTwitterGet = false;
        boolean shouldHideShare = false;
        com.cyrozo.ixrodex.ui.main.stream.PostVM vm = mVm;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelLinkedIn = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelTwitter = null;
        int shouldHideShareVISIBLEGONE = 0;
        int vmShowTwitterVISIBLEGONE = 0;
        java.lang.Boolean vmSelLinkedInGet = null;
        androidx.databinding.ObservableField<java.lang.String> vmMContentObs1 = null;
        com.v6.ui.test.V62Meeting meeting = mMeeting;
        boolean vmSelLinkedInAndroidDatabindingViewDataBindingSafeUnboxVmSelLinkedInGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> vmSelFacebook = null;
        boolean meetingFeedStatusIsLinkedin = false;
        boolean vmSelFacebookAndroidDatabindingViewDataBindingSafeUnboxVmSelFacebookGet = false;
        java.lang.Boolean isHideShare = mIsHideShare;
        java.lang.Boolean vmSelTwitterGet = null;
        java.lang.Boolean vmSelFacebookGet = null;
        com.v6.ui.test.V62Meeting.V62FeedStatue meetingFeedStatus = null;

        // 0x9f is any of the four field bits, vm or full invalidation; a change to only meeting or
        // isHideShare skips every view-model read.
        if ((dirtyFlags & 0x9fL) != 0) {


            // getShowTwitter is a plain getter with no observer, so it is re-read only when vm is
            // set again or on full invalidation. A null vm leaves it false, which hides box 5.
            if ((dirtyFlags & 0x90L) != 0) {

                    if (vm != null) {
                        // read vm.getShowTwitter()
                        vmShowTwitter = vm.getShowTwitter();
                    }
                    if((dirtyFlags & 0x90L) != 0) {
                        if(vmShowTwitter) {
                                // Per the flag map, 0x200 records the visible branch and 0x100 the
                                // gone branch.
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read vm.getShowTwitter() ? android.view.View.VISIBLE : android.view.View.GONE
                        vmShowTwitterVISIBLEGONE = ((vmShowTwitter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Runs for selLinkedIn, vm or full invalidation changes.
            if ((dirtyFlags & 0x91L) != 0) {



                        if (vm != null) {
                            // read vm.selLinkedIn
                            vmSelLinkedIn = vm.getSelLinkedIn();
                        }
                        // Moves observer slot 0 onto the current selLinkedIn field; with a null vm
                        // this just drops the old registration.
                        updateRegistration(0, vmSelLinkedIn);


                        // safeUnbox maps a null field or value to false, so box 4 shows unchecked
                        // in that case.
                        if (vmSelLinkedIn != null) {
                            // read vm.selLinkedIn.get()
                            vmSelLinkedInGet = vmSelLinkedIn.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selLinkedIn.get())
                        vmSelLinkedInAndroidDatabindingViewDataBindingSafeUnboxVmSelLinkedInGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSelLinkedInGet);
            }
            if ((dirtyFlags & 0x92L) != 0) {



                        if (vm != null) {
                            // read vm.mContentObs
                            vmMContentObs1 = vm.getMContentObs();
                        }
                        // Slot 1 now watches mContentObs; a null vm or field leaves the text null.
                        updateRegistration(1, vmMContentObs1);


                        if (vmMContentObs1 != null) {
                            // read vm.mContentObs.get()
                            vmMContentObsGet = vmMContentObs1.get();
                        }
            }
            if ((dirtyFlags & 0x94L) != 0) {



                        if (vm != null) {
                            // read vm.selTwitter
                            vmSelTwitter = vm.getSelTwitter();
                        }
                        // Slot 2 now watches selTwitter; a null field or value unboxes to false.
                        updateRegistration(2, vmSelTwitter);


                        if (vmSelTwitter != null) {
                            // read vm.selTwitter.get()
                            vmSelTwitterGet = vmSelTwitter.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selTwitter.get())
                        vmSelTwitterAndroidDatabindingViewDataBindingSafeUnboxVmSelTwitterGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSelTwitterGet);
            }
            if ((dirtyFlags & 0x98L) != 0) {



                        if (vm != null) {
                            // read vm.selFacebook
                            vmSelFacebook = vm.getSelFacebook();
                        }
                        // Slot 3 now watches selFacebook; a null field or value unboxes to false.
                        updateRegistration(3, vmSelFacebook);


                        if (vmSelFacebook != null) {
                            // read vm.selFacebook.get()
                            vmSelFacebookGet = vmSelFacebook.get();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(vm.selFacebook.get())
                        vmSelFacebookAndroidDatabindingViewDataBindingSafeUnboxVmSelFacebookGet = androidx.databinding.ViewDataBinding.safeUnbox(vmSelFacebookGet);
            }
        }
        // 0xa0 means meeting changed or full invalidation. A null meeting or feed status leaves
        // isLinkedin false, so box 4 becomes GONE; a feed status whose isLinkedin is true makes it
        // VISIBLE.
        if ((dirtyFlags & 0xa0L) != 0) {

                if (meeting != null) {
                    // read meeting.getFeedStatus()
                    meetingFeedStatus = meeting.getFeedStatus();
                }

                if(meetingFeedStatus != null) {
                    // read meeting.feedStatus.isLinkedin
                    meetingFeedStatusIsLinkedin = meetingFeedStatus.isLinkedin();
                }
                if((dirtyFlags & 0xa0L) != 0) {
                    if(meetingFeedStatusIsLinkedin) {
                            // 0x2000 records the VISIBLE branch and 0x1000 the GONE branch.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read meeting.feedStatus.isLinkedin ? android.view.View.VISIBLE : android.view.View.GONE
                    meetingFeedStatusIsLinkedinVISIBLEGONE = ((meetingFeedStatusIsLinkedin) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The test is inverted here: isHideShare true gives GONE, while false or null gives
        // VISIBLE, since safeUnbox maps null to false.
        if ((dirtyFlags & 0xc0L) != 0) {


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isHideShare)
                    shouldHideShare = androidx.databinding.ViewDataBinding.safeUnbox(isHideShare);
                if((dirtyFlags & 0xc0L) != 0) {
                    if(shouldHideShare) {
                            // 0x800 records the GONE branch and 0x400 the VISIBLE branch.
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(isHideShare) ? android.view.View.GONE : android.view.View.VISIBLE
                    shouldHideShareVISIBLEGONE = ((shouldHideShare) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both views take the same visibility value in the same step, so they appear or vanish
            // together.
            this.mboundView1.setVisibility(shouldHideShareVISIBLEGONE);
            this.mboundView2.setVisibility(shouldHideShareVISIBLEGONE);
        }
        // Runs when selFacebook, vm or full invalidation changed.
        if ((dirtyFlags & 0x98L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView3, vmSelFacebookAndroidDatabindingViewDataBindingSafeUnboxVmSelFacebookGet);
        }
        // Only the full-invalidate bit installs these listeners, so they are attached once per
        // invalidateAll rather than on every change. The null OnCheckedChangeListener means each
        // box reports changes only to its inverse listener.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView3, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView3androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView4androidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, (android.widget.CompoundButton.OnCheckedChangeListener)null, mboundView5androidCheckedAttrChanged);
            // With the before, on and after callbacks null, the watcher only feeds the inverse
            // listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            this.mboundView7.setOnClickListener(mCallback33);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // Box 4's checked state and its visibility come from different inputs, so each has its
            // own mask.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, vmSelLinkedInAndroidDatabindingViewDataBindingSafeUnboxVmSelLinkedInGet);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.mboundView4.setVisibility(meetingFeedStatusIsLinkedinVISIBLEGONE);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            // Box 5's checked state follows selTwitter, and its visibility, just below, follows
            // showTwitter.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, vmSelTwitterAndroidDatabindingViewDataBindingSafeUnboxVmSelTwitterGet);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView5.setVisibility(vmShowTwitterVISIBLEGONE);
        }
        if ((dirtyFlags & 0x92L) != 0) {

            // Writes the text only when mContentObs, vm or full invalidation changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmMContentObsGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyrozo.ixrodex.ui.main.stream.PostVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // post() runs only when a view model is set; a click with none is ignored.
            vm.post();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selLinkedIn
        flag 1 (0x2L): vm.mContentObs
        flag 2 (0x4L): vm.selTwitter
        flag 3 (0x8L): vm.selFacebook
        flag 4 (0x10L): vm
        flag 5 (0x20L): meeting
        flag 6 (0x40L): isHideShare
        flag 7 (0x80L): null
        flag 8 (0x100L): vm.getShowTwitter() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 9 (0x200L): vm.getShowTwitter() ? android.view.View.VISIBLE : android.view.View.GONE
        flag 10 (0x400L): androidx.databinding.ViewDataBinding.safeUnbox(isHideShare) ? android.view.View.GONE : android.view.View.VISIBLE
        flag 11 (0x800L): androidx.databinding.ViewDataBinding.safeUnbox(isHideShare) ? android.view.View.GONE : android.view.View.VISIBLE
        flag 12 (0x1000L): meeting.feedStatus.isLinkedin ? android.view.View.VISIBLE : android.view.View.GONE
        flag 13 (0x2000L): meeting.feedStatus.isLinkedin ? android.view.View.VISIBLE : android.view.View.GONE
    flag mapping end*/
}
