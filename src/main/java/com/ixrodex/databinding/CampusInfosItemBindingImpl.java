/*
 * Pushes an ItemEntity's icon, title and description into the list item's views, hiding each view
 * whose value is empty. setEntity stores the entity, marks a dirty bit and asks for a rebind; the
 * library later calls executeBindings, which takes and clears the dirty bits under a lock and then
 * reads the entity once. The constructor maps the four tagged views, clears their tags and calls
 * invalidateAll, so the first pass runs even before any entity is set. Since onFieldChange always
 * returns false, changes made inside an entity do not trigger a rebind; setEntity or invalidateAll
 * must be called again.
 */
package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ixrodex.BR;

public class CampusInfosItemBindingImpl extends CampusInfosItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts and no id-only views, mapBindings finds all four views through
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Icon view, which the parent class does not expose, so only this class binds it.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    // bit 0x1: entity changed, bit 0x2: full rebind; higher bits record the empty checks
    private  long mDirtyFlags = -1L;

    public CampusInfosItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns four slots: 0 container, 1 icon, 2 title, 3
        // description, which the private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CampusInfosItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the lookup tags that mapBindings used to locate each view, so they don't stay on
        // the views.
        this.campusInfosItemDesc.setTag(null);
        this.campusInfosItemTitle.setTag(null);
        this.infoCommonListItemContainer.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so the library can find the existing binding for this
        // view later.
        setRootTag(root);
        // Replaces the initial all-ones flags with the full-rebind bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so a pending entity bit is dropped; bit 0x2 alone
                // still passes the 0x3 test in executeBindings, which rereads mEntity anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a setEntity or invalidateAll until the next executeBindings zeroes the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows this layout has no such
        // variable; a value of the wrong class fails the cast with ClassCastException.
        if (BR.entity == variableId) {
            setEntity((com.ixrodex.infos.source.entities.info.ItemEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEntity(@Nullable com.ixrodex.infos.source.entities.info.ItemEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // ORed so that several setEntity calls before the next pass collapse into one rebind;
            // e.g. right after construction the flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the entity property changed.
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no local observable fields (count 0 in the constructor), so no field
        // change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a setEntity that arrives during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mEntity once into a local so every view in this pass is filled from the same
        // object.
        com.ixrodex.infos.source.entities.info.ItemEntity entity = mEntity;
        java.lang.String entityDesc = null;
        java.lang.String entityIcon = null;
        int entityDescVisibility = 0;
        int entityIconVisibility = 0;
        boolean entityIconEntityIconEmpty = false;
        int entityTitleVisibility = 0;
        java.lang.String entityTitle1 = null;
        boolean entityTitleEntityTitleEmpty = false;
        boolean entityDescEntityDescEmpty = false;

        // Mask 0x3 covers the entity bit and the full-rebind bit. With a null entity all three
        // strings stay null, TextUtils.isEmpty(null) is true, and every bound view ends up GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read entity.icon
                    entityIcon = entity != null ? entity.getIcon() : null;
                    // read entity.title
                    entityTitle1 = entity != null ? entity.getTitle() : null;
                    // read entity.desc
                    entityDesc = entity != null ? entity.getDesc() : null;


                    // read TextUtils.isEmpty(entity.icon)
                    entityIconEntityIconEmpty = android.text.TextUtils.isEmpty(entityIcon);
                    // read TextUtils.isEmpty(entity.title)
                    entityTitleEntityTitleEmpty = android.text.TextUtils.isEmpty(entityTitle1);
                    // read TextUtils.isEmpty(entity.desc)
                    entityDescEntityDescEmpty = android.text.TextUtils.isEmpty(entityDesc);
            if((dirtyFlags & 0x3L) != 0) {
                if(entityIconEntityIconEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityTitleEntityTitleEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(entityDescEntityDescEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                    // read TextUtils.isEmpty(entity.icon) ? View.GONE : View.VISIBLE
                    entityIconVisibility = ((entityIconEntityIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(entity.title) ? View.GONE : View.VISIBLE
                    entityTitleVisibility = ((entityTitleEntityTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read TextUtils.isEmpty(entity.desc) ? View.GONE : View.VISIBLE
                    entityDescVisibility = ((entityDescEntityDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: title "Labs", desc "" and icon null give a visible title reading "Labs", a
        // description set to "" and hidden, and a hidden icon whose bindImage call still receives
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campusInfosItemDesc, entityDesc);
            this.campusInfosItemDesc.setVisibility(entityDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.campusInfosItemTitle, entityTitle1);
            this.campusInfosItemTitle.setVisibility(entityTitleVisibility);
            this.mboundView1.setVisibility(entityIconVisibility);
            // bindImage receives the icon string even when the image view has just been hidden.
            com.melvetix.common.DataBinderKt.bindImage(this.mboundView1, entityIcon);
            // The container's content description repeats the title, so accessibility services
            // announce the item by its title.
            if(getBuildSdkInt() >= 4) {
                this.infoCommonListItemContainer.setContentDescription(entityTitle1);
            }
        }
    }
}
