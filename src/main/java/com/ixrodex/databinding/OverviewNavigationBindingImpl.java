/*
 * Binds a list of HomeIcons to a navigation grid of three rows, each row including three item
 * layouts, so up to nine entries are shown. setEntities stores the list and sets a dirty bit, and
 * executeBindings later snapshots the bits, hands entities[0]..entities[8] to
 * naviItem1..naviItem9, and shows each row and item only when the list is long enough. Each list
 * element it reads is registered for change events, and a whole-object change on one of them sets
 * that element's bit through onFieldChange, so the next pass re-reads and re-sends just that
 * element. Every read or write of mDirtyFlags happens under the instance lock, and invalidation,
 * lifecycle owner and pending-binding checks are passed down to the nine item bindings.
 */
package com.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.BR;
import com.ixrodex.R;

/**
 * The superclass declares layout1..layout3, naviItem1..naviItem9 and mEntities; this class fills
 * them from the mapped views and drives their updates.
 */
public class OverviewNavigationBindingImpl extends OverviewNavigationBinding {

    /**
     * Describes which mapped views include other layouts; mapBindings uses it to build the child
     * bindings at the indexes given here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the length of the bindings array: index 0 is the root ConstraintLayout, 1 to 3 are
        // the row layouts, and 4 to 12 are the included item bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // Row 1 (bindings[1]) holds the items at indexes 4, 5 and 6; the three parallel arrays
        // give, per item, its include name, its binding index and its layout resource.
        sIncludes.setIncludes(1, 
            new String[] {"overview_navigation_item", "overview_navigation_item", "overview_navigation_item"},
            new int[] {4, 5, 6},
            new int[] {R.layout.overview_navigation_item,
                R.layout.overview_navigation_item,
                R.layout.overview_navigation_item});
        // Row 2 (bindings[2]) holds indexes 7 to 9, which the constructor turns into
        // naviItem4..naviItem6.
        sIncludes.setIncludes(2, 
            new String[] {"overview_navigation_item", "overview_navigation_item", "overview_navigation_item"},
            new int[] {7, 8, 9},
            new int[] {R.layout.overview_navigation_item,
                R.layout.overview_navigation_item,
                R.layout.overview_navigation_item});
        // Row 3 (bindings[3]) holds indexes 10 to 12, which become naviItem7..naviItem9.
        sIncludes.setIncludes(3, 
            new String[] {"overview_navigation_item", "overview_navigation_item", "overview_navigation_item"},
            new int[] {10, 11, 12},
            new int[] {R.layout.overview_navigation_item,
                R.layout.overview_navigation_item,
                R.layout.overview_navigation_item});
        // Null means no further views are mapped by id alone; every view used here comes through
        // sIncludes or the root.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the inflated root and fills a 13-slot array as laid out in sIncludes; the
     * private constructor then unpacks it by index.
     */
    public OverviewNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private OverviewNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local field ids, matching cases 0 to 17 in onFieldChange. Each cast
        // depends on the index layout set up in sIncludes, so a change to the layout's structure
        // must be matched in both places.
        super(bindingComponent, root, 18
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[4]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[5]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[6]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[7]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[8]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[9]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[10]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[11]
            , (com.ixrodex.databinding.OverviewNavigationItemBinding) bindings[12]
            );
        // The mapped views' tags are cleared because mapBindings has already used them to find
        // these views.
        this.layout1.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        // The root ConstraintLayout is not exposed by the superclass, so it is kept here for its
        // tag reset.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers each included item binding as a child of this binding.
        setContainedBinding(this.naviItem1);
        setContainedBinding(this.naviItem2);
        setContainedBinding(this.naviItem3);
        setContainedBinding(this.naviItem4);
        setContainedBinding(this.naviItem5);
        setContainedBinding(this.naviItem6);
        setContainedBinding(this.naviItem7);
        setContainedBinding(this.naviItem8);
        setContainedBinding(this.naviItem9);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; it replaces the all-ones start value of mDirtyFlags with
        // flag 19 alone, which still passes every gate in executeBindings through the 0xc0000 part
        // of each mask.
        invalidateAll();
    }

    /**
     * Sets only flag 19 (0x80000), which every gate in executeBindings includes, so the next pass
     * re-reads the list size, all nine elements and all twelve visibilities. Each child is then
     * invalidated so its own views are rebuilt, and requestRebind schedules the pass instead of
     * binding at once.
     */
    @Override
    public void invalidateAll() {
        // Locked because setEntities, the onChange handlers and executeBindings all change
        // mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        naviItem1.invalidateAll();
        naviItem2.invalidateAll();
        naviItem3.invalidateAll();
        naviItem4.invalidateAll();
        naviItem5.invalidateAll();
        naviItem6.invalidateAll();
        naviItem7.invalidateAll();
        naviItem8.invalidateAll();
        naviItem9.invalidateAll();
        requestRebind();
    }

    /**
     * True when this binding or any of its nine items still has work; checking stops at the first
     * hit.
     */
    @Override
    public boolean hasPendingBindings() {
        // Only the read of this binding's own flags is locked; the child checks run after the lock
        // is released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (naviItem1.hasPendingBindings()) {
            return true;
        }
        if (naviItem2.hasPendingBindings()) {
            return true;
        }
        if (naviItem3.hasPendingBindings()) {
            return true;
        }
        if (naviItem4.hasPendingBindings()) {
            return true;
        }
        if (naviItem5.hasPendingBindings()) {
            return true;
        }
        if (naviItem6.hasPendingBindings()) {
            return true;
        }
        if (naviItem7.hasPendingBindings()) {
            return true;
        }
        if (naviItem8.hasPendingBindings()) {
            return true;
        }
        if (naviItem9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Generic entry point keyed by BR ids; only BR.entities is accepted, and any other id changes
     * nothing and returns false. The cast is unchecked: a value that is not a List throws
     * ClassCastException here, while a List holding other element types passes and fails only when
     * executeBindings assigns an element to a HomeIcons variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.entities == variableId) {
            setEntities((java.util.List<com.ixrodex.main.source.meetings.entities.HomeIcons>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the caller's list reference itself. Only elements 0 to 8 are observed, and only
     * through their own change events, so adding or removing items in the same list is not
     * noticed; call setEntities again so sizes and slots are recomputed.
     */
    @Override
    public void setEntities(@Nullable java.util.List<com.ixrodex.main.source.meetings.entities.HomeIcons> Entities) {
        this.mEntities = Entities;
        synchronized(this) {
            // Flag 18 is part of 0xc0000, so the next pass reruns all nine size tests and all nine
            // element reads.
            mDirtyFlags |= 0x40000L;
        }
        // Notifies observers of this binding's entities property, then schedules a rebind instead
        // of binding now.
        notifyPropertyChanged(BR.entities);
        super.requestRebind();
    }

    /**
     * Passes the same owner to all nine item bindings so they follow the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        naviItem1.setLifecycleOwner(lifecycleOwner);
        naviItem2.setLifecycleOwner(lifecycleOwner);
        naviItem3.setLifecycleOwner(lifecycleOwner);
        naviItem4.setLifecycleOwner(lifecycleOwner);
        naviItem5.setLifecycleOwner(lifecycleOwner);
        naviItem6.setLifecycleOwner(lifecycleOwner);
        naviItem7.setLifecycleOwner(lifecycleOwner);
        naviItem8.setLifecycleOwner(lifecycleOwner);
        naviItem9.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Receives change events from objects registered under a local field id. Ids 1, 2, 3, 5, 7,
     * 10, 11, 14 and 16 are the list elements registered in executeBindings; the remaining ids
     * belong to the nine item bindings. Returns true only when a handler set a dirty bit, and an
     * unknown id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNaviItem6((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 1 :
                return onChangeEntities4((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 2 :
                return onChangeEntities8((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 3 :
                return onChangeEntities0((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 4 :
                return onChangeNaviItem2((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 5 :
                return onChangeEntities3((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 6 :
                return onChangeNaviItem7((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 7 :
                return onChangeEntities7((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 8 :
                return onChangeNaviItem3((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 9 :
                return onChangeNaviItem8((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 10 :
                return onChangeEntities2((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 11 :
                return onChangeEntities6((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 12 :
                return onChangeNaviItem4((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 13 :
                return onChangeNaviItem5((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 14 :
                return onChangeEntities5((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 15 :
                return onChangeNaviItem9((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
            case 16 :
                return onChangeEntities1((com.ixrodex.main.source.meetings.entities.HomeIcons) object, fieldId);
            case 17 :
                return onChangeNaviItem1((com.ixrodex.databinding.OverviewNavigationItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) from naviItem6 sets flag 0 (0x1); a change to a single
     * named property returns false and sets nothing.
     */
    private boolean onChangeNaviItem6(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem6, int fieldId) {
        if (fieldId == BR._all) {
            // Locked because executeBindings reads and clears mDirtyFlags under the same lock.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[4] feeds naviItem5; a whole-object change sets flag 1, and the 0xc0002 gates then
     * re-read index 4 and pass it on.
     */
    private boolean onChangeEntities4(com.ixrodex.main.source.meetings.entities.HomeIcons Entities4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[8] feeds naviItem9; flag 2 drives the 0xc0004 gates.
     */
    private boolean onChangeEntities8(com.ixrodex.main.source.meetings.entities.HomeIcons Entities8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[0] feeds naviItem1; flag 3 drives the 0xc0008 gates.
     */
    private boolean onChangeEntities0(com.ixrodex.main.source.meetings.entities.HomeIcons Entities0, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem2 sets flag 4 (0x10).
     */
    private boolean onChangeNaviItem2(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[3] feeds naviItem4; flag 5 drives the 0xc0020 gates.
     */
    private boolean onChangeEntities3(com.ixrodex.main.source.meetings.entities.HomeIcons Entities3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem7 sets flag 6 (0x40).
     */
    private boolean onChangeNaviItem7(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[7] feeds naviItem8; flag 7 drives the 0xc0080 gates.
     */
    private boolean onChangeEntities7(com.ixrodex.main.source.meetings.entities.HomeIcons Entities7, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem3 sets flag 8 (0x100).
     */
    private boolean onChangeNaviItem3(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem3, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem8 sets flag 9 (0x200).
     */
    private boolean onChangeNaviItem8(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem8, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[2] feeds naviItem3; flag 10 drives the 0xc0400 gates.
     */
    private boolean onChangeEntities2(com.ixrodex.main.source.meetings.entities.HomeIcons Entities2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[6] feeds naviItem7; flag 11 drives the 0xc0800 gates.
     */
    private boolean onChangeEntities6(com.ixrodex.main.source.meetings.entities.HomeIcons Entities6, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem4 sets flag 12 (0x1000).
     */
    private boolean onChangeNaviItem4(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem4, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem5 sets flag 13 (0x2000).
     */
    private boolean onChangeNaviItem5(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[5] feeds naviItem6; flag 14 drives the 0xc4000 gates.
     */
    private boolean onChangeEntities5(com.ixrodex.main.source.meetings.entities.HomeIcons Entities5, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem9 sets flag 15 (0x8000).
     */
    private boolean onChangeNaviItem9(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem9, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * entities[1] feeds naviItem2; flag 16 drives the 0xd0000 gates.
     */
    private boolean onChangeEntities1(com.ixrodex.main.source.meetings.entities.HomeIcons Entities1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Whole-object change from naviItem1 sets flag 17 (0x20000).
     */
    private boolean onChangeNaviItem1(com.ixrodex.databinding.OverviewNavigationItemBinding NaviItem1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three steps: read what the dirty bits call for (elements, size, visibilities), push
     * the results into the row views and item bindings, then flush each item's own pending
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a change that arrives during the pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ixrodex.main.source.meetings.entities.HomeIcons> entities = mEntities;
        // These defaults stand when the list is null: size 0 makes every row and item GONE, and
        // every item is handed a null entity.
        int androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize = 0;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList7 = null;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList5 = null;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList4 = null;
        boolean entitiesSizeGreaterThanOrEqual70 = false;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList2 = null;
        boolean entitiesSizeGreaterThanOrEqual90 = false;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList1 = null;
        int layout1AndroidVisibleViewVISIBLEViewGONE = 0;
        boolean entitiesSizeGreaterThanOrEqual30 = false;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList6 = null;
        int naviItem2GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        int naviItem3GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList3 = null;
        boolean entitiesSizeGreaterThanOrEqual20 = false;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList8 = null;
        boolean entitiesSizeGreaterThanOrEqual80 = false;
        boolean entitiesSizeGreaterThanOrEqual10 = false;
        int layout2AndroidVisibleViewVISIBLEViewGONE = 0;
        int layout3AndroidVisibleViewVISIBLEViewGONE = 0;
        com.ixrodex.main.source.meetings.entities.HomeIcons entitiesGetFromList0 = null;
        boolean entitiesSizeGreaterThanOrEqual60 = false;
        boolean entitiesSizeGreaterThanOrEqual50 = false;
        boolean entitiesSizeGreaterThanOrEqual40 = false;
        int naviItem4GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        int naviItem6GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        int naviItem5GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        int naviItem9GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        int naviItem1GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        int naviItem7GetRootAndroidVisibleViewVISIBLEViewGONE = 0;
        int naviItem8GetRootAndroidVisibleViewVISIBLEViewGONE = 0;

        // 0xd4cae is the union of the nine element bits, flag 18 (list replaced) and flag 19
        // (invalidateAll); when none is set there is nothing to re-read.
        if ((dirtyFlags & 0xd4caeL) != 0) {


            // Each element is re-read on a list change, a full invalidation or its own change
            // event. getFromList gives null for an index past the end, so a three-entry list
            // yields null at index 4.
            if ((dirtyFlags & 0xc0002L) != 0) {

                if (entities != null) {
                    // read entities.get(4)
                    entitiesGetFromList4 = getFromList(entities, 4);
                }
                // Moves the listener for local id 1 from the previously observed element to the
                // one now at index 4, or drops it when that is null, so onFieldChange case 1
                // always tracks the current slot.
                updateRegistration(1, entitiesGetFromList4);
            }
            if ((dirtyFlags & 0xc0004L) != 0) {

                if (entities != null) {
                    // read entities.get(8)
                    entitiesGetFromList8 = getFromList(entities, 8);
                }
                // Local id 2 now tracks whatever sits at index 8.
                updateRegistration(2, entitiesGetFromList8);
            }
            if ((dirtyFlags & 0xc0008L) != 0) {

                if (entities != null) {
                    // read entities.get(0)
                    entitiesGetFromList0 = getFromList(entities, 0);
                }
                // Local id 3 now tracks index 0.
                updateRegistration(3, entitiesGetFromList0);
            }
            if ((dirtyFlags & 0xc0020L) != 0) {

                if (entities != null) {
                    // read entities.get(3)
                    entitiesGetFromList3 = getFromList(entities, 3);
                }
                // Local id 5 now tracks index 3.
                updateRegistration(5, entitiesGetFromList3);
            }
            if ((dirtyFlags & 0xc0080L) != 0) {

                if (entities != null) {
                    // read entities.get(7)
                    entitiesGetFromList7 = getFromList(entities, 7);
                }
                // Local id 7 now tracks index 7.
                updateRegistration(7, entitiesGetFromList7);
            }



            // Size tests depend only on the list itself, so only flags 18 and 19 trigger them; an
            // element's change event never alters visibility. Example: with 5 entries, items 1 to
            // 5 and rows 1 and 2 are VISIBLE, while items 6 to 9 and row 3 are GONE.
            if ((dirtyFlags & 0xc0000L) != 0) {



                    // read entities.size()
                    androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize = entities != null ? entities.size() : 0;
                    // read entities.size() >= 2
                    entitiesSizeGreaterThanOrEqual20 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (2);
                    // read entities.size() >= 6
                    entitiesSizeGreaterThanOrEqual60 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (6);
                    // read entities.size() >= 1
                    entitiesSizeGreaterThanOrEqual10 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (1);
                    // read entities.size() >= 5
                    entitiesSizeGreaterThanOrEqual50 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (5);
                    // read entities.size() >= 9
                    entitiesSizeGreaterThanOrEqual90 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (9);
                    // read entities.size() >= 4
                    entitiesSizeGreaterThanOrEqual40 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (4);
                    // read entities.size() >= 8
                    entitiesSizeGreaterThanOrEqual80 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (8);
                    // read entities.size() >= 7
                    entitiesSizeGreaterThanOrEqual70 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (7);
                    // read entities.size() >= 3
                    entitiesSizeGreaterThanOrEqual30 = (androidxDatabindingViewDataBindingSafeUnboxEntitiesGetSize) >= (3);
                // Each size test records its outcome as one bit of a pair from flags 20 to 37 in
                // the local copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual20) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual60) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual10) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual50) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual90) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual40) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual80) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual70) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if((dirtyFlags & 0xc0000L) != 0) {
                    if(entitiesSizeGreaterThanOrEqual30) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                    // read entities.size() >= 2 ? View.VISIBLE : View.GONE
                    naviItem2GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual20) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 6 ? View.VISIBLE : View.GONE
                    naviItem6GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual60) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 1 ? View.VISIBLE : View.GONE
                    naviItem1GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Row 1 shares the size >= 1 test with naviItem1, so a row is shown exactly
                    // when its first item is.
                    layout1AndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual10) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 5 ? View.VISIBLE : View.GONE
                    naviItem5GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual50) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 9 ? View.VISIBLE : View.GONE
                    naviItem9GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual90) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 4 ? View.VISIBLE : View.GONE
                    naviItem4GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual40) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Row 2 shares the size >= 4 test with naviItem4.
                    layout2AndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual40) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 8 ? View.VISIBLE : View.GONE
                    naviItem8GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual80) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 7 ? View.VISIBLE : View.GONE
                    naviItem7GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual70) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Row 3 shares the size >= 7 test with naviItem7.
                    layout3AndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual70) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read entities.size() >= 3 ? View.VISIBLE : View.GONE
                    naviItem3GetRootAndroidVisibleViewVISIBLEViewGONE = ((entitiesSizeGreaterThanOrEqual30) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            }


            // The reads after the size block are independent of it, so their place in the order
            // does not matter.
            if ((dirtyFlags & 0xc0400L) != 0) {

                if (entities != null) {
                    // read entities.get(2)
                    entitiesGetFromList2 = getFromList(entities, 2);
                }
                // Local id 10 now tracks index 2.
                updateRegistration(10, entitiesGetFromList2);
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                if (entities != null) {
                    // read entities.get(6)
                    entitiesGetFromList6 = getFromList(entities, 6);
                }
                // Local id 11 now tracks index 6.
                updateRegistration(11, entitiesGetFromList6);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {

                if (entities != null) {
                    // read entities.get(5)
                    entitiesGetFromList5 = getFromList(entities, 5);
                }
                // Local id 14 now tracks index 5.
                updateRegistration(14, entitiesGetFromList5);
            }
            if ((dirtyFlags & 0xd0000L) != 0) {

                if (entities != null) {
                    // read entities.get(1)
                    entitiesGetFromList1 = getFromList(entities, 1);
                }
                // Local id 16 now tracks index 1.
                updateRegistration(16, entitiesGetFromList1);
            }
        }

        // Same gate as the size block; outside it the locals keep their default 0, which equals
        // View.VISIBLE, so applying them then would show every row and item.
        if ((dirtyFlags & 0xc0000L) != 0) {

            this.layout1.setVisibility(layout1AndroidVisibleViewVISIBLEViewGONE);
            this.layout2.setVisibility(layout2AndroidVisibleViewVISIBLEViewGONE);
            this.layout3.setVisibility(layout3AndroidVisibleViewVISIBLEViewGONE);
            this.naviItem1.getRoot().setVisibility(naviItem1GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem2.getRoot().setVisibility(naviItem2GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem3.getRoot().setVisibility(naviItem3GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem4.getRoot().setVisibility(naviItem4GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem5.getRoot().setVisibility(naviItem5GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem6.getRoot().setVisibility(naviItem6GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem7.getRoot().setVisibility(naviItem7GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem8.getRoot().setVisibility(naviItem8GetRootAndroidVisibleViewVISIBLEViewGONE);
            this.naviItem9.getRoot().setVisibility(naviItem9GetRootAndroidVisibleViewVISIBLEViewGONE);
        }
        // naviItemN receives entities[N-1]. Each call uses the same mask as the matching read, so
        // an item never receives the null default of a read that was skipped.
        if ((dirtyFlags & 0xc0008L) != 0) {

            this.naviItem1.setEntity(entitiesGetFromList0);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            this.naviItem2.setEntity(entitiesGetFromList1);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            this.naviItem3.setEntity(entitiesGetFromList2);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.naviItem4.setEntity(entitiesGetFromList3);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {

            this.naviItem5.setEntity(entitiesGetFromList4);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            this.naviItem6.setEntity(entitiesGetFromList5);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.naviItem7.setEntity(entitiesGetFromList6);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {

            this.naviItem8.setEntity(entitiesGetFromList7);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {

            this.naviItem9.setEntity(entitiesGetFromList8);
        }
        // Flushes each item's pending bindings in this same pass, so the item views reflect the
        // entities set just above.
        executeBindingsOn(naviItem1);
        executeBindingsOn(naviItem2);
        executeBindingsOn(naviItem3);
        executeBindingsOn(naviItem4);
        executeBindingsOn(naviItem5);
        executeBindingsOn(naviItem6);
        executeBindingsOn(naviItem7);
        executeBindingsOn(naviItem8);
        executeBindingsOn(naviItem9);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): naviItem6
        flag 1 (0x2L): entities[4]
        flag 2 (0x4L): entities[8]
        flag 3 (0x8L): entities[0]
        flag 4 (0x10L): naviItem2
        flag 5 (0x20L): entities[3]
        flag 6 (0x40L): naviItem7
        flag 7 (0x80L): entities[7]
        flag 8 (0x100L): naviItem3
        flag 9 (0x200L): naviItem8
        flag 10 (0x400L): entities[2]
        flag 11 (0x800L): entities[6]
        flag 12 (0x1000L): naviItem4
        flag 13 (0x2000L): naviItem5
        flag 14 (0x4000L): entities[5]
        flag 15 (0x8000L): naviItem9
        flag 16 (0x10000L): entities[1]
        flag 17 (0x20000L): naviItem1
        flag 18 (0x40000L): entities
        flag 19 (0x80000L): invalidateAll
        flag 20 (0x100000L): entities.size() >= 9 ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): entities.size() >= 9 ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): entities.size() >= 1 ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): entities.size() >= 1 ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): entities.size() >= 2 ? View.VISIBLE : View.GONE
        flag 25 (0x2000000L): entities.size() >= 2 ? View.VISIBLE : View.GONE
        flag 26 (0x4000000L): entities.size() >= 5 ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): entities.size() >= 5 ? View.VISIBLE : View.GONE
        flag 28 (0x10000000L): entities.size() >= 4 ? View.VISIBLE : View.GONE
        flag 29 (0x20000000L): entities.size() >= 4 ? View.VISIBLE : View.GONE
        flag 30 (0x40000000L): entities.size() >= 3 ? View.VISIBLE : View.GONE
        flag 31 (0x80000000L): entities.size() >= 3 ? View.VISIBLE : View.GONE
        flag 32 (0x100000000L): entities.size() >= 7 ? View.VISIBLE : View.GONE
        flag 33 (0x200000000L): entities.size() >= 7 ? View.VISIBLE : View.GONE
        flag 34 (0x400000000L): entities.size() >= 8 ? View.VISIBLE : View.GONE
        flag 35 (0x800000000L): entities.size() >= 8 ? View.VISIBLE : View.GONE
        flag 36 (0x1000000000L): entities.size() >= 6 ? View.VISIBLE : View.GONE
        flag 37 (0x2000000000L): entities.size() >= 6 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
