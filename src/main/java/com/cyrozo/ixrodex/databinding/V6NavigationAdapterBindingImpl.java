/*
 * Fills one navigation row from a Navigation object. setVo stores the object, sets flag 0x1 and
 * schedules a rebind; executeBindings then reads the logo, display name and subtitle through
 * getters and writes them into the icon and two labels. The object is never registered as an
 * observable, so later edits inside it appear only after setVo or invalidateAll runs again.
 * invalidateAll uses flag 0x2, and either bit runs the whole update.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

public class V6NavigationAdapterBindingImpl extends V6NavigationAdapterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // contents is found by id and lands in slot 4, so its tag is kept.
        sViewsWithIds.put(R.id.contents, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6NavigationAdapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6NavigationAdapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots; slots 4, 1, 2 and 3 feed contents, icon, label and subLabel.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (pellara.widget.CTextView) bindings[2]
            , (pellara.widget.CTextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to find the tagged views.
        this.icon.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the invalidate bit alone.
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
        // 72 is the id routed to setVo; any other id returns false.
        if (72 == variableId) {
            setVo((com.ixrodex.main.source.meetings.entities.Navigation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVo(@Nullable com.ixrodex.main.source.meetings.entities.Navigation Vo) {
        // Stored without registration, so onFieldChange never has a slot to handle and returns
        // false.
        this.mVo = Vo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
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
            // Snapshots and clears the bits under the lock, so a setVo during binding leaves a bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voDisplayName = null;
        com.ixrodex.main.source.meetings.entities.Navigation vo = mVo;
        java.lang.String voLogo = null;
        boolean voLogoIsEmpty = false;
        java.lang.String voSubtitle = null;
        int voLogoIsEmptyViewVISIBLEViewINVISIBLE = 0;

        // Example: a null or empty logo makes TextUtils.isEmpty true, so the icon becomes
        // INVISIBLE and keeps its space in the row; a non-empty logo gives VISIBLE. A null vo
        // leaves all three strings null, so the icon is hidden and both labels are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (vo != null) {
                        // read vo.logo
                        voLogo = vo.getLogo();
                        // read vo.displayName
                        voDisplayName = vo.getDisplayName();
                        // read vo.subtitle
                        voSubtitle = vo.getSubtitle();
                    }


                    // read TextUtils.isEmpty(vo.logo)
                    voLogoIsEmpty = TextUtils.isEmpty(voLogo);
                if((dirtyFlags & 0x3L) != 0) {
                    if(voLogoIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                    // read TextUtils.isEmpty(vo.logo) ? View.INVISIBLE : View.VISIBLE
                    voLogoIsEmptyViewVISIBLEViewINVISIBLE = ((voLogoIsEmpty) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(voLogoIsEmptyViewVISIBLEViewINVISIBLE);
            // Runs even for an empty logo, passing the null or empty value to setImageUrl after
            // the icon has already been hidden.
            com.v6.ui.DataBinder.setImageUrl(this.icon, voLogo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, voDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subLabel, voSubtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vo
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(vo.logo) ? View.INVISIBLE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(vo.logo) ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
