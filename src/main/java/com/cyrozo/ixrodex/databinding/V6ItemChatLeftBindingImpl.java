/*
 * Binds one ChatItem to a left-side chat row, which has two text views inside a root LinearLayout.
 * setData stores the item and sets dirty bit 0x1, and invalidateAll sets bit 0x2; each then
 * requests a rebind. executeBindings later reads the item's message and sent time and writes both
 * to the views. The sent time first passes through CAppTime.covertCustom with an input pattern and
 * an output pattern. mDirtyFlags is the shared state, and it is read and written only under the
 * instance lock.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import pellara.widget.utils.CAppTime;

public class V6ItemChatLeftBindingImpl extends V6ItemChatLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ItemChatLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills three slots: slot 0 is the root layout, and slots 1 and 2 are the text
        // views. Both id tables are null, so every view is found by its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ItemChatLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to find these views, now that they are
        // held in fields.
        this.date.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mgs.setTag(null);
        setRootTag(root);
        // Runs after the views are assigned, so the first bindings pass can use them. It also
        // replaces the all-ones field initializer with 0x2.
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
        // 9 is the only variable id this binding accepts. Any other id returns false and changes
        // nothing. A value that is not a ChatItem throws ClassCastException at the cast.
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
            // The flags are copied and reset under the lock. A setData call that lands after this
            // point sets a new bit and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataSentTimeCovertCustomsentTime = null;
        java.lang.String dataMessage = null;
        com.cyrozo.ixrodex.greendao.ChatItem data = mData;
        java.lang.String dataSentTime = null;

        // Mask 0x3 covers both the data bit and the full-refresh bit, so either one reloads both
        // views. With a null item, the message and sent time stay null, and covertCustom still
        // receives null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (data != null) {
                        // read data.message
                        dataMessage = data.getMessage();
                        // read data.sentTime
                        dataSentTime = data.getSentTime();
                    }


                    // read CAppTime.covertCustom(data.sentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false)
                    dataSentTimeCovertCustomsentTime = CAppTime.covertCustom(dataSentTime, "yyyy-MM-dd HH:mm:ss", "MMM d, hh:mm a", false);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dataSentTimeCovertCustomsentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mgs, dataMessage);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
	flag mapping end*/
}
