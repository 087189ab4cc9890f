/*
 * Fills a news post card from a NewsVm. executeBindings reads vm.data, an observable that holds a
 * NewsItem, and copies the item's author fields, title, type label, image and creation time into
 * the views. It hides empty author lines and shows the image frame only for the type "uImage". The
 * vm, the observable and the item each set their own bit in mDirtyFlags, and these bits decide
 * which blocks of executeBindings run. The included V6NewsFooterBinding is configured once, gets
 * the same vm, and is invalidated, checked and bound together with this binding.
 */
package com.cyrozo.ixrodex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cyrozo.ixrodex.R;

public class V6ItemMemberPostBindingImpl extends V6ItemMemberPostBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The included footer layout sits inside slot 1, the LinearLayout, and its binding lands in
    // slot 9 of the 16-slot array.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(1, 
            new String[]{"v6_news_footer"},
            new int[]{9},
            new int[]{R.layout.v6_news_footer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_layout, 10);
    // This id is taken from another package's R class, unlike the other ids.
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.author_icon, 11);
    sViewsWithIds.put(R.id.post_time_icon, 12);
    sViewsWithIds.put(R.id.middle, 13);
    sViewsWithIds.put(R.id.progress_bar, 14);
    sViewsWithIds.put(R.id.comments, 15);
  }
  /**
   * Root CardView; it is mapped only so its tag can be cleared.
   */
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  /**
   * Parent of the included footer layout.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Frame whose visibility follows the post type and which receives the content image.
   */
  @NonNull
  private final android.widget.FrameLayout mboundView7;

  public V6ItemMemberPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private V6ItemMemberPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 3 matches the cases in onFieldChange: slot 0 watches the NewsItem,
    // slot 1 the vm.data observable and slot 2 the footer. View slots 2 to 8 are filled from the
    // layout's binding tags, not from sViewsWithIds.
    super(bindingComponent, root, 3
        , (pellara.widget.CTextView) bindings[5]
        , (com.ixrodex.widget.AvatarView) bindings[11]
        , (pellara.widget.CTextView) bindings[4]
        , (pellara.widget.CTextView) bindings[3]
        , (com.v6.ui.news.detail.V6CommentView) bindings[15]
        , (pellara.widget.CTextView) bindings[8]
        , (com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (pellara.widget.CTextView) bindings[2]
        , (android.widget.ImageView) bindings[13]
        , (pellara.widget.CTextView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ProgressBar) bindings[14]
        );
    // Each view found by binding tag has that tag cleared once mapping is done.
    this.authorCompany.setTag(null);
    this.authorJobs.setTag(null);
    this.authorName.setTag(null);
    this.content.setTag(null);
    // Links the footer to this binding so the footer's rebind requests go through this one.
    setContainedBinding(this.footer);
    this.header.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView7 = (android.widget.FrameLayout) bindings[7];
    this.mboundView7.setTag(null);
    this.postTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 marks a full refresh; it runs the one-time footer and header setup as well as the
        // vm-driven blocks, because both 0x1b and 0x18 include it.
        mDirtyFlags = 0x10L;
    }
    // The footer keeps its own flags, so it has to be invalidated separately.
    footer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the footer counts as pending work here too.
    if (footer.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 71 is the variable id that setVm also passes to notifyPropertyChanged; any other id is
    // reported as not set.
    if (71 == variableId) {
      setVm((com.v6.ui.home.tab0.NewsVm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setVm(@Nullable com.v6.ui.home.tab0.NewsVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      // Bit 0x8 makes the next pass reread vm.data and hand the new vm to the footer; the pass is
      // only scheduled here, not run.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that lifecycle-aware bindings in the footer follow the same owner.
    footer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateRegistration; each case sets
    // its own dirty bit.
    switch (localFieldId) {
      case 0 :
        return onChangeVmDataGet((com.v6.data.response.NewsItem) object, fieldId);
      case 1 :
        return onChangeVmData((androidx.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
      case 2 :
        return onChangeFooter((com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmDataGet(com.v6.data.response.NewsItem VmDataGet, int fieldId) {
    // fieldId 0 is the all-properties id, so only whole-object change notices mark the item dirty;
    // a change to a single property returns false and triggers nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmData(androidx.databinding.ObservableField<com.v6.data.response.NewsItem> VmData, int fieldId) {
    // Fires when vm.data is set to another item, and marks 0x2 so the item is read again and
    // registered again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFooter(com.cyrozo.ixrodex.databinding.V6NewsFooterBinding Footer, int fieldId) {
    // Bit 0x4 is in none of 0x1b, 0x10 or 0x18, so a footer change redoes none of this card's
    // blocks.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change that arrives mid-pass sets
      // fresh bits and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<com.v6.data.response.NewsItem> vmData = null;
    com.v6.ui.home.tab0.NewsVm vm = mVm;
    com.v6.data.response.NewsItem vmDataGet = null;
    java.lang.String authorCompany = null;
    java.lang.String authorName = null;
    java.lang.String passTime = null;
    java.lang.String title = null;
    java.lang.String type = null;
    java.lang.String dateCreated = null;
    java.lang.String contentImage = null;
    boolean vmDataAuthorCompanyIsEmpty = false;
    java.lang.String authorTitle = null;
    java.lang.String contentTypeName = null;
    boolean vmDataAuthorTitleIsEmpty = false;
    boolean vmDataAuthorNameIsEmpty = false;
    boolean vmDataTypeEqualsUImage = false;
    int vmDataTypeEqualsUImageViewVISIBLEVi = 0;
    int vmDataAuthorTitleIsEmptyViewGONEView = 0;
    int vmDataAuthorCompanyIsEmptyViewGONEV = 0;
    int vmDataAuthorNameIsEmptyViewGONEView = 0;

    // 0x1b combines the item (0x1), the observable (0x2), a new vm (0x8) and a full refresh
    // (0x10); only a footer change (0x4) skips this block.
    if ((dirtyFlags & 0x1bL) != 0) {
        if (vm != null) {
            // read vm.data
            vmData = vm.data;
        }
        // Moves the slot-1 listener to the current observable, or drops it when vm or vm.data is
        // null, so a replaced vm stops driving this card.
        updateRegistration(1, vmData);

        if (vmData != null) {
            // read vm.data.get()
            vmDataGet = vmData.get();
        }
        // Watching the item itself lets a whole-item change notice on it trigger a rebind too.
        updateRegistration(0, vmDataGet);


        // When vm, vm.data or the item is null, every string stays null, and the checks below then
        // hide the author lines and the image frame.
        if (vmDataGet != null) {
            title = vmDataGet.title;
            type = vmDataGet.type;
            authorTitle = vmDataGet.authorTitle;
            contentTypeName = vmDataGet.contentTypeName;
            authorCompany = vmDataGet.authorCompany;
            dateCreated = vmDataGet.dateCreated;
            contentImage = vmDataGet.contentImage;
            authorName = vmDataGet.authorName;
        }


        // Calling equals on the constant keeps a null type from throwing and treats it as not an
        // image post.
        vmDataTypeEqualsUImage = "uImage".equals(type);
        vmDataAuthorTitleIsEmpty = android.text.TextUtils.isEmpty(authorTitle);
        vmDataAuthorCompanyIsEmpty = android.text.TextUtils.isEmpty(authorCompany);
        passTime = pellara.widget.utils.CAppTime.calculatePassTimeIgnoreTimeZone(dateCreated);
        vmDataAuthorNameIsEmpty = android.text.TextUtils.isEmpty(authorName);
        // Each of these checks records in the local flag copy which branch its condition took,
        // using bits 0x20 to 0x1000.
        if((dirtyFlags & 0x1bL) != 0) {
            if(vmDataTypeEqualsUImage) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x1bL) != 0) {
            if(vmDataAuthorTitleIsEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x1bL) != 0) {
            if(vmDataAuthorCompanyIsEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x1bL) != 0) {
            if(vmDataAuthorNameIsEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        // type "uImage" ? View.VISIBLE : View.GONE
        vmDataTypeEqualsUImageViewVISIBLEVi = ((vmDataTypeEqualsUImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // TextUtils.isEmpty(authorTitle) ? View.GONE : View.VISIBLE
        vmDataAuthorTitleIsEmptyViewGONEView = ((vmDataAuthorTitleIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // TextUtils.isEmpty(authorCompany) ? View.GONE : View.VISIBLE
        vmDataAuthorCompanyIsEmptyViewGONEV = ((vmDataAuthorCompanyIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        // TextUtils.isEmpty(authorName) ? View.GONE : View.VISIBLE
        vmDataAuthorNameIsEmptyViewGONEView = ((vmDataAuthorNameIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Example: type "uImage", authorName "X", an empty authorTitle and authorCompany "Y" give a
    // visible image frame, visible name and company lines, and a GONE jobs line.
    if ((dirtyFlags & 0x1bL) != 0) {
        this.authorCompany.setVisibility(vmDataAuthorCompanyIsEmptyViewGONEV);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorCompany, authorCompany);
        this.authorJobs.setVisibility(vmDataAuthorTitleIsEmptyViewGONEView);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorJobs, authorTitle);
        this.authorName.setVisibility(vmDataAuthorNameIsEmptyViewGONEView);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorName, authorName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, title);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.header, contentTypeName);
        this.mboundView7.setVisibility(vmDataTypeEqualsUImageViewVISIBLEVi);
        // The frame and the image URL are passed to DataBinder even when the frame has just been
        // set to GONE.
        com.v6.ui.DataBinder.loadPhotoWithProgress(this.mboundView7, contentImage);
        // postTime shows the elapsed time computed from dateCreated, not dateCreated itself.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postTime, passTime);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only on a full refresh: it hides the footer's saved, share and play options for
        // this card and applies the header color rule once.
        this.footer.setIsHideSaved(true);
        this.footer.setIsHideShare(true);
        this.footer.setIsHidePlay(true);
        com.v6.ui.DataBinder.followApiHeaderColor(this.header, true);
    }
    if ((dirtyFlags & 0x18L) != 0) {
        // 0x18 limits this to a new vm or a full refresh; a change inside vm.data does not need a
        // new footer vm.
        this.footer.setVm(vm);
    }
    // The footer's own pending bindings run in this same pass, after it has received the vm.
    executeBindingsOn(footer);
  }
  /**
   * All bits start set, so hasPendingBindings reports work before the constructor's invalidateAll
   * replaces them with 0x10.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
