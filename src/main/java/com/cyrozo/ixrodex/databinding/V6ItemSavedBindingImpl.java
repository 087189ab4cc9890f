/*
 * Fills the saved-item row from a NewsItem. thumbnailImage goes to DataBinder.setImageUrl on the
 * image, contentTypeName goes to an unnamed TextView in slot 2, and title goes to rightContent.
 * This binding also observes the NewsItem itself. setData registers it in local field slot 0, and
 * change callbacks reach onFieldChange and then onChangeData, which sets the same dirty bit 0x1
 * that setData sets. executeBindings refreshes all three views whenever bit 0x1 or the initial bit
 * 0x2 is set.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.NewsItem;
import com.cyrozo.ixrodex.R;

public class V6ItemSavedBindingImpl extends V6ItemSavedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.header_block, 4);
    sViewsWithIds.put(R.id.save_time, 5);
    sViewsWithIds.put(R.id.remove, 6);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public V6ItemSavedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: slots 0 to 3 are found by binding tags, and slots 4 to 6 come from the id table
    // for header_block, save_time and remove.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private V6ItemSavedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observed slot, index 0, that setData registers
    // the item in.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.image.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.rightContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (9 == variableId) {
      setData((NewsItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setData(@Nullable NewsItem Data) {
    // Moves the slot-0 listener from the previous item to Data, so changes made later to the old
    // item no longer mark this binding dirty.
    updateRegistration(0, Data);
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists. Any other localFieldId returns false, so no rebind is scheduled.
    switch (localFieldId) {
      case 0 :
        return onChangeData((NewsItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeData(NewsItem Data, int fieldId) {
    // Field id 0 is the catch-all id sent when the whole observable object reports a change.
    // Changes to specific properties fall through to false and do not refresh the row.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NewsItem data = mData;
    java.lang.String dataTitle = null;
    java.lang.String dataThumbnailImage = null;
    java.lang.String dataContentTypeName = null;

    // The item's public fields are read directly. A null data leaves all three values null, and
    // null is then passed to the image setter and both text setters.
    if ((dirtyFlags & 0x3L) != 0) {
      if (data != null) {
        // read data.title
        dataTitle = data.title;
        // read data.thumbnailImage
        dataThumbnailImage = data.thumbnailImage;
        // read data.contentTypeName
        dataContentTypeName = data.contentTypeName;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.v6.ui.DataBinder.setImageUrl(this.image, dataThumbnailImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataContentTypeName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightContent, dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
