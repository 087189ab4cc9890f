/*
 * Binds a NewsItem to a search result row showing the title, the content type name, a "Published"
 * date line and one image. setData registers the item as observable field 0 and sets bit 0x1, so
 * later property changes on the item also trigger a rebind. executeBindings copies and clears the
 * dirty bits, passes the creation date and time zone to CAppTime, and chooses the image URL. The
 * choice tests the type against "uImage", "uMessage" and "uVideo" in turn, and branch bits set on
 * the local flag copy make each later test run only when the earlier ones failed.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pellara.widget.utils.CAppTime;

import com.cyrozo.ixrodex.R;

public class V6ItemHomeSearchBindingImpl extends V6ItemHomeSearchBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only right_content needs an id-based slot. Slots 0 to 4 are the tagged root, image,
        // type, title and date views, giving the 6 slots passed to mapBindings.
        sViewsWithIds.put(R.id.right_content, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView typeView;
    @NonNull
    private final android.widget.TextView titleView;

    public V6ItemHomeSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ItemHomeSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the NewsItem in slot 0 is observed, matching the single case
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.CTextView.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeView = (android.widget.TextView) bindings[2];
        this.typeView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit; with data bit 0x1 it forms the 0x3 mask that
                // guards every read and write in executeBindings.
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
            setData((com.v6.data.response.NewsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.v6.data.response.NewsItem Data) {
        // Moves the property listener in slot 0 to the new item; with null nothing is observed.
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
        switch (localFieldId) {
            case 0 :
                return onChangeData((com.v6.data.response.NewsItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(com.v6.data.response.NewsItem Data, int fieldId) {
        // Only the catch-all field id 0 marks the row dirty; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Zeroing under the lock keeps bits set during this pass for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String dataDateCreated = null;
        java.lang.String dataType = null;
        com.v6.data.response.NewsItem data = mData;
        java.lang.String stringPublished = null;
        java.lang.String dataTitle = null;
        java.lang.String dataTimezone = null;
        java.lang.String dataContentTypeName = null;
        boolean dataTypeEqualsUImage = false;
        boolean dataTypeEqualsUMessage = false;
        boolean dataTypeImageOrMessage = false;
        boolean dataTypeEqualsUVideo = false;
        boolean dataTypeUsesContentImage = false;
        java.lang.String dataContentImage = null;
        java.lang.String dataThumbnailImage = null;
        java.lang.String imageUrl = null;

        // Runs on the data bit or the full-rebind bit. With data null every field stays null, all
        // three type tests give false, and the thumbnail branch is taken.
        if ((dirtyFlags & 0x3L) != 0) {



                // read data
                if (data != null) {
                    // read data.title
                    dataTitle = data.title;
                    // read data.contentTypeName
                    dataContentTypeName = data.contentTypeName;
                    // read data.dateCreated
                    dataDateCreated = data.dateCreated;
                    // read data.timezone
                    dataTimezone = data.timezone;
                    // read data.type
                    dataType = data.type;
                }


                // read CAppTime.covertWithTimeZone(data.dateCreated, data.timezone, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy")
                java.lang.String publishedDate = CAppTime.covertWithTimeZone(dataDateCreated, dataTimezone, "yyyy-MM-dd HH:mm:ss", "MMM d, yyyy");
                // read data.type != null ? data.type.equals("uImage") : false
                dataTypeEqualsUImage = (dataType != null) ? dataType.equals("uImage") : false;
            // 0x20 records a "uImage" match and 0x10 a miss. These bits live only on the local
            // copy and steer which checks run later in this pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeEqualsUImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read "Published  " + CAppTime.covertWithTimeZone(...)
                stringPublished = "Published  " + publishedDate;
        }
        // "uMessage" is only checked when the type is not "uImage"
        if ((dirtyFlags & 0x10L) != 0) {

                // Bit 0x10 is set above only on a "uImage" miss; a null type leaves the result
                // false.
                if (dataType != null) {
                        dataTypeEqualsUMessage = dataType.equals("uMessage");
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                dataTypeImageOrMessage = dataTypeEqualsUImage ? true : dataTypeEqualsUMessage;
            // 0x8 records that the type is "uImage" or "uMessage", and 0x4 that it is neither.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataTypeImageOrMessage) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // "uVideo" is only checked when the type is neither "uImage" nor "uMessage"
        if ((dirtyFlags & 0x4L) != 0) {

                // Reached only through bit 0x4; a null type again leaves the result false.
                if (dataType != null) {
                        dataTypeEqualsUVideo = dataType.equals("uVideo");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                dataTypeUsesContentImage = dataTypeImageOrMessage ? true : dataTypeEqualsUVideo;
            if((dirtyFlags & 0x3L) != 0) {
                // 0x80 selects the content image and 0x40 the thumbnail, so only the field that
                // will actually be used is read.
                if(dataTypeUsesContentImage) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // For example, type "uVideo" sets 0x10, gets a false "uMessage" test, sets 0x4, gets a
        // true "uVideo" test and sets 0x80, so contentImage becomes imageUrl. Type "other" ends at
        // 0x40 and uses thumbnailImage.
        if ((dirtyFlags & 0x80L) != 0) {

                if (data != null) {
                        // read data.contentImage
                        dataContentImage = data.contentImage;
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {

                if (data != null) {
                        // read data.thumbnailImage
                        dataThumbnailImage = data.thumbnailImage;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // image, message and video items show the content image, others the thumbnail
                imageUrl = dataTypeUsesContentImage ? dataContentImage : dataThumbnailImage;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is "Published  " with two spaces, followed by the string covertWithTimeZone
            // returned for dateCreated and timezone with patterns yyyy-MM-dd HH:mm:ss and MMM d,
            // yyyy.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.CTextView, stringPublished);
            // The image helper gets exactly one URL, which is null when data is null or the chosen
            // field is empty.
            com.v6.ui.DataBinder.setImageUrl(this.image, imageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeView, dataContentTypeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
