/*
 * Concrete binding for slide_menu_campus_footer, built from the views the data binding runtime
 * maps out of the layout. The static table gives each id a slot in the bindings array, slot 0
 * being the root LinearLayout, and the private constructor hands those slots to the parent's
 * fields. The layout declares no variables or observed fields, so the dirty-flag cycle only sets
 * and clears a single bit and writes nothing into the views.
 */
package com.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrodex.R;

public class SlideMenuCampusFooterBindingImpl extends SlideMenuCampusFooterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers must match the casts in the private constructor. mapBindings is given a
        // size of 7, so indices 0 to 6 fit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slide_menu_campus_logo, 1);
        sViewsWithIds.put(R.id.slide_menu_campus_domain, 2);
        sViewsWithIds.put(R.id.version_footer, 3);
        sViewsWithIds.put(R.id.slide_menu_footer_copyright, 4);
        sViewsWithIds.put(R.id.slide_menu_footer_terms, 5);
        sViewsWithIds.put(R.id.slide_menu_footer_version, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SlideMenuCampusFooterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a seven-element Object array from sIncludes and
        // sViewsWithIds before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SlideMenuCampusFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 is the root LinearLayout. It has no field of its own and is kept only so its tag
        // can be cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root after the layout's tag is cleared, so a later bind on the
        // same view can find the existing binding.
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the only thing to refresh is the binding as a whole.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since no view takes a bound value. hasPendingBindings then
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
