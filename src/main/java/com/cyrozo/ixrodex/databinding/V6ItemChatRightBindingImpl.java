/*
 * Binds a ChatItem to the right-side chat row. The message and the formatted sent time go to the
 * two text views, and the item's sent flag decides whether the progress bar shows. setData sets
 * bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the
 * instance lock, then calls the item's getters outside the lock. The error image is mapped to a
 * field, but nothing here writes to it.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pellara.widget.utils.CAppTime;

import com.cyrozo.ixrodex.R;

public class V6ItemChatRightBindingImpl extends V6ItemChatRightBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the error view is found by resource id, into slot 4. Slots 0 to 3 are found by
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ItemChatRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ItemChatRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are handed over in the base constructor's parameter order: date from slot 3,
        // error from 4, mgs from 2 and progressBar from 1.
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (pellara.widget.CTextView) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            );
        // Clears the tags of the tag-located views. The error view needs no clearing because it
        // was found by id.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mgs.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass fills every view even before any item is set.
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
        // Accepts only id 9. Other ids return false, and a value that is not a ChatItem fails the
        // cast.
        if (9 == variableId) {
            setData((com.cyrozo.ixrodex.greendao.ChatItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.cyrozo.ixrodex.greendao.ChatItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Snapshot and reset happen together under the lock, so a setter running concurrently
            // sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSentTimeCovertCustomsentTime = null;
        int progressBarIsSentBooleanFalseProgressBarIsSentBooleanTrueViewVISIBLEViewGONE = 0;
        java.lang.String dataMessage = null;
        com.cyrozo.ixrodex.greendao.ChatItem data = mData;
        java.lang.Boolean dataIsSent = null;
        boolean isSentBoolean = false;
        java.lang.String dataSentTime = null;

        // Runs on a new item or a full refresh. With a null item, all three values stay null.
        if ((dirtyFlags & 0x3L) != 0) {


                    if (data != null) {
                        // read data.message
                        dataMessage = data.getMessage();
                        // read data.isSent
                        dataIsSent = data.getIsSent();
                        // read data.sentTime
                        dataSentTime = data.getSentTime();
                    }


                    // read (data.isSent) ? true : false
                    isSentBoolean = androidx.databinding.ViewDataBinding.safeUnbox(dataIsSent);
                    // read CAppTime.covertCustom(data.sentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false)
                    dataSentTimeCovertCustomsentTime = CAppTime.covertCustom(dataSentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false);

                // safeUnbox turns a null Boolean into false, so a missing item or an unknown sent
                // state counts as not sent. Bits 0x4 and 0x8 in the local copy mark which branch
                // was taken.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isSentBoolean) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read (isSent) ? View.GONE : View.VISIBLE
                    progressBarIsSentBooleanFalseProgressBarIsSentBooleanTrueViewVISIBLEViewGONE = ((isSentBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataSentTimeCovertCustomsentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mgs, dataMessage);
            // Sent items hide the progress bar with GONE, which also frees its space. Example:
            // data is null, so dataIsSent is null, isSentBoolean is false, and the bar is VISIBLE.
            this.progressBar.setVisibility(progressBarIsSentBooleanFalseProgressBarIsSentBooleanTrueViewVISIBLEViewGONE);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
