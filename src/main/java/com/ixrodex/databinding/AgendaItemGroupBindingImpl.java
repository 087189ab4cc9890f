/*
 * Fills four views of the agenda_item_group layout from an AgGroup: its time range, its data name,
 * its item count and its data location. The constructor maps the layout's 13 view slots once,
 * passes them to the base class and calls invalidateAll. setAg and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes those bits and clears them under
 * the object lock, then writes the views. Bit 0x1 records a new ag, and bit 0x2 requests a full
 * refresh.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

public class AgendaItemGroupBindingImpl extends AgendaItemGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_menu, 5);
        sViewsWithIds.put(R.id.content_body, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.id_add, 8);
        sViewsWithIds.put(R.id.agenda_right_line, 9);
        sViewsWithIds.put(R.id.layout_array, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.colorBlock, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AgendaItemGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, one entry for each index from 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AgendaItemGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the index order; for
        // example, date comes from index 2 and tvDelete from index 1. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Once the bound views are mapped, their tags are set to null.
        this.date.setTag(null);
        this.itemTitle.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        this.tvDelete.setTag(null);
        // setRootTag stores this binding on the root view, so a later lookup on that view returns
        // this same binding.
        setRootTag(root);
        // This call leaves only 0x2 set, so the first executeBindings pass writes the views even
        // if setAg is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, discarding a pending 0x1. That is harmless because 0x2
                // alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.ag is the only id this binding accepts. Any other id returns false and changes
        // nothing.
        if (BR.ag == variableId) {
            setAg((com.ixrodex.agenda.agendaTreeView.AgGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAg(@Nullable com.ixrodex.agenda.agendaTreeView.AgGroup Ag) {
        // mAg is assigned before the dirty bit is set, and executeBindings reads mAg only after
        // taking the bits, so the pass sees the new item.
        this.mAg = Ag;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on ag, then only schedules executeBindings rather than running it
        // here.
        notifyPropertyChanged(BR.ag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed in one locked step. A setAg that arrives during the pass
        // therefore sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when ag or its data is null, giving null text and a count of 0.
        int ag_itemsCount = 0;
        java.lang.String agDataName = null;
        java.lang.String agTimeBetween = null;
        com.ixrodex.agenda.AgendaVo agData = null;
        java.lang.String agDataLocation = null;
        com.ixrodex.agenda.agendaTreeView.AgGroup ag = mAg;

        // 0x3 is true for either bit, so a new item and a full refresh both reload every value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (ag != null) {
                    // read Ag.itemsCount
                    ag_itemsCount = ag.getItemsCount();
                    // read Ag.data
                    agData = ag.getData();
                    // read Ag.timeBetween
                    agTimeBetween = ag.getTimeBetween();
                }


                // agData stays null when ag is null, so the name and location stay null as well.
                if (agData != null) {
                    // read Ag.data.location
                    agDataLocation = agData.getLocation();
                    // read Ag.data.name
                    agDataName = agData.getName();
                }
        }
        // Example: after invalidateAll alone (0x2) with no item, date, itemTitle and tvDelete get
        // null text, and tvCount receives 0.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, agTimeBetween);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, agDataName);
            // The raw count goes to DataBinderKt.setNumOrGone, not to a text adapter.
            com.melvetix.common.DataBinderKt.setNumOrGone(this.tvCount, ag_itemsCount);
            // tvDelete shows the data's location string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDelete, agDataLocation);
        }
    }
    /**
     * The field starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ag
        flag 1 (0x2L): null
    flag mapping end*/
}
