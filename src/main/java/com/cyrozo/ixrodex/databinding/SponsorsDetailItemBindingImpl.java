/*
 * Binds one sponsor entity onto an item view: its description text, its logo image and the
 * visibility of two buttons. Setting the entity or calling invalidateAll sets a dirty bit and
 * requests a rebind. executeBindings later reads the entity and pushes its values into the views
 * that the constructor resolved from the bindings array. Bit 0x1 means the entity changed and 0x2
 * means a full refresh, and either one rewrites all four views together. No observable is
 * registered, so a change inside an entity that is already set shows only after setEntity or
 * invalidateAll is called again.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrodex.widget.CButton;
import com.cyrozo.ixrodex.R;

public class SponsorsDetailItemBindingImpl extends SponsorsDetailItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that carry no binding expression are looked up by id and placed at slots 5 to 7 of
        // the bindings array, after the tagged slots 0 to 4.
        sViewsWithIds.put(R.id.middle, 5);
        sViewsWithIds.put(com.cyrozo.ixrodex.R.id.progress_bar, 6);
        sViewsWithIds.put(R.id.btn_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final pellara.widget.CTextView mboundView2;

    public SponsorsDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, slots 0 through 7, which matches the highest
        // index read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SponsorsDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the go button, 4 the agenda button, 1 the logo frame, 7 the button row, and 5
        // and 6 the id-mapped image and progress bar; the 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (CButton) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (CButton) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Clears the tags by which these views were found once they are held as fields.
        this.btnGo.setTag(null);
        this.btnViewAgenda.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (pellara.widget.CTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.sponsorsLogo.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before an
        // entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not ORed, and 0x2 falls inside the 0x3 mask that
                // executeBindings tests, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use to OR in their bits, so a pending change made
        // on another thread is seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the entity variable id, the same one setEntity reports through
        // notifyPropertyChanged; any other id returns false so the caller knows it was not
        // handled.
        if (12 == variableId) {
            setEntity((com.cyrozo.ixrodex.temp.sponsors.SponsorItemEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEntity(@Nullable com.cyrozo.ixrodex.temp.sponsors.SponsorItemEntity Entity) {
        // The field is written before the dirty bit is set and the rebind requested, so the
        // scheduled pass reads the new entity.
        this.mEntity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and reset under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.cyrozo.ixrodex.temp.sponsors.SponsorItemEntity Entity = mEntity;
        java.lang.CharSequence Entity_actionNameandroidTextEmptyEntity_roomIdandroidTextEmpty = null;
        boolean roomIdEmpty = false;
        int EntityActionNameEmptyViewGONEViewVISIBLE = 0;
        int roomIdEmptyViewGONEViewVISIBLE = 0;
        java.lang.CharSequence EntityRoomId = null;
        java.lang.CharSequence EntityDescription = null;
        boolean actionNameEmpty = false;
        java.lang.String EntityLogoImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity leaves all four values null, which hides both buttons, clears the
                // description and hands the loader a null image.
                if (Entity != null) {
                    // read Entity.actionName
                    Entity_actionNameandroidTextEmptyEntity_roomIdandroidTextEmpty = Entity.getActionName();
                    // read Entity.roomId
                    EntityRoomId = Entity.getRoomId();
                    // read Entity.description
                    EntityDescription = Entity.getDescription();
                    // read Entity.logoImage
                    EntityLogoImage = Entity.getLogoImage();
                }


                // read Entity.actionName.isEmpty()
                actionNameEmpty = android.text.TextUtils.isEmpty(Entity_actionNameandroidTextEmptyEntity_roomIdandroidTextEmpty);
                // read Entity.roomId.isEmpty()
                roomIdEmpty = android.text.TextUtils.isEmpty(EntityRoomId);
            if((dirtyFlags & 0x3L) != 0) {
                if(actionNameEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(roomIdEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Entity.actionName.isEmpty() ? View.GONE : View.VISIBLE
                EntityActionNameEmptyViewGONEViewVISIBLE = ((actionNameEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read Entity.roomId.isEmpty() ? View.GONE : View.VISIBLE
                roomIdEmptyViewGONEViewVISIBLE = ((roomIdEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Example: an entity with room id "A1" and an empty action name leaves btnGo VISIBLE and
        // btnViewAgenda GONE, then shows the description and passes the logo image string to the
        // loader.
        if ((dirtyFlags & 0x3L) != 0) {

            // The go button follows the room id and the agenda button follows the action name.
            this.btnGo.setVisibility(roomIdEmptyViewGONEViewVISIBLE);
            this.btnViewAgenda.setVisibility(EntityActionNameEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, EntityDescription);
            // The loader receives the logo view and the image string, which is null when no entity
            // is set.
            com.v6.ui.DataBinder.loadPhotoWithProgress(this.sponsorsLogo, EntityLogoImage);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: Entity
        0x2L: null
        0x4L: Entity.roomId.isEmpty() ? View.GONE : View.VISIBLE
        0x8L: Entity.roomId.isEmpty() ? View.GONE : View.VISIBLE
        0x10L: Entity.actionName.isEmpty() ? View.GONE : View.VISIBLE
        0x20L: Entity.actionName.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
