/*
 * Builds the restaurant item binding from an 11-slot view array and keeps only the restaurant name
 * in step with the bound RestaurantsEntity. setEntity stores the entity, ORs bit 0x1 into
 * mDirtyFlags under the lock, notifies BR.entity listeners and requests a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings snapshots and clears the flags. If either bit is set, it
 * writes getRestaurantName() into infoRestaurantName, or null text when no entity is set. The
 * other views are exposed only as fields.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class InfoDiningRestaurantsItemBindingImpl extends InfoDiningRestaurantsItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 2 to 10 hold views found by id. Slot 0 is the root block and slot 1 is the name view,
    // the only one bound to an expression.
    sViewsWithIds.put(R.id.info_restaurant_item_begin, 2);
    sViewsWithIds.put(R.id.info_restaurant_item_end, 3);
    sViewsWithIds.put(R.id.info_restaurant_logo, 4);
    sViewsWithIds.put(R.id.info_restaurant_desc, 5);
    sViewsWithIds.put(R.id.info_restaurant_time, 6);
    sViewsWithIds.put(R.id.info_restaurant_btns, 7);
    sViewsWithIds.put(R.id.info_restaurant_menu, 8);
    sViewsWithIds.put(R.id.info_restaurant_lets_go, 9);
    sViewsWithIds.put(R.id.info_restaurant_font, 10);
  }

  public InfoDiningRestaurantsItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 11 covers slots 0 to 10: the root block, the name text and the nine views
    // mapped by id above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private InfoDiningRestaurantsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the alphabetical field order, not slot order. So bindings[7], the buttons
    // container, comes first, and bindings[0], the root block, comes fifth.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (com.ixrodex.widget.CButton) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        );
    // Only the root and the name view were found by tag, so only their tags are cleared.
    this.infoRestaurantItemBlock.setTag(null);
    this.infoRestaurantName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone passes the 0x3 mask in executeBindings, so the name is written even if no
        // entity was ever set.
        mDirtyFlags = 0x2L;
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
    // Returns false for any other variable id, letting generic callers see that the layout lacks
    // it.
    if (BR.entity == variableId) {
      setEntity((com.ixrodex.infos.source.entities.dining.RestaurantsEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setEntity(@Nullable com.ixrodex.infos.source.entities.dining.RestaurantsEntity Entity) {
    this.mEntity = Entity;
    synchronized(this) {
      // Setting the bit under the lock keeps it from being lost to a concurrent snapshot-and-clear
      // in executeBindings.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.entity);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses the same entity even if setEntity runs
    // meanwhile.
    com.ixrodex.infos.source.entities.dining.RestaurantsEntity entity = mEntity;
    java.lang.String entityRestaurantName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null entity the name stays null, and the text view is emptied.
        if (entity != null) {
          // read entity.restaurantName
          entityRestaurantName = entity.getRestaurantName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // setText leaves the view alone when the text is unchanged, so repeat passes cost no
        // redraw of the name.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoRestaurantName, entityRestaurantName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): entity
      flag 1 (0x2L): null
    flag mapping end*/
}
