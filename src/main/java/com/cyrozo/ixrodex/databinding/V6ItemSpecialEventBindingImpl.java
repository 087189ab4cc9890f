/*
 * Fills the special-event row from a SpeacilEventRes: title, subtitle, description, image URL and
 * a date-range string. setData stores the object, sets bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings reads the fields once and makes each optional view
 * GONE when its string is empty, VISIBLE otherwise. When either bit is set, it writes every bound
 * view in one step. The button is found by id only and receives no values here.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.v6.data.response.SpeacilEventRes;
import com.cyrozo.ixrodex.R;

public class V6ItemSpecialEventBindingImpl extends V6ItemSpecialEventBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The button has no binding expression, so mapBindings finds it by id and stores it in slot 6
    // of the seven-slot array.
    sViewsWithIds.put(R.id.btn, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public V6ItemSpecialEventBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private V6ItemSpecialEventBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order: 0 root, 1 image, 2 title, 3 subtitle, 4 date, 5 description, 6 button.
    super(bindingComponent, root, 0
        , (com.ixrodex.widget.CButton) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the tags that mapBindings used to find the views that carry binding expressions.
    this.date.setTag(null);
    this.description.setTag(null);
    this.image.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subTitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning, not OR-ing, replaces the all-ones starting value with just the full-refresh
        // bit.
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
    // Any id other than the one setData passes to notifyPropertyChanged returns false.
    if (9 == variableId) {
      setData((com.v6.data.response.SpeacilEventRes) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable SpeacilEventRes Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock keeps a concurrent setData's bit for the next
    // pass instead of losing it.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.v6.data.response.SpeacilEventRes data = mData;
    java.lang.String dataPromoImage = null;
    java.lang.String dataStartDateTime = null;
    java.lang.String dataSubtitle = null;
    java.lang.String dataEndDateTime = null;
    java.lang.String dataDescription = null;
    boolean dataPromoImageIsEmpty = false;
    boolean dataStartDateTimeIsEmpty = false;
    boolean dataSubtitleIsEmpty = false;
    java.lang.String stringUtilsCovertToDurationDataStartDateTimeDataEndDateTime = null;
    int dataPromoImageVisibility = 0;
    java.lang.String dataTitle = null;
    boolean dataDescriptionIsEmpty = false;
    int dataStartDateTimeVisibility = 0;
    int dataSubtitleVisibility = 0;
    int dataDescriptionVisibility = 0;

    // Either bit (0x1 data, 0x2 full refresh) triggers the whole recomputation, because every view
    // depends on the one data object.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null data every string stays null, so each isEmpty check below is true and each
        // optional view ends up GONE.
        if (data != null) {
          // read data.title
          dataTitle = data.title;
          // read data.promoImage
          dataPromoImage = data.promoImage;
          // read data.startDateTime
          dataStartDateTime = data.startDateTime;
          // read data.subtitle
          dataSubtitle = data.subtitle;
          // read data.endDateTime
          dataEndDateTime = data.endDateTime;
          // read data.description
          dataDescription = data.description;
        }


        // read TextUtils.isEmpty(data.promoImage)
        dataPromoImageIsEmpty = android.text.TextUtils.isEmpty(dataPromoImage);
        // read TextUtils.isEmpty(data.startDateTime)
        dataStartDateTimeIsEmpty = android.text.TextUtils.isEmpty(dataStartDateTime);
        // read TextUtils.isEmpty(data.subtitle)
        dataSubtitleIsEmpty = android.text.TextUtils.isEmpty(dataSubtitle);
        // read CAppTime.covertToDuration(data.startDateTime, data.endDateTime)
        stringUtilsCovertToDurationDataStartDateTimeDataEndDateTime = pellara.widget.utils.CAppTime.covertToDuration(dataStartDateTime, dataEndDateTime);
        // read TextUtils.isEmpty(data.description)
        dataDescriptionIsEmpty = android.text.TextUtils.isEmpty(dataDescription);
    // These branches add outcome bits only to the local dirtyFlags copy; mDirtyFlags is not
    // touched.
    if((dirtyFlags & 0x3L) != 0) {
      if(dataPromoImageIsEmpty) {
            dirtyFlags |= 0x200L;
        }
      else {
            dirtyFlags |= 0x100L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(dataStartDateTimeIsEmpty) {
            dirtyFlags |= 0x8L;
        }
      else {
            dirtyFlags |= 0x4L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(dataSubtitleIsEmpty) {
            dirtyFlags |= 0x20L;
        }
      else {
            dirtyFlags |= 0x10L;
        }
    }
    if((dirtyFlags & 0x3L) != 0) {
      if(dataDescriptionIsEmpty) {
            dirtyFlags |= 0x80L;
        }
      else {
            dirtyFlags |= 0x40L;
        }
    }
                // val dataPromoImageVisibility = dataPromoImageIsEmpty ? View.GONE : View.VISIBLE
        dataPromoImageVisibility = dataPromoImageIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // val dataStartDateTimeVisibility = dataStartDateTimeIsEmpty ? View.GONE : View.VISIBLE
        dataStartDateTimeVisibility = dataStartDateTimeIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // val dataSubtitleVisibility = dataSubtitleIsEmpty ? View.GONE : View.VISIBLE
        dataSubtitleVisibility = dataSubtitleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // val dataDescriptionVisibility = dataDescriptionIsEmpty ? View.GONE : View.VISIBLE
        dataDescriptionVisibility = dataDescriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    // Example: title "A", empty subtitle, description "B", null promoImage and startDateTime "S"
    // give subtitle and image GONE and description and date VISIBLE. The title has no visibility
    // rule. The date's visibility follows startDateTime alone, while endDateTime feeds only the
    // duration text.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, stringUtilsCovertToDurationDataStartDateTimeDataEndDateTime);
      this.date.setVisibility(dataStartDateTimeVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, dataDescription);
      this.description.setVisibility(dataDescriptionVisibility);
      this.image.setVisibility(dataPromoImageVisibility);
      // The image's visibility is set before DataBinder.setImageUrl is handed the URL, which may
      // be null.
      com.v6.ui.DataBinder.setImageUrl(this.image, dataPromoImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTitle, dataSubtitle);
      this.subTitle.setVisibility(dataSubtitleVisibility);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
  flag mapping end*/
}
