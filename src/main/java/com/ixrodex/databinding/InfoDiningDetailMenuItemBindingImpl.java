/*
 * Copies a FoodsEntity's name, price and description into the menu-item card and hides the
 * description when it is empty. setFood and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits in one
 * locked step. When bit 0x1 or 0x2 is set, it reads the entity once and pushes the values to the
 * views. The constructor calls invalidateAll, so a first pass runs even before any food is set.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class InfoDiningDetailMenuItemBindingImpl extends InfoDiningDetailMenuItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views that have an id but no bound expression are mapped to fixed slots 4 and 5, after slots
    // 0 to 3 used by the root and the three text views.
    sViewsWithIds.put(R.id.info_food_card_color, 4);
    sViewsWithIds.put(R.id.info_food_ingredient, 5);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public InfoDiningDetailMenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 6 slots: 0 is the root LinearLayout, 1 to 3 are the name,
    // price and description texts, 4 is the card and 5 is the ingredient flexbox.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private InfoDiningDetailMenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.flexbox.FlexboxLayout) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // These views carried the tags that mapping used to find them; clearing them once the
    // references are held in fields leaves the tag property empty.
    this.infoFoodDesc.setTag(null);
    this.infoFoodName.setTag(null);
    this.infoFoodPrice.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the views are filled on the first pass even if setFood is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x2 rather than OR-ing it is enough, because executeBindings tests the mask
        // 0x3, and bit 0x2 alone triggers every view update.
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
    // Any other variable id returns false, so generic callers can tell the layout does not declare
    // it; an object of the wrong type for BR.food fails the cast.
    if (BR.food == variableId) {
      setFood((com.ixrodex.infos.source.entities.dining.FoodsEntity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setFood(@Nullable com.ixrodex.infos.source.entities.dining.FoodsEntity Food) {
    // The field is written before the dirty bit is set, so the pass requested below sees the new
    // entity.
    this.mFood = Food;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.food);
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
      // Snapshot and reset happen in one locked step. A setter that runs during this pass sets
      // fresh bits for the next pass instead of having them wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String foodPrice = null;
    boolean foodDescIsEmpty = false;
    com.ixrodex.infos.source.entities.dining.FoodsEntity food = mFood;
    int foodDescVISIBLEGONE = 0;
    java.lang.String foodDesc = null;
    java.lang.String foodName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null food leaves all three strings null, which empties the text views. Because
        // TextUtils.isEmpty treats null as empty, it also hides the description.
        if (food != null) {
          // read food.price
          foodPrice = food.getPrice();
          // read food.foodName
          foodName = food.getFoodName();
          // read food.desc
          foodDesc = food.getDesc();
        }


        // read TextUtils.isEmpty(food.desc)
        foodDescIsEmpty = android.text.TextUtils.isEmpty(foodDesc);
        if((dirtyFlags & 0x3L) != 0) {
          if(foodDescIsEmpty) {
                  dirtyFlags |= 0x8L;
          }
          else {
                  dirtyFlags |= 0x4L;
          }
        }


        // read TextUtils.isEmpty(food.desc) ? View.GONE : View.VISIBLE
        foodDescVISIBLEGONE = ((foodDescIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // TextViewBindingAdapter.setText skips the update when the text is unchanged, so repeated
        // passes with the same food do not reset the views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoFoodDesc, foodDesc);
        this.infoFoodDesc.setVisibility(foodDescVISIBLEGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoFoodName, foodName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoFoodPrice, foodPrice);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): food
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(food.desc) ? View.GONE : View.VISIBLE
      flag 3 (0x8L): TextUtils.isEmpty(food.desc) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
