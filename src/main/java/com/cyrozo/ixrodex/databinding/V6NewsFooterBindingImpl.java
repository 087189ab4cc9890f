/*
 * Drives the news footer row. Five included copies of the item layout become the like, comment,
 * saved, play-list and share buttons, and their text, icon and visibility follow the view-model's
 * current NewsItem and the hide switches. Setters and change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock, derives values only for the groups whose bits are set, pushes them into the child bindings
 * and then runs the children's pending bindings. Observation of vm.data and of its current item is
 * registered again in each pass that touches them, so swapping either object moves the listeners.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.v6.data.response.NewsItem;
import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

import java.util.List;

public class V6NewsFooterBindingImpl extends V6NewsFooterBinding  {

    /**
     * Root view 0 holds five includes of v6_news_footer_item at binding slots 1 to 5, giving six
     * slots in all, which matches the count passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"v6_news_footer_item", "v6_news_footer_item", "v6_news_footer_item", "v6_news_footer_item", "v6_news_footer_item"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {com.cyrozo.ixrodex.R.layout.v6_news_footer_item, com.cyrozo.ixrodex.R.layout.v6_news_footer_item, com.cyrozo.ixrodex.R.layout.v6_news_footer_item, com.cyrozo.ixrodex.R.layout.v6_news_footer_item, com.cyrozo.ixrodex.R.layout.v6_news_footer_item});
        sViewsWithIds = null;
    }
    /**
     * The root LinearLayout from slot 0, kept so that its tag can be cleared.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public V6NewsFooterBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of six: index 0 is the root and 1
        // to 5 are the included item bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6NewsFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of local observation slots, 0 to 6, that onFieldChange switches on;
        // it is separate from the six binding slots. The binding slots are like 1, comment 2,
        // saved 3, addToPlay 4 and share 5, and even these differ from the local slot numbers,
        // where addToPlay is 1.
        super(bindingComponent, root, 7
            , (com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) bindings[4]
            , (com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) bindings[2]
            , (com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) bindings[1]
            , (com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) bindings[3]
            , (com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) bindings[5]
            );
        // Links each child to this binding as its container, so a rebind request from a child is
        // served by this binding's pass.
        setContainedBinding(this.addToPlay);
        setContainedBinding(this.comment);
        setContainedBinding(this.like);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root before setRootTag stores this
        // binding on it.
        this.mboundView0.setTag(null);
        setContainedBinding(this.saved);
        setContainedBinding(this.share);
        setRootTag(root);
        // Starts the first full bind; without it the children keep their layout defaults until
        // some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit, and every mask tested in executeBindings
                // includes it, so it forces every group. That includes the fixed comment and share
                // icons, which only this bit drives. Plain assignment replaces any partial bits
                // already pending.
                mDirtyFlags = 0x4000L;
        }
        // The children are invalidated too, so they rebind fully and not only the properties this
        // binding pushes into them.
        like.invalidateAll();
        comment.invalidateAll();
        saved.invalidateAll();
        addToPlay.invalidateAll();
        share.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (like.hasPendingBindings()) {
            return true;
        }
        if (comment.hasPendingBindings()) {
            return true;
        }
        if (saved.hasPendingBindings()) {
            return true;
        }
        if (addToPlay.hasPendingBindings()) {
            return true;
        }
        if (share.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter. Each id is the one that setter passes to
        // notifyPropertyChanged, for example 71 for vm. An unknown id returns false, and a value
        // of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (28 == variableId) {
            setIsHideComment((Boolean) variable);
        }
        else if (71 == variableId) {
            setVm((NewsVm) variable);
        }
        else if (34 == variableId) {
            setIsHidePlay((Boolean) variable);
        }
        else if (35 == variableId) {
            setIsHideSaved((Boolean) variable);
        }
        else if (32 == variableId) {
            setIsHideLike((Boolean) variable);
        }
        else if (36 == variableId) {
            setIsHideShare((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHideComment(@Nullable Boolean IsHideComment) {
        // Only stores the value: no dirty bit, no notification and no rebind. executeBindings
        // never reads mIsHideComment, so setting it does not change the comment item.
        this.mIsHideComment = IsHideComment;
    }
    @Override
    public void setVm(@Nullable NewsVm Vm) {
        // Bit 0x100 makes the next pass read vm.data and its item again, which refreshes the like,
        // comment, saved and play-list groups.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setIsHidePlay(@Nullable Boolean IsHidePlay) {
        // Bit 0x200 drives only the play-list item's visibility.
        this.mIsHidePlay = IsHidePlay;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsHideSaved(@Nullable Boolean IsHideSaved) {
        // Bit 0x400 drives only the saved item's visibility.
        this.mIsHideSaved = IsHideSaved;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setIsHideLike(@Nullable Boolean IsHideLike) {
        // Like the comment switch, this is only stored; no visibility in executeBindings depends
        // on mIsHideLike.
        this.mIsHideLike = IsHideLike;
    }
    @Override
    public void setIsHideShare(@Nullable Boolean IsHideShare) {
        // Bit 0x1000 drives only the share item's visibility.
        this.mIsHideShare = IsHideShare;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        like.setLifecycleOwner(lifecycleOwner);
        comment.setLifecycleOwner(lifecycleOwner);
        saved.setLifecycleOwner(lifecycleOwner);
        addToPlay.setLifecycleOwner(lifecycleOwner);
        share.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observation slot: 0 is the current NewsItem, 5 is the
        // ObservableField vm.data, and 1 to 4 and 6 are the children. Returning true tells the
        // library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataGet((com.v6.data.response.NewsItem) object, fieldId);
            case 1 :
                return onChangeAddToPlay((com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) object, fieldId);
            case 2 :
                return onChangeComment((com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) object, fieldId);
            case 3 :
                return onChangeShare((com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) object, fieldId);
            case 4 :
                return onChangeSaved((com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) object, fieldId);
            case 5 :
                return onChangeVmData((androidx.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
            case 6 :
                return onChangeLike((com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataGet(com.v6.data.response.NewsItem VmDataGet, int fieldId) {
        // fieldId 0 means the whole item changed and sets 0x1, which refreshes every group derived
        // from the item. Id 39 sets only 0x2000; that bit is in 0x6121 but not in 0x4121, so only
        // the play-list item is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAddToPlay(com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding AddToPlay, int fieldId) {
        // The child bits 0x2, 0x4, 0x8, 0x10 and 0x40 are in none of the masks tested in
        // executeBindings. The child's own pending bindings are run at the end of each pass
        // instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment(com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding Comment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShare(com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding Share, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaved(com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding Saved, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(androidx.databinding.ObservableField<com.v6.data.response.NewsItem> VmData, int fieldId) {
        // fieldId 0 here reports a new value set into vm.data (bit 0x20). The next pass then reads
        // the item again and moves the slot-0 listener to it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 39) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLike(com.cyrozo.ixrodex.databinding.V6NewsFooterItemBinding Like, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the pending bits under the lock, so any change that arrives during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsVm vm = mVm;
        ObservableField<NewsItem> vmData = null;
        NewsItem vmDataGet = null;
        boolean vmDataIsLike = false;
        List vmDataComments = null;
        int vmDataLikes = 0;
        boolean vmDataIsSaved = false;
        boolean vmDataGetIsPlayList = false;
        int likeImage = 0;
        java.lang.String likeDescription = null;
        int savedImage = 0;
        java.lang.String savedDescription = null;
        java.lang.String commentDescription = null;
        java.lang.String addToPlayDescription = null;
        int addToPlayImage = 0;
        java.lang.Boolean isHidePlay = mIsHidePlay;
        java.lang.Boolean isHideSaved = mIsHideSaved;
        java.lang.Boolean isHideShare = mIsHideShare;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHidePlay = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHideSaved = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsHideShare = false;

        // 0x6121 covers invalidateAll, property 39 on the item, vm, vm.data and the item itself;
        // any of these means the item may differ and must be read again.
        if ((dirtyFlags & 0x6121L) != 0) {


                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
            // Registers slot 5 on the current vm.data, or drops the old registration when it is
            // null, so a later set on the field reaches onChangeVmData.
            updateRegistration(5, vmData);


                if (vmData != null) {
                    // read vm.data.get()
                    vmDataGet = vmData.get();
                }
            // Does the same for the item in slot 0; it has to follow the vmData read because the
            // item comes from vmData.
            updateRegistration(0, vmDataGet);


            // 0x4121 leaves out 0x2000, so a change reported only as property 39 skips this block
            // and its four reads.
            if ((dirtyFlags & 0x4121L) != 0) {

                    // If vm, data or the item is null, the defaults stay: not liked, not saved, 0
                    // likes and no comment list. That gives the unlike and unbookmark icons, "0"
                    // and "Save".
                    if (vmDataGet != null) {
                        // read vm.data.get().isLike
                        vmDataIsLike = vmDataGet.isLike;
                        // read vm.data.get().comments
                        vmDataComments = vmDataGet.comments;
                        // read vm.data.get().likes
                        vmDataLikes = vmDataGet.likes;
                        // read vm.data.get().isSaved
                        vmDataIsSaved = vmDataGet.isSaved;
                    }
                // These high bits go only into the local copy, to record which branch was taken;
                // none of the masks tested later in this pass includes them.
                if((dirtyFlags & 0x4121L) != 0) {
                    if(vmDataIsLike) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x4121L) != 0) {
                    if(vmDataIsSaved) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x20000000L;
                    }
                }
                    // read vm.data.get().isLike ? @drawable/news_footer_like : @drawable/news_footer_unlike
                    likeImage = ((vmDataIsLike) ? (R.drawable.news_footer_like) : (R.drawable.news_footer_unlike));
                    // The like count becomes plain text, so 12 gives "12".
                    likeDescription = "" + vmDataLikes;
                    // read vm.data.get().isSaved ? @drawable/news_footer_bookmark : @drawable/news_footer_unbookmark
                    savedImage = ((vmDataIsSaved) ? (R.drawable.news_footer_bookmark) : (R.drawable.news_footer_unbookmark));
                    // The label follows the saved flag: true gives "Saved" and false gives "Save".
                    savedDescription = ((vmDataIsSaved) ? "Saved" : "Save");
                    // a missing comment list counts as zero comments
                    commentDescription = "" + ((vmDataComments != null) ? vmDataComments.size() : 0);
            }

                    // The play-list flag is read outside the 0x4121 block, so a change reported
                    // only as property 39 still refreshes it.
                    if (vmDataGet != null) {
                        // read vm.data.get().isPlayList
                        vmDataGetIsPlayList = vmDataGet.isPlayList;
                    }
                if((dirtyFlags & 0x6121L) != 0) {
                    if(vmDataGetIsPlayList) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // True gives "Remove" with the remove icon and false gives "Playlist" with the
                    // add icon; a null item counts as false.
                    addToPlayDescription = ((vmDataGetIsPlayList) ? "Remove" : "Playlist");
                    // read vm.data.get().isPlayList ? @mipmap/pod_btn_remove_from_list : @mipmap/pod_btn_add_to_list
                    addToPlayImage = ((vmDataGetIsPlayList) ? (R.mipmap.pod_btn_remove_from_list) : (R.mipmap.pod_btn_add_to_list));
        }

        // A null isHidePlay keeps the default false, so the item stays visible. Only invalidateAll
        // or setIsHidePlay, through mask 0x4200, recomputes it.
        if ((dirtyFlags & 0x4200L) != 0) {
            if (isHidePlay != null) {
                // read ViewDataBinding.safeUnbox(isHidePlay)
                androidxDatabindingViewDataBindingSafeUnboxIsHidePlay = androidx.databinding.ViewDataBinding.safeUnbox(isHidePlay);
            }
if((dirtyFlags & 0x4200L) != 0) {
    if(androidxDatabindingViewDataBindingSafeUnboxIsHidePlay) {
            dirtyFlags |= 0x1000000L;
    }
    else {
            dirtyFlags |= 0x800000L;
    }
}
        }

        if ((dirtyFlags & 0x4400L) != 0) {
            if (isHideSaved != null) {
                // read ViewDataBinding.safeUnbox(isHideSaved)
                androidxDatabindingViewDataBindingSafeUnboxIsHideSaved = androidx.databinding.ViewDataBinding.safeUnbox(isHideSaved);
            }
if((dirtyFlags & 0x4400L) != 0) {
    if(androidxDatabindingViewDataBindingSafeUnboxIsHideSaved) {
            dirtyFlags |= 0x10000L;
    }
    else {
            dirtyFlags |= 0x8000L;
    }
}
        }

        // 0x5000 pairs the share switch bit 0x1000 with the full-refresh bit.
        if ((dirtyFlags & 0x5000L) != 0) {
            if (isHideShare != null) {
                // read ViewDataBinding.safeUnbox(isHideShare)
                androidxDatabindingViewDataBindingSafeUnboxIsHideShare = androidx.databinding.ViewDataBinding.safeUnbox(isHideShare);
            }
if((dirtyFlags & 0x5000L) != 0) {
    if(androidxDatabindingViewDataBindingSafeUnboxIsHideShare) {
            dirtyFlags |= 0x10000000L;
    }
    else {
            dirtyFlags |= 0x8000000L;
    }
}
        }

        if ((dirtyFlags & 0x4200L) != 0) {

            // GONE removes the play-list item from the row's layout, so the remaining items can
            // take its space.
            this.addToPlay.getRoot().setVisibility(((androidxDatabindingViewDataBindingSafeUnboxIsHidePlay) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }

        // Values go through the child's setters, which mark the child dirty; the child applies
        // them when executeBindingsOn runs below.
        if ((dirtyFlags & 0x6121L) != 0) {

            this.addToPlay.setDescription(addToPlayDescription);
            this.addToPlay.setImage(addToPlayImage);
        }

        if ((dirtyFlags & 0x4121L) != 0) {

            this.comment.setDescription(commentDescription);
            this.like.setDescription(likeDescription);
            this.like.setImage(likeImage);
            this.saved.setDescription(savedDescription);
            this.saved.setImage(savedImage);
        }

        // The comment icon and the share label and icon are fixed, so only the full-refresh bit
        // sets them.
        if ((dirtyFlags & 0x4000L) != 0) {

            this.comment.setImage(R.drawable.news_footer_comment);
            this.share.setDescription("Share");
            this.share.setImage(R.drawable.news_footer_share);
        }

        if ((dirtyFlags & 0x4400L) != 0) {

            this.saved.getRoot().setVisibility(((androidxDatabindingViewDataBindingSafeUnboxIsHideSaved) ? (android.view.View.GONE) : (android.view.View.VISIBLE)));
        }

        if ((dirtyFlags & 0x5000L) != 0) {

            // Share uses INVISIBLE, while play-list and saved use GONE, so a hidden share item
            // still holds its space in the row.
            this.share.getRoot().setVisibility(((androidxDatabindingViewDataBindingSafeUnboxIsHideShare) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
        }
        // Runs each child's pending bindings now, so the values set above reach the child views
        // within this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.like);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.comment);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.saved);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.addToPlay);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.share);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4000
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
