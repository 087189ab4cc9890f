/*
 * Binds a tab row (a LinearLayout root with an icon and a name text view) to four variables,
 * model, isSocial, vm and description, and to the observable vm.data item. Each setter stores its
 * value, sets one bit in mDirtyFlags and asks for a rebind, and observable changes set bits
 * through onFieldChange. executeBindings takes and clears those bits under the lock and adds
 * branch bits of its own. It then updates only the views whose inputs changed: the icon's selected
 * state, the row's visibility and the name text. Bits used: 0x1 vm.data.get(), 0x2 vm.data, 0x4
 * model, 0x8 isSocial, 0x10 vm, 0x20 description, 0x40 all.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewTabhBindingImpl extends ViewTabhBinding {

    /**
     * Both are null because this layout has no included layouts and no id-only views, so
     * mapBindings finds the bound views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Root view, bindings[0]; its visibility depends on isSocial and model.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewTabhBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 views, index 0 the root, 1 the icon and 2 the name, and
        // the private constructor casts them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewTabhBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots: local field id 0 for the NewsItem and 1 for the
        // ObservableField, as used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.cyrozo.ixrodex.ui.main.news.TabBubbleView) bindings[1]
            , (pellara.widget.CTextView) bindings[2]
            );
        // Clearing the tags removes the binding markers once the views are found, and setRootTag
        // then links the root back to this binding.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to compute every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is included in every mask executeBindings checks (0x77, 0x4c and 0x53), so
                // all three view updates run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, whether it came from a setter, an observable change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setModel((java.lang.Integer) variable);
        }
        else if (43 == variableId) {
            setIsSocial((java.lang.Boolean) variable);
        }
        else if (71 == variableId) {
            setVm((com.v6.ui.home.tab0.NewsVm) variable);
        }
        else if (10 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable java.lang.Integer Model) {
        // Every setter runs the same steps: store, set its bit under the lock, notify the property
        // id, then schedule a rebind. Bit 0x4 is in masks 0x77 and 0x4c, so a model change
        // refreshes both the name text and the visibility.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsSocial(@Nullable java.lang.Boolean IsSocial) {
        this.mIsSocial = IsSocial;
        synchronized(this) {
            // 0x8 is in mask 0x4c only, so isSocial affects nothing but the root's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.v6.ui.home.tab0.NewsVm Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is in masks 0x77 and 0x53, so vm affects the name text and the icon's selected
            // state.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            // 0x20 is in mask 0x77 only, so description affects nothing but the name text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateRegistration. Returning true tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDataGet((com.v6.data.response.NewsItem) object, fieldId);
            case 1 :
                return onChangeVmData((androidx.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDataGet(com.v6.data.response.NewsItem VmDataGet, int fieldId) {
        // Only fieldId 0, the data binding id for a whole-object change, sets the bit. Changes to
        // single properties return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmData(androidx.databinding.ObservableField<com.v6.data.response.NewsItem> VmData, int fieldId) {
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
        // Copying and zeroing the flags inside the lock keeps bits set by a setter during this
        // pass, so they start another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer model = mModel;
        java.lang.Boolean isSocial = mIsSocial;
        com.v6.ui.home.tab0.NewsVm vm = mVm;
        java.lang.String description = mDescription;
        boolean modelInt0 = false;
        boolean modelInt1 = false;
        boolean modelNotInt2 = false;
        boolean isSocialValue = false;
        boolean isSocialModelNotInt2 = false;
        int isSocialModelNotInt2InvisibleVisible = 0;
        boolean vmDataGetIsLike = false;
        java.lang.String likesCountString = null;
        java.lang.String commentsCountString = null;
        java.lang.String modelInt1CommentsCountDescription = null;
        java.lang.String modelInt0LikesCountText = null;
        com.v6.data.response.NewsItem vmDataGet = null;
        java.util.List<?> vmDataGetComments = null;
        androidx.databinding.ObservableField<com.v6.data.response.NewsItem> vmData = null;

        // safeUnbox turns a null model into 0, so an unset model shows the likes count. Branch
        // bits go into the local copy: 0x1000 when model == 0 and 0x800 otherwise.
        if ((dirtyFlags & 0x77L) != 0) {

            // read model == 0
            modelInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(model)) == (0);
            if((dirtyFlags & 0x77L) != 0) {
                if(modelInt0) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // A null isSocial unboxes to false. 0x400 marks true and 0x200 marks false, and 0x400
        // later decides whether model != 2 is computed.
        if ((dirtyFlags & 0x4cL) != 0) {

            // read isSocial
            isSocialValue = androidx.databinding.ViewDataBinding.safeUnbox(isSocial);
            if((dirtyFlags & 0x4cL) != 0) {
                if(isSocialValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Re-registering on vm.data and its current item routes later changes to onFieldChange.
        // With a null vm both registrations are cleared and the icon ends up unselected.
        if ((dirtyFlags & 0x53L) != 0) {

                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
            updateRegistration(1, vmData);

            if (vmData != null) {
                // read vm.data.get()
                vmDataGet = vmData.get();
            }
            updateRegistration(0, vmDataGet);

            if (vmDataGet != null) {
                // read vm.data.get().isLike
                vmDataGetIsLike = vmDataGet.isLike;
            }
        }
        // Example: model = 1 sets 0x800, so modelInt1 becomes true here and adds 0x100, which
        // selects the comments count below.
        if ((dirtyFlags & 0xc00L) != 0) {

            int modelValue = androidx.databinding.ViewDataBinding.safeUnbox(model);
            if ((dirtyFlags & 0x800L) != 0) {

                // read model == 1
                modelInt1 = modelValue == 1;
                if((dirtyFlags & 0x800L) != 0) {
                    if(modelInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
            }
            // This is computed only when isSocial is true, because modelNotInt2 is used only in
            // isSocial && model != 2.
            if ((dirtyFlags & 0x400L) != 0) {

                // read model != 2
                modelNotInt2 = modelValue != 2;
            }
        }
        // Runs only when model == 0; a null item shows as "0 ".
        if ((dirtyFlags & 0x1000L) != 0) {

                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
            updateRegistration(1, vmData);

            if (vmData != null) {
                // read vm.data.get()
                vmDataGet = vmData.get();
            }
            updateRegistration(0, vmDataGet);

                // read vm.data.get().likes + " "
                likesCountString = (vmDataGet != null ? vmDataGet.likes : 0) + " ";
        }
        // Example: isSocial true with model 0 or 1 gives INVISIBLE, which hides the row but keeps
        // its space. isSocial false, or model 2, gives VISIBLE.
        if ((dirtyFlags & 0x4cL) != 0) {

            // read isSocial && model != 2
            isSocialModelNotInt2 = isSocialValue && modelNotInt2;
            if((dirtyFlags & 0x4cL) != 0) {
                if(isSocialModelNotInt2) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read isSocial && model != 2 ? View.INVISIBLE : View.VISIBLE
                isSocialModelNotInt2InvisibleVisible = ((isSocialModelNotInt2) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Runs only when model == 1; a null item or a null comments list gives "0".
        if ((dirtyFlags & 0x100L) != 0) {

                if (vm != null) {
                    // read vm.data
                    vmData = vm.data;
                }
            updateRegistration(1, vmData);

            if (vmData != null) {
                // read vm.data.get()
                vmDataGet = vmData.get();
            }
            updateRegistration(0, vmDataGet);

                if (vmDataGet != null) {
                    // read vm.data.get().comments
                    vmDataGetComments = vmDataGet.comments;
                }

                // read "" + (vm.data.get().comments == null ? 0 : vm.data.get().comments.size())
                commentsCountString = "" + (vmDataGetComments != null ? vmDataGetComments.size() : 0);
        }
        // For any model other than 0: 1 shows the comments count, while 2 or 5 shows description,
        // which may be null.
        if ((dirtyFlags & 0x800L) != 0) {

                // read model == 1 ? commentsCount : description
                modelInt1CommentsCountDescription = ((modelInt1) ? (commentsCountString) : (description));
        }
        if ((dirtyFlags & 0x77L) != 0) {

                // read model == 0 ? likesCount : (model == 1 ? commentsCount : description)
                modelInt0LikesCountText = ((modelInt0) ? (likesCountString) : (modelInt1CommentsCountDescription));
        }

        // Each view update uses the same mask as its inputs, so a change to description alone
        // (0x20) touches only name.
        if ((dirtyFlags & 0x53L) != 0) {

            this.icon.setSelected(vmDataGetIsLike);
        }
        if ((dirtyFlags & 0x4cL) != 0) {

            this.mboundView0.setVisibility(isSocialModelNotInt2InvisibleVisible);
        }
        if ((dirtyFlags & 0x77L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, modelInt0LikesCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
