/*
 * Connects a CalendarListVM to the home calendar screen. The VM's calendarList observable feeds
 * the list adapter and decides whether the no-data text is shown, its calendarDataLoading
 * observable drives the refresh spinner, and its onCalendarCheckedChange method receives tab
 * changes from the toggle. A pull-to-refresh on the list calls back into the current VM's
 * onRefreshCalendarList. Each input sets one bit in mDirtyFlags, and executeBindings uses masks
 * over those bits to update only the views that depend on the change. The promotions toggle's
 * visibility and the refresh listener are set only on a full invalidation.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6HomeCalendarBindingImpl extends V6HomeCalendarBinding implements com.cyrozo.ixrodex.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The two tab buttons carry no binding tag, so they are found by their view ids and placed
        // in slots 4 and 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_calendar, 4);
        sViewsWithIds.put(R.id.tab_promotions, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnCheckedChangeListenerImpl mViewmodelOnCalendarCheckedChangeAndroidWidgetRadioGroupOnCheckedChangeListener;

    public V6HomeCalendarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6HomeCalendarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: slot 0 watches calendarList and slot 1 watches
        // calendarDataLoading.
        super(bindingComponent, root, 2
            , (com.ixrodex.legacy.widget.recyclerView.IRecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[1]
            );
        this.iRecyclerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notData.setTag(null);
        this.toggle.setTag(null);
        // The root is tagged with this binding before the refresh callback is created and the
        // first bind is scheduled.
        setRootTag(root);
        // listeners
        mCallback7 = new com.cyrozo.ixrodex.generated.callback.OnRefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask in executeBindings, and it is the only bit that also
                // sets the refresh listener and the toggle visibility.
                mDirtyFlags = 0x8L;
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
        // Only 70, the id setViewmodel reports, is accepted; any other id returns false.
        if (70 == variableId) {
            setViewmodel((com.v6.ui.home.tab1.CalendarListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.v6.ui.home.tab1.CalendarListVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls in executeBindings: 0 for the list and 1
        // for the loading flag.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelCalendarList((androidx.databinding.ObservableField<java.util.List<com.v6.data.response.SpeacilEventRes>>) object, fieldId);
            case 1 :
                return onChangeViewmodelCalendarDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelCalendarList(androidx.databinding.ObservableField<java.util.List<com.v6.data.response.SpeacilEventRes>> ViewmodelCalendarList, int fieldId) {
        // Field id 0 means the list observable's whole value was replaced; that sets bit 0x1, and
        // returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCalendarDataLoading(androidx.databinding.ObservableBoolean ViewmodelCalendarDataLoading, int fieldId) {
        // A new loading value sets bit 0x2, which only the 0xe mask reads, so only the spinner is
        // updated.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock lets a change that arrives mid-bind set new bits and cause
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewmodelCalendarListEmptyViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.util.List<com.v6.data.response.SpeacilEventRes>> viewmodelCalendarList = null;
        java.util.List<com.v6.data.response.SpeacilEventRes> viewmodelCalendarListGet = null;
        boolean viewmodelCalendarListEmpty = false;
        com.v6.ui.home.tab1.CalendarListVM vm = mViewmodel;
        boolean viewmodelCalendarDataLoaded = false;
        androidx.databinding.ObservableBoolean viewmodelCalendarDataLoading = null;
        OnCheckedChangeListenerImpl viewmodelOnCalendarCheckedChangeListener = null;

        if ((dirtyFlags & 0x8L) != 0) {
            // read AppConfig.INSTANCE.getIS_HIDE_PROMOTIONS()
            if (com.ixrodex.AppConfig.INSTANCE.getIS_HIDE_PROMOTIONS()) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd means the list, the model or everything changed.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (vm != null) {
                        // read vm.calendarList
                        viewmodelCalendarList = vm.calendarList;
                    }
                    // Runs even with a null model, so slot 0 is moved off any old list observable.
                    updateRegistration(0, viewmodelCalendarList);


                    if (viewmodelCalendarList != null) {
                        // read vm.calendarList.get()
                        viewmodelCalendarListGet = viewmodelCalendarList.get();
                    }


                    // A null list leaves empty false, so the no-data text is hidden; only a list
                    // that is present but has no items shows it.
                    if (viewmodelCalendarListGet != null) {
                        // read vm.calendarList.get().isEmpty()
                        viewmodelCalendarListEmpty = viewmodelCalendarListGet.isEmpty();
                    }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewmodelCalendarListEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                    // read vm.calendarList.empty ? View.VISIBLE : View.GONE
                    viewmodelCalendarListEmptyViewVISIBLEViewGONE = viewmodelCalendarListEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xc means the model itself changed; one listener object is reused and given the new
            // model.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (vm != null) {
                        // read vm::onCalendarCheckedChange
                        viewmodelOnCalendarCheckedChangeListener = (((mViewmodelOnCalendarCheckedChangeAndroidWidgetRadioGroupOnCheckedChangeListener == null) ? (mViewmodelOnCalendarCheckedChangeAndroidWidgetRadioGroupOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewmodelOnCalendarCheckedChangeAndroidWidgetRadioGroupOnCheckedChangeListener).setValue(vm));
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {



                    if (vm != null) {
                        // read vm.calendarDataLoading
                        viewmodelCalendarDataLoading = vm.calendarDataLoading;
                    }
                    // Re-registered on every model change so the spinner follows the current
                    // model's flag; a missing flag leaves loaded false.
                    updateRegistration(1, viewmodelCalendarDataLoading);


                    if (viewmodelCalendarDataLoading != null) {
                        // read vm.calendarDataLoading.get()
                        viewmodelCalendarDataLoaded = viewmodelCalendarDataLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            com.v6.ui.DataBinder.bindCalendar(this.iRecyclerView, viewmodelCalendarListGet);
            this.notData.setVisibility(viewmodelCalendarListEmptyViewVISIBLEViewGONE);
        }
        // Only runs on a full invalidation: a later change to IS_HIDE_PROMOTIONS is not reflected
        // until invalidateAll is called again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.iRecyclerView.setOnRefreshListener(mCallback7);
            // Example: IS_HIDE_PROMOTIONS true gives View.GONE and hides both tabs; false gives
            // View.VISIBLE.
            this.toggle.setVisibility(com.ixrodex.AppConfig.INSTANCE.getIS_HIDE_PROMOTIONS() ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.iRecyclerView.setRefreshing(viewmodelCalendarDataLoaded);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toggle.setOnCheckedChangeListener(viewmodelOnCalendarCheckedChangeListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // The model is read when the refresh happens, so the refresh goes to whichever model is
        // current, and it does nothing when none is set; sourceId is not checked.
        com.v6.ui.home.tab1.CalendarListVM viewmodel = mViewmodel;
        if (viewmodel != null) {
            viewmodel.onRefreshCalendarList();
        }
    }
    /**
     * Adapts a RadioGroup check change into a call on the stored model, so one instance can be
     * kept and pointed at each new model.
     */
    public static class OnCheckedChangeListenerImpl implements android.widget.RadioGroup.OnCheckedChangeListener{
        private com.v6.ui.home.tab1.CalendarListVM value;
        public OnCheckedChangeListenerImpl setValue(com.v6.ui.home.tab1.CalendarListVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            this.value.onCalendarCheckedChange(arg0, arg1); 
        }
    }
    /**
     * Created once in the constructor with source id 1 and attached to the list on full
     * invalidations.
     */
    private final com.ixrodex.legacy.widget.recyclerView.OnRefreshListener mCallback7;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.calendarList
        flag 1 (0x2L): viewmodel.calendarDataLoading
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
        flag 4 (0x10L): AppConfig.INSTANCE.getIS_HIDE_PROMOTIONS() ? View.GONE : View.VISIBLE
        flag 5 (0x20L): AppConfig.INSTANCE.getIS_HIDE_PROMOTIONS() ? View.GONE : View.VISIBLE
        flag 6 (0x40L): viewmodel.calendarList.empty ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewmodel.calendarList.empty ? View.VISIBLE : View.GONE
    flag mapping end*/
}
