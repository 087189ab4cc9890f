/*
 * Fills a comment row's name, content and time text views from a SingleCommentEntity's three
 * observable strings. setEntity, or a change in any of those observables, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings takes and clears the bits, rereads only the
 * affected observables, moves its listener registrations to them and calls setText on the matching
 * views. The avatar and icon views are exposed but never set here.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrozo.ixrodex.R;

public class StreamCommentsItemBindingImpl extends StreamCommentsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatarIv, 4);
        // avatarIv maps to slot 4, and the icon, whose id comes from the qiu.niorgai R class, maps
        // to slot 5. The constructor's casts show slots 0 to 3 hold the root, nameTv, contentTv
        // and songLong.
        sViewsWithIds.put(qiu.niorgai.R.id.icon, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public StreamCommentsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StreamCommentsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 gives one observable slot each to time, content and name, matching cases 0
        // to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixrodex.widget.AvatarView) bindings[4]
            , (pellara.widget.CTextView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (pellara.widget.CTextView) bindings[1]
            , (pellara.widget.CTextView) bindings[3]
            );
        this.contentTv.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTv.setTag(null);
        this.songLong.setTag(null);
        setRootTag(root);
        // The 0x10 bit set by invalidateAll is in every mask of executeBindings, so the first bind
        // reads all three fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only variable id 12 is accepted; any other id is ignored and returns false.
        if (12 == variableId) {
            setEntity((com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter.SingleCommentEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter.SingleCommentEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x8 is in 0x19, 0x1a and 0x1c, so a new entity rereads and re-registers all
            // three observables and resets all three texts.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEntityMTimeObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeEntityMContentObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEntityMNameObs((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEntityMTimeObs(androidx.databinding.ObservableField<java.lang.String> EntityMTimeObs, int fieldId) {
        // fieldId 0 means the whole field changed. Each slot sets its own bit: 0x1 for time, 0x2
        // for content, 0x4 for name.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityMContentObs(androidx.databinding.ObservableField<java.lang.String> EntityMContentObs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEntityMNameObs(androidx.databinding.ObservableField<java.lang.String> EntityMNameObs, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock lets a change made during the bind set a bit for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String entityMTimeObsGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityMContentObs = null;
        com.cyrozo.ixrodex.ui.main.stream.comment.CommentsAdapter.SingleCommentEntity entity = mEntity;
        androidx.databinding.ObservableField<java.lang.String> entityMNameObs = null;
        java.lang.String entityMContentObsGet = null;
        androidx.databinding.ObservableField<java.lang.String> entityMTimeObs = null;
        java.lang.String entityMNameObsGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: only the name observable changed, so dirtyFlags is 0x4. Then 0x4 & 0x19 and
            // 0x4 & 0x1a are 0, while 0x4 & 0x1c is 0x4, so only mNameObs is read and only nameTv
            // is set.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (entity != null) {
                        // read entity.mTimeObs
                        entityMTimeObs = entity.getMTimeObs();
                    }
                    // When the entity is null the observable stays null. That clears the listener
                    // on slot 0, and the time text is then set to null.
                    updateRegistration(0, entityMTimeObs);


                    if (entityMTimeObs != null) {
                        // read entity.mTimeObs.get()
                        entityMTimeObsGet = entityMTimeObs.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (entity != null) {
                        // read entity.mContentObs
                        entityMContentObs = entity.getMContentObs();
                    }
                    updateRegistration(1, entityMContentObs);


                    if (entityMContentObs != null) {
                        // read entity.mContentObs.get()
                        entityMContentObsGet = entityMContentObs.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (entity != null) {
                        // read entity.mNameObs
                        entityMNameObs = entity.getMNameObs();
                    }
                    updateRegistration(2, entityMNameObs);


                    if (entityMNameObs != null) {
                        // read entity.mNameObs.get()
                        entityMNameObsGet = entityMNameObs.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentTv, entityMContentObsGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTv, entityMNameObsGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // songLong receives the string from mTimeObs.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.songLong, entityMTimeObsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
