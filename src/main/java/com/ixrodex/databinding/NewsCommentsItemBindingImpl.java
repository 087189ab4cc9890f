/*
 * Shows a CommentsAdapter.CommentEntity in news_comments_item by copying its name, content and
 * time, each a MutableLiveData<String>, into three TextViews. setEntity, invalidateAll and
 * LiveData changes only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under a lock, re-registers observers on the current entity's LiveData, and
 * writes only the TextViews whose bits are set. The bits are 0x1 time, 0x2 content, 0x4 name, 0x8
 * entity and 0x10 full refresh.
 */
package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrodex.BR;
import com.ixrodex.R;

public class NewsCommentsItemBindingImpl extends NewsCommentsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
// Only the avatar and time icon are found by id, into slots 4 and 5; slots 0 to 3, the root and
// the three bound TextViews, are located by mapBindings through layout tags that the constructor
// later clears.
sViewsWithIds = new android.util.SparseIntArray();
sViewsWithIds.put(R.id.news_comment_avatar, 4);
sViewsWithIds.put(R.id.news_comment_time_icon, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NewsCommentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NewsCommentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots. The array order puts nameTv in slot 1,
        // content in slot 2 and time in slot 3, and the casts must follow that mapping.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (com.ixrodex.widget.AvatarView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.newsCommentContent.setTag(null);
        this.newsCommentTime.setTag(null);
        setRootTag(root);
        // The flags start with every bit set; invalidateAll narrows them to 0x10 and, through
        // requestRebind, schedules the first pass that fills all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x19, 0x1a, 0x1c, 0x1f),
                // so plain assignment is enough to refresh all three texts.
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
        // Only BR.entity is accepted; any other id returns false and changes nothing, and a value
        // that is not a CommentEntity throws ClassCastException at the cast.
        if (BR.entity == variableId) {
            setEntity((com.ixrodex.news.ui.comments.CommentsAdapter.CommentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixrodex.news.ui.comments.CommentsAdapter.CommentEntity Entity) {
        // The field is written before the flag, so a pass triggered by the flag reads the new
        // entity from mEntity.
        this.mEntity = Entity;
        synchronized(this) {
            // 0x8 is in all three masks 0x19, 0x1a and 0x1c, so a new entity re-registers every
            // observer and rewrites all three texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 time, 1 content, 2 name.
        // Any other slot reports no change, and in each handler only a fieldId of BR._all sets a
        // bit.
        switch (localFieldId) {
            case 0 :
                return onChangeEntityMTimeObs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntityMContentObs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntityMNameObs((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityMTimeObs(androidx.lifecycle.MutableLiveData<java.lang.String> EntityMTimeObs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityMContentObs(androidx.lifecycle.MutableLiveData<java.lang.String> EntityMContentObs, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityMNameObs(androidx.lifecycle.MutableLiveData<java.lang.String> EntityMNameObs, int fieldId) {
        if (fieldId == BR._all) {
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
        // Reading and clearing in one locked step means a change that arrives while the views are
        // updated sets a fresh bit for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityMTimeObsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> entityMTimeObs = null;
        com.ixrodex.news.ui.comments.CommentsAdapter.CommentEntity entity = mEntity;
        java.lang.String entityMContentObsValue = null;
        java.lang.String entityMNameObsValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> entityMContentObs = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> entityMNameObs = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 combines the time, entity and full-refresh bits. Example: if only the content
            // LiveData changed, dirtyFlags is 0x2, so only the 0x1a test passes and just
            // newsCommentContent is read and rewritten.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (entity != null) {
                        // read entity.mTimeObs
                        entityMTimeObs = entity.getMTimeObs();
                    }
                    // Called even when entityMTimeObs is null, so switching to a null entity or a
                    // null LiveData drops the observer left in slot 0 from the previous one.
                    updateLiveDataRegistration(0, entityMTimeObs);


                    if (entityMTimeObs != null) {
                        // read entity.mTimeObs.getValue()
                        entityMTimeObsGetValue = entityMTimeObs.getValue();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (entity != null) {
                        // read entity.mContentObs
                        entityMContentObs = entity.getMContentObs();
                    }
                    updateLiveDataRegistration(1, entityMContentObs);


                    if (entityMContentObs != null) {
                        // read entity.mContentObs.getValue()
                        entityMContentObsValue = entityMContentObs.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (entity != null) {
                        // read entity.mNameObs
                        entityMNameObs = entity.getMNameObs();
                    }
                    updateLiveDataRegistration(2, entityMNameObs);


                    if (entityMNameObs != null) {
                        // read entity.mNameObs.getValue()
                        entityMNameObsValue = entityMNameObs.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read above, so a TextView is set only in a pass
        // that computed its value.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, entityMNameObsValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsCommentContent, entityMContentObsValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newsCommentTime, entityMTimeObsGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity.mTimeObs
        flag 1 (0x2L): entity.mContentObs
        flag 2 (0x4L): entity.mNameObs
        flag 3 (0x8L): entity
        flag 4 (0x10L): null
    flag mapping end*/
}
