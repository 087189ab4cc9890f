/*
 * Pushes one AgItem into an agenda list row: its time range, duration, room, title, speaker,
 * journey and level texts, and whether the optional ones are shown. setAg stores the item, sets
 * change bit 0x1 and asks for a rebind, and invalidateAll sets 0x2. executeBindings then reads
 * every value from the item in one pass and writes them all. The item is not observed, so edits
 * made inside an AgItem reach the views only after setAg is called again or the binding is
 * invalidated.
 */
package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrodex.BR;

public class AgendaItemBindingImpl extends AgendaItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 9 to 20 of the bindings array hold views found only by id; slot 0 is the root and
        // slots 1 to 8 are the texts written in executeBindings.
        sViewsWithIds.put(com.ixrodex.R.id.mActionContainer, 9);
        sViewsWithIds.put(com.ixrodex.R.id.tv_delete, 10);
        sViewsWithIds.put(com.ixrodex.R.id.content_body, 11);
        sViewsWithIds.put(com.ixrodex.R.id.line, 12);
        sViewsWithIds.put(com.ixrodex.R.id.content_frame, 13);
        sViewsWithIds.put(com.ixrodex.R.id.id_add, 14);
        sViewsWithIds.put(com.ixrodex.R.id.agenda_right_line, 15);
        sViewsWithIds.put(com.ixrodex.R.id.layout_array, 16);
        sViewsWithIds.put(com.ixrodex.R.id.btn, 17);
        sViewsWithIds.put(com.ixrodex.R.id.icon, 18);
        sViewsWithIds.put(com.ixrodex.R.id.label, 19);
        sViewsWithIds.put(com.ixrodex.R.id.colorBlock, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AgendaItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 21 views, slots 0 to 20, from the inflated row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private AgendaItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: nothing in the item is registered for change events.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used to find the bound views and tags the root with this binding before
        // the first full refresh.
        this.date.setTag(null);
        this.idDuration.setTag(null);
        this.itemAdress.setTag(null);
        this.itemTitle.setTag(null);
        this.itemTitlePersonal.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.speackers.setTag(null);
        this.tvTagJourney.setTag(null);
        this.tvTagLevel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; it is part of the 0x3 mask, so every view is
                // rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ag is the only variable of this layout; other ids return false.
        if (BR.ag == variableId) {
            setAg((com.ixrodex.agenda.agendaTreeView.AgItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAg(@Nullable com.ixrodex.agenda.agendaTreeView.AgItem Ag) {
        this.mAg = Ag;
        synchronized(this) {
            // Bit 0x1 marks a new item; since it shares the 0x3 mask with a full refresh, setting
            // any item rewrites all eight text views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.ag);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock so a setAg during binding sets new
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ShowSpeackerName = false;
        com.ixrodex.agenda.AgendaVo AgData = null;
        java.lang.String AgJourneyName = null;
        boolean ShowIdDuration = false;
        java.lang.String AgIdDuration = null;
        // Read once into a local so the whole pass uses the same item even if setAg runs
        // meanwhile.
        com.ixrodex.agenda.agendaTreeView.AgItem Ag = mAg;
        java.lang.String AgSpeakerName = null;
        boolean ShowLevelName = false;
        boolean AgRoomNameEmpty = false;
        boolean ShowJourneyName = false;
        java.lang.String AgRoomName = null;
        java.lang.String AgName = null;
        java.lang.String AgLevelName = null;
        java.lang.String AgTimeBetween = null;
        // These default to 0, which is View.VISIBLE, but each is reassigned whenever the write
        // block runs, since both use the 0x3 mask.
        int ShowRoomNameViewGONE = 0;
        int ShowIdDurationViewGONE = 0;
        int ShowLevelNameViewGONE = 0;
        int ShowSpeackerNameViewGONE = 0;
        int ShowJourneyNameViewGONE = 0;

        // Both possible bits, new item or full refresh, need every value, so all reads and writes
        // share this one test.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item every string stays null and every show flag false, so the
                // duration, speaker, journey and level views are hidden, and the room view too,
                // since TextUtils.isEmpty treats null as empty.
                if (Ag != null) {
                    // read Ag.journeyName
                    AgJourneyName = Ag.getJourneyName();
                    // read Ag.idDuration
                    AgIdDuration = Ag.getIdDuration();
                    // read Ag.data
                    AgData = Ag.getData();
                    // read Ag.showLevelName
                    ShowLevelName = Ag.showLevelName();
                    // read Ag.speakerName
                    AgSpeakerName = Ag.getSpeakerName();
                    // read Ag.showIdDuration
                    ShowIdDuration = Ag.showIdDuration();
                    // read Ag.showJourneyName
                    ShowJourneyName = Ag.showJourneyName();
                    // read Ag.timeBetween
                    AgTimeBetween = Ag.getTimeBetween();
                    // read Ag.roomName
                    AgRoomName = Ag.getRoomName();
                    // read Ag.showSpeackerName
                    ShowSpeackerName = Ag.showSpeackerName();
                    // read Ag.levelName
                    AgLevelName = Ag.getLevelName();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ShowLevelName) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ShowIdDuration) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ShowJourneyName) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(ShowSpeackerName) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // The title comes from the nested data object; a null data object leaves it null.
                if (AgData != null) {
                    // read Ag.data.name
                    AgName = AgData.getName();
                }
                // Each show flag picks VISIBLE or GONE, and GONE also frees the view's space in
                // the layout; for example showIdDuration false collapses the duration text.
                ShowLevelNameViewGONE = ShowLevelName ? android.view.View.VISIBLE : android.view.View.GONE;
                ShowIdDurationViewGONE = ShowIdDuration ? android.view.View.VISIBLE : android.view.View.GONE;
                ShowJourneyNameViewGONE = ShowJourneyName ? android.view.View.VISIBLE : android.view.View.GONE;
                // isEmpty is true for both null and a zero-length room name, so either one hides
                // the address line.
                AgRoomNameEmpty = android.text.TextUtils.isEmpty(AgRoomName);
                ShowSpeackerNameViewGONE = ShowSpeackerName ? android.view.View.VISIBLE : android.view.View.GONE;
                if((dirtyFlags & 0x3L) != 0) {
                    if(AgRoomNameEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // the room line is hidden when there is no room name
                ShowRoomNameViewGONE = AgRoomNameEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        if((dirtyFlags & 0x3L) != 0) {

            // Text is written before visibility for each view, so a hidden view still holds the
            // current item's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, AgTimeBetween);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idDuration, AgIdDuration);
            this.idDuration.setVisibility(ShowIdDurationViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemAdress, AgRoomName);
            this.itemAdress.setVisibility(ShowRoomNameViewGONE);
            // Both title views receive the same name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, AgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitlePersonal, AgName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speackers, AgSpeakerName);
            this.speackers.setVisibility(ShowSpeackerNameViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagJourney, AgJourneyName);
            this.tvTagJourney.setVisibility(ShowJourneyNameViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagLevel, AgLevelName);
            this.tvTagLevel.setVisibility(ShowLevelNameViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
