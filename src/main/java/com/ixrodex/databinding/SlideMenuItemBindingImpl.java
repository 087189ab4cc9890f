/*
 * Fills a slide-menu row from an observable HomeIcons entity and keeps it current. setEntity
 * registers the entity as local field 0 and raises bit 0x1. Property callbacks arrive through
 * onFieldChange and raise 0x1 for a whole-entity change or 0x2 for a count change, and
 * invalidateAll raises 0x4; each path ends in a scheduled rebind. executeBindings clears the flags
 * under the lock and recomputes only the parts whose bits are set: label and icon under mask 0x5,
 * count text and visibility under mask 0x7.
 */
package com.ixrodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixrodex.AppConfig;
import com.ixrodex.BR;
import com.ixrodex.main.source.meetings.entities.HomeIcons;
import com.melvetix.common.DataBinderKt;

public class SlideMenuItemBindingImpl extends SlideMenuItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // No view is looked up by id; all four slots are found through their binding tags.
    sViewsWithIds = null;
  }
  /**
   * The root LinearLayout, kept here because the base class has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;

  public SlideMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: root, icon, description and count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SlideMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, matching the single slot that setEntity registers.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.slideMenuCount.setTag(null);
    this.slideMenuDescription.setTag(null);
    this.slideMenuIcon.setTag(null);
    setRootTag(root);
    // Fills the row once even if setEntity is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with just the full-rebind bit.
        mDirtyFlags = 0x4L;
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
    if (BR.entity == variableId) {
      setEntity((HomeIcons) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEntity(@Nullable HomeIcons Entity) {
    // Moves the observer from any previous entity to this one before storing it, so later changes
    // to the old entity no longer mark this row dirty.
    updateRegistration(0, Entity);
    this.mEntity = Entity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the entity, is observed; returning true tells ViewDataBinding that a rebind is
    // needed.
    switch (localFieldId) {
      case 0 :
        return onChangeEntity((HomeIcons) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEntity(HomeIcons Entity, int fieldId) {
    // BR._all means the whole entity changed, so it is treated like a new setEntity.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.count) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Changes to other properties return false and trigger no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under the lock lets changes that arrive mid-pass set new bits for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String entityLabel = null;
    java.lang.String entityIconId = null;
    HomeIcons entity = mEntity;
    int entityCount = 0;
    java.lang.String entityCountJavaLangString = null;
    boolean entityIconIdIsEmpty0 = false;
    int entityIconVisibility = 0;

    if ((dirtyFlags & 0x7L) != 0) {

      // 0x5 means an entity change or a full rebind; a count-only pass with flags 0x2 skips this
      // block and leaves label and icon as they were.
      if ((dirtyFlags & 0x5L) != 0) {

        if (entity != null) {
          // read entity.label
          entityLabel = entity.getLabel();
          // read entity.iconId
          entityIconId = entity.getIcon_id();
        }

        // read (entity.label) + ("")
        entityLabel = ((entityLabel) + (""));
        // read TextUtils.isEmpty(entity.iconId)
        entityIconIdIsEmpty0 = TextUtils.isEmpty(entityIconId);
    if((dirtyFlags & 0x5L) != 0) {
        if(entityIconIdIsEmpty0) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
    }
        // read TextUtils.isEmpty(entity.iconId) || (getHideSlideMenuIcons())
        boolean entityIconHidden = entityIconIdIsEmpty0 || AppConfig.INSTANCE.getHideSlideMenuIcons();
    if((dirtyFlags & 0x5L) != 0) {
        if(entityIconHidden) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
    }
        // The icon is hidden when iconId is empty or AppConfig's hide flag is on; iconId "ic_x"
        // with the flag off stays VISIBLE, and either condition alone gives GONE.
        entityIconVisibility = entityIconHidden ? View.GONE : View.VISIBLE;
      }

        // Runs for any of the three bits; with a null entity the count stays 0.
        if (entity != null) {
          // read entity.count
          entityCount = entity.getCount();
        }

        // read entity.count > 0
        boolean entityCountGt0 = (entityCount) > (0);
    if((dirtyFlags & 0x7L) != 0) {
        if(entityCountGt0) {
                dirtyFlags |= 0x100L;
        }
        else {
                dirtyFlags |= 0x80L;
        }
    }
        // read "" + (entity.count)
        entityCountJavaLangString = "" + entityCount;
    }
    // A count of 3 shows "3"; a count of 0 or below still writes the text but hides the view with
    // GONE.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.slideMenuCount, entityCountJavaLangString);
      this.slideMenuCount.setVisibility(((entityCount > 0) ? (View.VISIBLE) : (View.GONE)));
    }
    // Description, icon visibility and image update only on an entity change or a full rebind.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.slideMenuDescription, entityLabel);
      this.slideMenuIcon.setVisibility(entityIconVisibility);
      // The icon id is passed even when empty, after the visibility has already been set.
      DataBinderKt.bindImage(this.slideMenuIcon, entityIconId);
    }
  }
  // bit 0x1: entity changed, bit 0x2: entity.count changed, bit 0x4: full rebind requested
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
