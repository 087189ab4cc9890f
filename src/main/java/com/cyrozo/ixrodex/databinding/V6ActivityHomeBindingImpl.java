/*
 * Implements the home layout binding by mapping the inflated tree into 31 slots, then pushing four
 * variables and five view-model observables into the navigation text views and the included
 * toolbar binding. Setters and observable callbacks OR bits into mDirtyFlags under the instance
 * lock and request a rebind. executeBindings later snapshots and clears those bits, reads the
 * current values, re-registers listeners on the view model's observable fields and writes only the
 * views whose mask matches. Bit 0x400 means a full pass, so invalidateAll, called at the end of
 * construction, forces every block to run the first time. The included toolbar binding is
 * invalidated, checked, given the lifecycle owner and executed together with this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrozo.ixrodex.R;

public class V6ActivityHomeBindingImpl extends V6ActivityHomeBinding  {

    /**
     * Slot 1, the contentView RelativeLayout, holds one included layout, v6_include_toolbar, whose
     * binding lands in slot 5; 31 is the total slot count also passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"v6_include_toolbar"},
            new int[] {5},
            new int[] {R.layout.v6_include_toolbar});
        // Views found by plain id go to slots 6 to 30; slots 0 to 4 are the root drawer,
        // contentView and the three text views located by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.bottom_tab, 7);
        sViewsWithIds.put(R.id.tabLayout, 8);
        sViewsWithIds.put(R.id.right_drawer, 9);
        sViewsWithIds.put(R.id.navigation_menu, 10);
        sViewsWithIds.put(R.id.admin_item, 11);
        sViewsWithIds.put(R.id.admin_icon, 12);
        sViewsWithIds.put(R.id.contents, 13);
        sViewsWithIds.put(R.id.admin_label, 14);
        sViewsWithIds.put(R.id.admin_sub_label, 15);
        sViewsWithIds.put(R.id.digital_transformation, 16);
        sViewsWithIds.put(R.id.digital_transformation_icon, 17);
        sViewsWithIds.put(R.id.digital_transformation_contents, 18);
        sViewsWithIds.put(R.id.digital_transformation_label, 19);
        sViewsWithIds.put(R.id.podcast_item, 20);
        sViewsWithIds.put(R.id.podcast_item_icon, 21);
        sViewsWithIds.put(R.id.podcast_item_contents, 22);
        sViewsWithIds.put(R.id.podcast_item_label, 23);
        sViewsWithIds.put(R.id.podcast_item_sub_label, 24);
        sViewsWithIds.put(R.id.playlist_item, 25);
        sViewsWithIds.put(R.id.playlist_item_icon, 26);
        sViewsWithIds.put(R.id.playlist_item_contents, 27);
        sViewsWithIds.put(R.id.playlist_item_label, 28);
        sViewsWithIds.put(R.id.playlist_item_sub_label, 29);
        sViewsWithIds.put(R.id.contact_support, 30);
    }
    // views
    @NonNull
    private final android.widget.CheckedTextView versionView;
    /**
     * These three views are not in sViewsWithIds and are not base-class fields; the constructor
     * takes them from slots 2 to 4 and only executeBindings writes to them.
     */
    @NonNull
    private final pellara.widget.CTextView navigationTitleView;
    @NonNull
    private final pellara.widget.CTextView navigationSubTitleView;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root once and returns the 31-slot array that the private constructor
     * unpacks.
     */
    public V6ActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private V6ActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 6 matches the registration ids 0 to 5 handled in onFieldChange, and each cast
        // assumes the layout still has that view type at that slot; moving a view in the XML
        // without regenerating breaks these casts.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (pellara.widget.CTextView) bindings[14]
            , (pellara.widget.CTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (pellara.widget.CTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (pellara.widget.CTextView) bindings[19]
            , (com.v6.widget.CxDrawerLayout) bindings[0]
            , (com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ImageView) bindings[26]
            , (pellara.widget.CTextView) bindings[28]
            , (pellara.widget.CTextView) bindings[29]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (pellara.widget.CTextView) bindings[23]
            , (pellara.widget.CTextView) bindings[24]
            , (pellara.widget.CTabGroup) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[8]
            , (com.cyrozo.ixrodex.widget.ScrollControlViewPager) bindings[6]
            );
        // Clears the layout's binding tags from the tagged views once they are mapped, so they are
        // not picked up again as binding roots.
        this.contentView.setTag(null);
        this.drawerLayout.setTag(null);
        // Registers the toolbar binding as a child of this one, before invalidateAll touches it.
        setContainedBinding(this.include);
        this.navigationTitleView = (pellara.widget.CTextView) bindings[2];
        this.navigationTitleView.setTag(null);
        this.navigationSubTitleView = (pellara.widget.CTextView) bindings[3];
        this.navigationSubTitleView.setTag(null);
        this.versionView = (android.widget.CheckedTextView) bindings[4];
        this.versionView.setTag(null);
        setRootTag(root);
        // Sets the full-pass bit and schedules the first executeBindings, so nothing is shown from
        // the layout's defaults alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: pending bits are dropped, which is harmless because
                // every mask tested in executeBindings includes 0x400.
                mDirtyFlags = 0x400L;
        }
        // Forces the toolbar binding to rebind fully too, since this binding only pushes values
        // into it.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any local bit is set or the child toolbar binding still has
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each id routes to its typed setter, whose cast throws ClassCastException for a value of the
     * wrong type; ids this layout does not declare return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (53 == variableId) {
            setNavigationTitle((String) variable);
        }
        else if (68 == variableId) {
            setView((com.v6.ui.home.HomeActivity) variable);
        }
        else if (52 == variableId) {
            setNavigationSubTitle((String) variable);
        }
        else if (69 == variableId) {
            setViewModel((com.v6.ui.home.HomeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The text view is not touched here; bit 0x40 makes the next executeBindings recompute the
     * title, and notifyPropertyChanged informs any listeners on this binding.
     */
    @Override
    public void setNavigationTitle(@Nullable String NavigationTitle) {
        this.mNavigationTitle = NavigationTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, no notification, no rebind, and executeBindings
     * never reads mView.
     */
    @Override
    public void setView(@Nullable com.v6.ui.home.HomeActivity View) {
        this.mView = View;
    }
    /**
     * Bit 0x100 selects the sub-title block, masks 0x500 for computing and applying.
     */
    @Override
    public void setNavigationSubTitle(@Nullable String NavigationSubTitle) {
        this.mNavigationSubTitle = NavigationSubTitle;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every 0x6xx mask, so a new model makes all five observable blocks re-read
     * their fields from it and move their registrations.
     */
    @Override
    public void setViewModel(@Nullable com.v6.ui.home.HomeVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Forwarded so the toolbar binding observes the same lifecycle as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration; returning true tells the base class
     * to schedule a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSecondTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelBackBtnVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInclude((com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding) object, fieldId);
            case 4 :
                return onChangeViewModelAvatarUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelTitleMode((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0 and sets the bit for its field: secondTitle 0x1, title
     * 0x2, backBtnVisible 0x4, include 0x8, avatarUrl 0x10, titleMode 0x20.
     */
    private boolean onChangeViewModelSecondTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelSecondTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBackBtnVisible(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelBackBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(com.cyrozo.ixrodex.databinding.V6IncludeToolbarBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAvatarUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleMode(androidx.databinding.ObservableField<java.lang.Integer> ViewModelTitleMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 to 0x20 are the observed fields, 0x40 is navigationTitle, 0x100 is
     * navigationSubTitle, 0x200 is viewModel and 0x400 is a full pass. Each block tests its own
     * bit OR'd with its parents, for example 0x601 means secondTitle, viewModel or all.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationTitle = mNavigationTitle;
        java.lang.String navigationSubTitle = mNavigationSubTitle;
        com.v6.ui.home.HomeVM viewModel = mViewModel;
        java.lang.Boolean viewModelBackBtnVisibleGet = null;
        boolean versionNameIsEmpty = false;
        java.lang.String viewModelSecondTitleGet = null;
        java.lang.String viewModelAvatarUrlGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecondTitle = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelAvatarUrl = null;
        java.lang.Integer viewModelTitleModeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelTitle1 = null;
        java.lang.String viewModelTitle1Get = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelBackBtnVisible = null;
        boolean versionNameIsEmpty1 = false;
        java.lang.String versionNameViewAndroidStringHomeSlideMenuDescription = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelTitleMode = null;
        java.lang.String navigationSubTitleViewAndroidStringHomeSlideMenuHeader = null;

        // Runs when only navigationSubTitle changed (0x100) or on a full pass (0x400). Example:
        // null or "" gives isEmpty true, so the home_slide_menu_description resource is shown;
        // "Sales" is shown as is.
        if ((dirtyFlags & 0x500L) != 0) {

                // read TextUtils.isEmpty(navigationSubTitle)
                versionNameIsEmpty = android.text.TextUtils.isEmpty(navigationSubTitle);
            if((dirtyFlags & 0x500L) != 0) {
                if(versionNameIsEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read TextUtils.isEmpty(navigationSubTitle) ? @string/home_slide_menu_description : navigationSubTitle
                versionNameViewAndroidStringHomeSlideMenuDescription = ((versionNameIsEmpty) ? (navigationSubTitleView.getResources().getString(R.string.home_slide_menu_description)) : (navigationSubTitle));
        }
        // The same fallback for the title with mask 0x440: an empty navigationTitle shows the
        // home_slide_menu_header resource instead.
        if ((dirtyFlags & 0x440L) != 0) {

                // read TextUtils.isEmpty(navigationTitle)
                versionNameIsEmpty1 = android.text.TextUtils.isEmpty(navigationTitle);
            if((dirtyFlags & 0x440L) != 0) {
                if(versionNameIsEmpty1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }


                // read TextUtils.isEmpty(navigationTitle) ? @string/home_slide_menu_header : navigationTitle
                navigationSubTitleViewAndroidStringHomeSlideMenuHeader = ((versionNameIsEmpty1) ? (navigationTitleView.getResources().getString(R.string.home_slide_menu_header)) : (navigationTitle));
        }

        // With a null viewModel the field stays null, updateRegistration(2, null) drops any
        // earlier listener, and null is later passed to the toolbar.
        if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backBtnVisible
                    viewModelBackBtnVisible = viewModel.backBtnVisible;
                }
                // Re-registering on every pass moves the listener from an old model's field to the
                // new one, so later set() calls reach onFieldChange case 2.
                updateRegistration(2, viewModelBackBtnVisible);


                if (viewModelBackBtnVisible != null) {
                    // read viewModel.backBtnVisible.get()
                    viewModelBackBtnVisibleGet = viewModelBackBtnVisible.get();
                }
        }
        // The next four blocks repeat the same read, register and get pattern for secondTitle
        // (0x1), titleMode (0x20), title (0x2) and avatarUrl (0x10).
        if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    // read viewModel.secondTitle
                    viewModelSecondTitle = viewModel.secondTitle;
                }
                updateRegistration(0, viewModelSecondTitle);


                if (viewModelSecondTitle != null) {
                    // read viewModel.secondTitle.get()
                    viewModelSecondTitleGet = viewModelSecondTitle.get();
                }
        }
        if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // read viewModel.titleMode
                    viewModelTitleMode = viewModel.titleMode;
                }
                updateRegistration(5, viewModelTitleMode);


                if (viewModelTitleMode != null) {
                    // read viewModel.titleMode.get()
                    viewModelTitleModeGet = viewModelTitleMode.get();
                }
        }
        if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle1 = viewModel.title;
                }
                updateRegistration(1, viewModelTitle1);


                if (viewModelTitle1 != null) {
                    // read viewModel.title.get()
                    viewModelTitle1Get = viewModelTitle1.get();
                }
        }
        if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    // read viewModel.avatarUrl
                    viewModelAvatarUrl = viewModel.avatarUrl;
                }
                updateRegistration(4, viewModelAvatarUrl);


                if (viewModelAvatarUrl != null) {
                    // read viewModel.avatarUrl.get()
                    viewModelAvatarUrlGet = viewModelAvatarUrl.get();
                }
        }
        // Values are applied only after all reads, and each write uses the same mask as its
        // compute block, so an unchanged view is not rewritten.
        if ((dirtyFlags & 0x500L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigationSubTitleView, versionNameViewAndroidStringHomeSlideMenuDescription);
        }
        // The version text is a constant, so it is written only on a full pass.
        if ((dirtyFlags & 0x400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionView, "v7.2.205");
        }
        if ((dirtyFlags & 0x440L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.navigationTitleView, navigationSubTitleViewAndroidStringHomeSlideMenuHeader);
        }
        // Observable values are forwarded into the toolbar binding's own variables rather than set
        // on views directly.
        if ((dirtyFlags & 0x610L) != 0) {
                this.include.setAvatarUrl(viewModelAvatarUrlGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
                this.include.setBackBtnVisible(viewModelBackBtnVisibleGet);
        }
        if ((dirtyFlags & 0x601L) != 0) {
                this.include.setSecondTitle((String) viewModelSecondTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0) {
                this.include.setTitle((String) viewModelTitle1Get);
        }
        if ((dirtyFlags & 0x620L) != 0) {
                this.include.setTitlemode(viewModelTitleModeGet);
        }
        // Runs the toolbar's pending bindings now, so the values just handed to it appear in the
        // same frame.
        executeBindingsOn(include);
    }
}
