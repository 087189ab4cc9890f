/*
 * Concrete binding for the toolbar layout. It finds the root container and the title bar, maps
 * five variable ids to their setters and keeps a dirty-flag word. The setters only store values in
 * the base class fields: they set no dirty bit and request no rebind. executeBindings writes no
 * view, so the values reach callers only through the getters.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixrodex.hpecampus.R;

public class V6IncludeToolbarBindingImpl extends V6IncludeToolbarBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the title bar is found by id, at slot 1. Slot 0 is the tagged root container, which
     * makes the count of two passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.base_title_bar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout container;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public V6IncludeToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slot 1 to the base class as baseTitleBar, clears the container tag, then invalidates.
     */
    private V6IncludeToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvetix.widget.title.TitleBar) bindings[1]
            );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x20, so hasPendingBindings reports true until executeBindings zeroes the word.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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

    /**
     * Routes a value by id: 4 to backBtnVisible, 64 to titlemode, 63 to title, 3 to avatarUrl and
     * 59 to secondTitle. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setBackBtnVisible((Boolean) variable);
        }
        else if (64 == variableId) {
            setTitlemode((Integer) variable);
        }
        else if (63 == variableId) {
            setTitle((String) variable);
        }
        else if (3 == variableId) {
            setAvatarUrl((String) variable);
        }
        else if (59 == variableId) {
            setSecondTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackBtnVisible(@Nullable Boolean BackBtnVisible) {
        this.mBackBtnVisible = BackBtnVisible;
    }
    @Override
    public void setTitlemode(@Nullable Integer Titlemode) {
        this.mTitlemode = Titlemode;
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
    }
    @Override
    public void setAvatarUrl(@Nullable String AvatarUrl) {
        this.mAvatarUrl = AvatarUrl;
    }
    @Override
    public void setSecondTitle(@Nullable String SecondTitle) {
        this.mSecondTitle = SecondTitle;
    }

    /**
     * Only resets the flags under the lock, which makes hasPendingBindings return false again; no
     * variable is read.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
