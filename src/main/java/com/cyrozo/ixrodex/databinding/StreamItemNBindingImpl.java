/*
 * Binds one list row to a CommentsVM plus two plain strings, type and time, and redraws only the
 * views whose inputs changed. The setters and the two observable-field callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears that mask under the
 * lock, reads the view model's isLike and mFeedDetailObs fields, moves its observers onto them,
 * and writes each view whose mask meets the taken bits. A tap on likeImg reaches
 * _internalCallbackOnClick, which calls like() on the current view model. The constructor ends
 * with invalidateAll, so the first pass fills every view and attaches the click listener.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class StreamItemNBindingImpl extends StreamItemNBinding implements com.cyrozo.ixrodex.generated.callback.OnClickListener.Listener {

    /**
     * Null, so mapBindings resolves no included layouts for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills; these views take
        // slots 8 to 14, after the tagged views in slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 8);
        sViewsWithIds.put(R.id.thumbnail, 9);
        sViewsWithIds.put(R.id.middle, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.videoView, 12);
        sViewsWithIds.put(R.id.content, 13);
        sViewsWithIds.put(R.id.msgImg, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback30;

    /**
     * mapBindings walks the root once and returns 15 slots, indexes 0 to 14, which the private
     * constructor unpacks by fixed index.
     */
    public StreamItemNBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StreamItemNBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: id 0 for isLike and id 1 for mFeedDetailObs.
        // Each cast below must stay paired with its slot index.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (pellara.widget.CTextView) bindings[7]
            , (pellara.widget.CTextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (pellara.widget.CTextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ProgressBar) bindings[11]
            , (pellara.widget.CTextView) bindings[3]
            , (com.ixrodex.widget.AvatarView) bindings[9]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            , (pellara.widget.VideoEnabledWebView) bindings[12]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.assetUrl.setTag(null);
        this.commentsNum.setTag(null);
        this.likeImg.setTag(null);
        this.likeTxt.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.songLong.setTag(null);
        this.typename.setTag(null);
        this.username.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // listeners
        mCallback30 = new com.cyrozo.ixrodex.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with flag 5 rather than ORing it in. Every mask tested in
                // executeBindings contains that flag, so the next pass refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is still set; the read takes the same lock the setters and
        // observer callbacks use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by id to its typed setter. An unknown id returns false, and a value of
        // the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (71 == variableId) {
            setVm((com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM) variable);
        }
        else if (66 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (62 == variableId) {
            setTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x4 falls in both 0x25 and 0x26, so a new view model makes the next pass re-read
            // isLike and the feed detail and move both observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x8 reaches only mask 0x28, so only typename is rewritten.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setTime(@Nullable java.lang.String Time) {
        this.mTime = Time;
        synchronized(this) {
            // Bit 0x10 reaches only mask 0x30, which writes time into songLong.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for vm.isLike and 1 for
        // vm.mFeedDetailObs. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLike((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmMFeedDetailObs((androidx.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsLike(androidx.databinding.ObservableField<java.lang.Boolean> VmIsLike, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableField.set reports; any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in mask 0x25 alone, so among the view writes only the like icon
                    // is redone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMFeedDetailObs(androidx.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> VmMFeedDetailObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 is in mask 0x26 alone, so the photo, both counts and the username
                    // are redone, but not the like icon.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step. A change that lands during this pass
        // therefore sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMFeedDetailObsAssetUrl = null;
        boolean vmIsLike = false;
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;
        java.lang.String type = mType;
        int vmMFeedDetailObsNumComment = 0;
        androidx.databinding.ObservableField<com.cyrozo.ixrodex.ui.main.FeedDetailEntity> vmMFeedDetailObs = null;
        int vmIsLikeIconLike = 0;
        java.lang.String vmMFeedDetailObsNumLike1 = null;
        java.lang.String vmMFeedDetailObsUsername = null;
        java.lang.String time = mTime;
        java.lang.String vmMFeedDetailObsNumComment1 = null;
        com.cyrozo.ixrodex.ui.main.FeedDetailEntity vmMFeedDetailObsGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsLike1 = null;
        java.lang.Boolean vmIsLikeGet = null;
        int vmMFeedDetailObsNumLike = 0;

        // 0x27 covers isLike, feed detail, vm and the full-invalidate bit; when only type or time
        // changed, no view-model field is read.
        if ((dirtyFlags & 0x27L) != 0) {


                if ((dirtyFlags & 0x25L) != 0) {

                    if (vm != null) {
                        // read vm.isLike
                        vmIsLike1 = vm.isLike();
                    }
                    // Moves observer slot 0 onto the current isLike field and drops the previous
                    // one; with a null vm it only drops the old registration.
                    updateRegistration(0, vmIsLike1);


                    // safeUnbox turns a null field or value into false, so a row with no view
                    // model shows icon_like, while true selects heart_hl_2x.
                    if (vmIsLike1 != null) {
                        // read vm.isLike.get()
                        vmIsLikeGet = vmIsLike1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLike.get())
                    vmIsLike = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLikeGet);
                if((dirtyFlags & 0x25L) != 0) {
                    if(vmIsLike) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLike.get()) ? @mipmap/heart_hl_2x : @mipmap/icon_like
                    vmIsLikeIconLike = ((vmIsLike) ? (R.mipmap.heart_hl_2x) : (R.mipmap.icon_like));
                }
            if ((dirtyFlags & 0x26L) != 0) {

                    if (vm != null) {
                        // read vm.getMFeedDetailObs()
                        vmMFeedDetailObs = vm.getMFeedDetailObs();
                    }
                    // Moves observer slot 1 onto the current feed-detail field, so a later set on
                    // that field marks bit 0x2.
                    updateRegistration(1, vmMFeedDetailObs);


                    if (vmMFeedDetailObs != null) {
                        // read vm.getMFeedDetailObs().get()
                        vmMFeedDetailObsGet = vmMFeedDetailObs.get();
                    }


                    // With no entity, username and asset URL stay null and both counts stay 0, so
                    // the counters read "0". A numComment of 12 becomes "12" through the string
                    // concatenation below.
                    if (vmMFeedDetailObsGet != null) {
                        // read vm.getMFeedDetailObs().get().username
                        vmMFeedDetailObsUsername = vmMFeedDetailObsGet.getUsername();
                        // read vm.getMFeedDetailObs().get().numComment
                        vmMFeedDetailObsNumComment = vmMFeedDetailObsGet.getNumComment();
                        // read vm.getMFeedDetailObs().get().numLike
                        vmMFeedDetailObsNumLike = vmMFeedDetailObsGet.getNumLike();
                        // read vm.getMFeedDetailObs().get().assetUrl
                        vmMFeedDetailObsAssetUrl = vmMFeedDetailObsGet.getAssetUrl();
                    }


                    // read ("") + (vm.getMFeedDetailObs().get().numComment)
                    vmMFeedDetailObsNumComment1 = ("") + (vmMFeedDetailObsNumComment);
                    // read ("") + (vm.getMFeedDetailObs().get().numLike)
                    vmMFeedDetailObsNumLike1 = ("") + (vmMFeedDetailObsNumLike);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x26L) != 0) {

            // Passes the asset URL, which may be null, together with the assetUrl view to
            // DataBinder.loadPhotoWithProgress.
            com.v6.ui.DataBinder.loadPhotoWithProgress(this.assetUrl, vmMFeedDetailObsAssetUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentsNum, vmMFeedDetailObsNumComment1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeTxt, vmMFeedDetailObsNumLike1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.username, vmMFeedDetailObsUsername);
        }
        // Only the full-invalidate bit sets the click listener, so it is attached on the first
        // pass and not again on ordinary changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.likeImg.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.likeImg.setImageResource(vmIsLikeIconLike);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songLong, time);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typename, type);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {



            // A click with no view model set does nothing; otherwise like() runs on the instance
            // read into the local.
            vm.like();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLike
        flag 1 (0x2L): vm.mFeedDetailObs
        flag 2 (0x4L): vm
        flag 3 (0x8L): type
        flag 4 (0x10L): time
        flag 5 (0x20L): null
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isLike.get()) ? @mipmap/heart_hl_2x : @mipmap/icon_like
        flag 7 (0x80L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isLike.get()) ? @mipmap/heart_hl_2x : @mipmap/icon_like
    flag mapping end*/
}
