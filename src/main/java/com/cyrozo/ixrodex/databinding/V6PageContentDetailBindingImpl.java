/*
 * Turns the four bound variables and the view model's observable fields into view state for the
 * content-detail layout, and copies edits in the post box back into the view model. Setters and
 * observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under a lock, derives values such as visibilities, and updates only
 * the views whose inputs changed. vm.data, vm.data.get() and vm.msg are re-registered on each
 * pass, so a replaced observable is watched in place of the old one. The included footer binding
 * is invalidated, checked, given the lifecycle owner and executed alongside this one.
 */
package com.cyrozo.ixrodex.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.v6.ui.home.tab0.NewsVm;
import com.cyrozo.ixrodex.R;

public class V6PageContentDetailBindingImpl extends V6PageContentDetailBinding {

  /**
   * Describes the single included layout: v6_news_footer sits inside bound view 10, and its
   * binding takes slot 13 of the 37-slot bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps view ids to slots 14 to 36; slots 0 to 12 hold views that carry bindings and are located
   * through their layout tags, which the constructor then clears.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(37);
    sIncludes.setIncludes(10, 
            new String[] {"v6_news_footer"},
            new int[] {13},
            new int[] {R.layout.v6_news_footer});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.body, 14);
    sViewsWithIds.put(R.id.middle, 15);
    sViewsWithIds.put(R.id.progress_bar, 16);
    sViewsWithIds.put(R.id.pod_control_panel, 17);
    sViewsWithIds.put(qiu.niorgai.R.id.title, 18);
    sViewsWithIds.put(R.id.layout_author, 19);
    sViewsWithIds.put(R.id.pod_btn_open, 20);
    sViewsWithIds.put(R.id.tv_time, 21);
    sViewsWithIds.put(R.id.time_line, 22);
    sViewsWithIds.put(R.id.podcast_feature, 23);
    sViewsWithIds.put(R.id.episode, 24);
    sViewsWithIds.put(R.id.song_time, 25);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.btn_subscribe, 26);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.subscribe_icon, 27);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.subscribe_text, 28);
    sViewsWithIds.put(com.ixrodex.R.id.download, 29);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.download_btn, 30);
    sViewsWithIds.put(com.ixrodex.hpecampus.R.id.download_description, 31);
    sViewsWithIds.put(R.id.webView, 32);
    sViewsWithIds.put(R.id.econtent_layout, 33);
    sViewsWithIds.put(R.id.viewpoll, 34);
    sViewsWithIds.put(R.id.commentView, 35);
    sViewsWithIds.put(R.id.post_block, 36);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView1;
  /**
   * Shows vm.data.get().internalIcon and is hidden whenever that string is null or empty.
   */
  @NonNull
  private final android.widget.ImageView mboundView2;
  /**
   * Gets no content here; only its visibility is set, and it always matches mboundView1's under
   * isHideImage.
   */
  @NonNull
  private final android.view.View mboundView3;
  /**
   * Receives the item's relatedContents list on every item rebind, including null when no item is
   * loaded.
   */
  @NonNull
  private final com.v6.ui.news.detail.V6RelateContentsView mboundView8;
  // Inverse Binding Event Handlers
  private InverseBindingListener postContentandroidTextAttrChanged = new InverseBindingListener() {
    // Fires when postContent's text changes, because the watcher is installed on the full rebind,
    // and writes the text into vm.msg. If vm or vm.msg is null the edit is stored nowhere. Setting
    // vm.msg notifies slot 1, which marks 0x2 and later refreshes postContent and send's enabled
    // state from the new value.
    @Override
    public void onChange() {
      // Inverse of vm.msg.get()
      //         is vm.msg.set((String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(postContent);
      // localize variables for thread safety
      // vm
      NewsVm vm = mVm;
      // vm != null
      boolean vmJavaLangObjectNull = false;
      // vm.msg
      ObservableField<String> vmMsg = null;
      // vm.msg != null
      boolean vmMsgJavaLangObjectNull = false;



      vmJavaLangObjectNull = (vm) != (null);
      if (vmJavaLangObjectNull) {


        vmMsg = vm.msg;

        vmMsgJavaLangObjectNull = (vmMsg) != (null);
        if (vmMsgJavaLangObjectNull) {




          vmMsg.set(((String) (callbackArg_0)));
        }
      }
    }
  };


  /**
   * Bits 0x1 to 0x80 mark changed inputs: 0x1 vm.data.get(), 0x2 vm.msg, 0x4 vm.data, 0x8 footer,
   * 0x10 image, 0x20 isHideImage, 0x40 vm, 0x80 isHideIndicator. Bit 0x100 requests a full rebind,
   * and higher bits are set only on the local copy in executeBindings to record which branch a
   * condition took. The field starts at -1, with all bits set, until the constructor's
   * invalidateAll replaces it with 0x100.
   */
  private long mDirtyFlags = -1L;

  /**
   * mapBindings collects all 37 views (by tag, by id, and the included footer) from root into one
   * array for the private constructor.
   */
  public V6PageContentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
  }
  private V6PageContentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4 observable slots, matching local field ids 0 to 3 in onFieldChange; each array
    // index must agree with the slot numbers in the static block.
    super(bindingComponent, root, 4
        , (android.widget.ScrollView) bindings[14]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[26]
        , (com.v6.ui.news.detail.V6CommentView) bindings[35]
        , (android.widget.LinearLayout) bindings[29]
        , (com.ixrodex.podcast.download.DownloaderButton) bindings[30]
        , (android.widget.TextView) bindings[31]
        , (android.widget.LinearLayout) bindings[33]
        , (android.widget.TextView) bindings[24]
        , (android.widget.ImageView) bindings[4]
        , (com.cyrozo.ixrodex.ui.main.news.AuthorLayout) bindings[19]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[20]
        , (com.v6.ui.podcast.CxAudioPanel) bindings[17]
        , (android.widget.LinearLayout) bindings[23]
        , (android.widget.RelativeLayout) bindings[36]
        , (android.widget.EditText) bindings[11]
        , (android.widget.ProgressBar) bindings[16]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RatingBar) bindings[5]
        , (com.ixrodex.widget.CButton) bindings[9]
        , (android.widget.FrameLayout) bindings[0]
        , (com.ixrodex.widget.CButton) bindings[12]
        , (android.widget.TextView) bindings[25]
        , (com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) bindings[13]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[21]
        , (com.ixrodex.widget.CButton) bindings[34]
        , (pellara.widget.VideoEnabledWebView) bindings[32]
        );
    this.bottomTab.setTag(null);
    this.indicator.setTag(null);
    this.mboundView1 = (android.widget.FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView8 = (com.v6.ui.news.detail.V6RelateContentsView) bindings[8];
    this.mboundView8.setTag(null);
    this.postContent.setTag(null);
    this.rateThisContent.setTag(null);
    this.ratingBar.setTag(null);
    this.readfull.setTag(null);
    this.rootBody.setTag(null);
    this.send.setTag(null);
    // Registers the footer binding as a child so its changes and rebinds are tied to this binding.
    setContainedBinding(this.stickerFooter);
    this.tvDescription.setTag(null);
    setRootTag(root);
    // Schedules the first full bind; until it runs, none of the variables have been applied to the
    // views.
    invalidateAll();
  }

  /**
   * Sets only 0x100, which every mask tested in executeBindings includes, so the next pass
   * recomputes and applies every value; the footer is invalidated as well.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x100L;
    }
    stickerFooter.invalidateAll();
    requestRebind();
  }

  /**
   * Reports pending work if any dirty bit is set here or the footer still has unapplied changes.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (stickerFooter.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Routes a variable id to its typed setter; the ids are the same ones each setter passes to
   * notifyPropertyChanged. Any other id returns false and stores nothing, and a value of the wrong
   * type fails its cast with ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (22 == variableId) {
      setImage((String) variable);
    }
    else if (30 == variableId) {
      setIsHideImage((Boolean) variable);
    }
    else if (71 == variableId) {
      setVm((NewsVm) variable);
    }
    else if (31 == variableId) {
      setIsHideIndicator((Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Each setter stores the value, ORs its own bit under the lock, notifies property observers and
   * schedules a rebind; several calls made before the pass runs are applied by a single
   * executeBindings.
   */
  @Override
  public void setImage(@Nullable String Image) {
    this.mImage = Image;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }
  @Override
  public void setIsHideImage(@Nullable Boolean IsHideImage) {
    this.mIsHideImage = IsHideImage;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }
  @Override
  public void setVm(@Nullable NewsVm Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(71);
    super.requestRebind();
  }
  @Override
  public void setIsHideIndicator(@Nullable Boolean IsHideIndicator) {
    this.mIsHideIndicator = IsHideIndicator;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  /**
   * Forwards the owner to the footer so both bindings observe with the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    stickerFooter.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Called when an observable registered through updateRegistration changes; localFieldId is its
   * slot (0 vm.data.get(), 1 vm.msg, 2 vm.data, 3 footer). Returning true requests a rebind, and
   * unknown slots return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmDataGet((com.v6.data.response.NewsItem) object, fieldId);
      case 1 :
        return onChangeVmMsg((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeVmData((androidx.databinding.ObservableField<com.v6.data.response.NewsItem>) object, fieldId);
      case 3 :
        return onChangeStickerFooter((com.cyrozo.ixrodex.databinding.V6NewsFooterBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0, a whole-object change, sets a dirty bit; notifications about individual
   * properties return false and trigger nothing. The three handlers below follow the same rule
   * with their own bit.
   */
  private boolean onChangeVmDataGet(com.v6.data.response.NewsItem VmDataGet, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmMsg(androidx.databinding.ObservableField<java.lang.String> VmMsg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVmData(androidx.databinding.ObservableField<com.v6.data.response.NewsItem> VmData, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStickerFooter(com.cyrozo.ixrodex.databinding.V6NewsFooterBinding StickerFooter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  /**
   * Copies and clears mDirtyFlags under the lock, so a change that arrives mid-pass sets fresh
   * bits and causes another pass instead of being lost. Each block runs only if its mask shares a
   * bit with the copy. For example, 0x145 covers 0x1, 0x4, 0x40 and 0x100, so a changed item, a
   * new data field, a new vm or a full rebind all refresh the item-derived views.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String image = mImage;
    java.lang.Boolean isHideImage = mIsHideImage;
    com.v6.ui.home.tab0.NewsVm vm = mVm;
    java.lang.Boolean isHideIndicator = mIsHideIndicator;
    java.lang.String vmMsgGet = null;
    boolean vmMsgGetNotEmpty = false;
    java.lang.String vmDataGetContentTypeLogo = null;
    java.lang.String vmDataGetInternalIcon = null;
    boolean vmDataGetIsPodcast = false;
    java.lang.String vmDataGetType = null;
    java.lang.String vmDataGetDescription = null;
    float vmDataGetRate = 0;
    boolean vmDataGetTypeEqualsNews = false;
    java.lang.String vmDataGetMoreInfoLabel = null;
    java.util.List<com.v6.data.response.NewsItem.RelatedContents> vmDataGetRelatedContents = null;
    int isHideImageViewGONEViewVISIBLE = 0;
    androidx.databinding.ObservableField<com.v6.data.response.NewsItem> vmData1 = null;
    androidx.databinding.ObservableField<java.lang.String> vmMsg = null;
    int rateThisContentVISIBLERateThisContentGONE = 0;
    boolean vmDataGetDescriptionEmpty = false;
    boolean vmDataGetInternalIconEmpty = false;
    int isHideIndicatorViewGONEViewVISIBLE = 0;
    com.v6.data.response.NewsItem vmDataGet1 = null;
    int vmDescriptionEmptyBodyViewGONEBodyVisible = 0;
    int vmDataGetInternalIconEmptyViewGONEViewVISIBLE = 0;
    boolean vmDataGetTypeEqualsNewsOrIsPodcast = false;
    boolean isHideImageSafeUnbox = false;
    boolean isHideIndicatorSafeUnbox = false;

    // 0x120 means isHideImage changed or a full rebind; safeUnbox turns null into false, so a null
    // flag keeps the image views VISIBLE, and the 0x4000/0x2000 bits only record the branch taken.
    if ((dirtyFlags & 0x120L) != 0) {
        // read ViewDataBinding.safeUnbox(isHideImage)
        isHideImageSafeUnbox = ViewDataBinding.safeUnbox(isHideImage);
        if((dirtyFlags & 0x120L) != 0) {
            if(isHideImageSafeUnbox) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
        // read ViewDataBinding.safeUnbox(isHideImage) ? View.GONE : View.VISIBLE
        isHideImageViewGONEViewVISIBLE = (isHideImageSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }
    // 0x147 is the union of the msg mask 0x142 and the item mask 0x145, so vm is read only when
    // either is needed.
    if ((dirtyFlags & 0x147L) != 0) {

        if ((dirtyFlags & 0x142L) != 0) {

            if (vm != null) {
              // read vm.msg
              vmMsg = vm.msg;
            }
            // Re-registers slot 1 even when vmMsg is null, which drops the listener on any
            // previous msg field.
            updateRegistration(1, vmMsg);


            // With no vm or no msg, vmMsgGet stays null, which counts as empty and later disables
            // send.
            if (vmMsg != null) {
              // read vm.msg.get()
              vmMsgGet = vmMsg.get();
            }


            // read !TextUtils.isEmpty(vm.msg.get())
            vmMsgGetNotEmpty = !TextUtils.isEmpty(vmMsgGet);
        }
        if ((dirtyFlags & 0x145L) != 0) {

            if (vm != null) {
              // read vm.data
              vmData1 = vm.data;
            }
            updateRegistration(2, vmData1);


            if (vmData1 != null) {
              // read vm.data.get()
              vmDataGet1 = vmData1.get();
            }
            // The item itself is observed in slot 0, so a whole-object notification from the
            // NewsItem also reruns this block.
            updateRegistration(0, vmDataGet1);


            // When no item is loaded every field keeps its default of null or rate 0, so the
            // description and the internal icon end up GONE and the rating shows 0.
            if (vmDataGet1 != null) {
              // read vm.data.get().contentTypeLogo
              vmDataGetContentTypeLogo = vmDataGet1.contentTypeLogo;
              // read vm.data.get().type
              vmDataGetType = vmDataGet1.type;
              // read vm.data.get().relatedContents
              vmDataGetRelatedContents = vmDataGet1.relatedContents;
              // read vm.data.get().description
              vmDataGetDescription = vmDataGet1.description;
              // read vm.data.get().rate
              vmDataGetRate = vmDataGet1.rate;
              // read vm.data.get().moreInfoLabel
              vmDataGetMoreInfoLabel = vmDataGet1.moreInfoLabel;
              // read vm.data.get().internalIcon
              vmDataGetInternalIcon = vmDataGet1.internalIcon;
            }



            // read vm.data.get().type.equals("news")
            if (vmDataGetType != null) {
              // equals is case-sensitive, so only the exact string "news" matches, and a null type
              // leaves this false.
              vmDataGetTypeEqualsNews = vmDataGetType.equals("news");
            }
            // 0x400 records a news item; 0x200 records the non-news case and later lets
            // isPodcast() run only when its answer matters.
            if((dirtyFlags & 0x145L) != 0) {
              if(vmDataGetTypeEqualsNews) {
                    dirtyFlags |= 0x400L;
              }
              else {
                    dirtyFlags |= 0x200L;
              }
            }


            // read TextUtils.isEmpty(vm.data.get().description)
            vmDataGetDescriptionEmpty = android.text.TextUtils.isEmpty(vmDataGetDescription);
            // read TextUtils.isEmpty(vm.data.get().internalIcon)
            vmDataGetInternalIconEmpty = android.text.TextUtils.isEmpty(vmDataGetInternalIcon);
            if((dirtyFlags & 0x145L) != 0) {
              if(vmDataGetDescriptionEmpty) {
                    dirtyFlags |= 0x40000L;
              }
              else {
                    dirtyFlags |= 0x20000L;
              }
            }
            if((dirtyFlags & 0x145L) != 0) {
              if(vmDataGetInternalIconEmpty) {
                    dirtyFlags |= 0x1000L;
              }
              else {
                    dirtyFlags |= 0x800L;
              }
            }
            // read TextUtils.isEmpty(vm.data.get().internalIcon) ? View.GONE : View.VISIBLE
            vmDataGetInternalIconEmptyViewGONEViewVISIBLE = (vmDataGetInternalIconEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            // read TextUtils.isEmpty(vm.data.get().description) ? View.GONE : View.VISIBLE
            vmDescriptionEmptyBodyViewGONEBodyVisible = (vmDataGetDescriptionEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
    }
    // Same handling as isHideImage: a null or false flag keeps the indicator VISIBLE, and true
    // makes it GONE.
    if ((dirtyFlags & 0x180L) != 0) {
        // read ViewDataBinding.safeUnbox(isHideIndicator)
        isHideIndicatorSafeUnbox = ViewDataBinding.safeUnbox(isHideIndicator);
        if((dirtyFlags & 0x180L) != 0) {
            if(isHideIndicatorSafeUnbox) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        // read ViewDataBinding.safeUnbox(isHideIndicator) ? View.GONE : View.VISIBLE
        isHideIndicatorViewGONEViewVISIBLE = (isHideIndicatorSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
    }
    // isPodcast() is called only for non-news items; type "news" yields true below without calling
    // it, while any other type, or a null type, with a loaded item uses its result.
    if ((dirtyFlags & 0x200L) != 0) {
        if (vmDataGet1 != null) {
            // read vm.data.get().isPodcast()
            vmDataGetIsPodcast = vmDataGet1.isPodcast();
        }
    }

    // rateThisContent is VISIBLE for news or podcast items and GONE otherwise, including when no
    // item is loaded.
    if ((dirtyFlags & 0x145L) != 0) {
        // read vm.data.get().type.equals("news") ? true : vm.data.get().isPodcast()
        vmDataGetTypeEqualsNewsOrIsPodcast = (vmDataGetTypeEqualsNews) ? (true) : (vmDataGetIsPodcast);
        if((dirtyFlags & 0x145L) != 0) {
            if(vmDataGetTypeEqualsNewsOrIsPodcast) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        rateThisContentVISIBLERateThisContentGONE = (vmDataGetTypeEqualsNewsOrIsPodcast) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
    }
    // batch finished
    if ((dirtyFlags & 0x180L) != 0) {

        this.indicator.setVisibility(isHideIndicatorViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x145L) != 0) {

        // The indicator's image comes from the item while its visibility follows isHideIndicator,
        // so the two are refreshed under separate masks.
        com.v6.ui.DataBinder.setCycleImageUrl(this.indicator, vmDataGetContentTypeLogo);
        this.mboundView2.setVisibility(vmDataGetInternalIconEmptyViewGONEViewVISIBLE);
        com.v6.ui.DataBinder.setImageUrl(this.mboundView2, vmDataGetInternalIcon);
        this.mboundView8.setupData(vmDataGetRelatedContents);
        this.rateThisContent.setVisibility(rateThisContentVISIBLERateThisContentGONE);
        this.ratingBar.setRating(vmDataGetRate);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readfull, vmDataGetMoreInfoLabel);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, vmDataGetDescription);
        this.tvDescription.setVisibility(vmDescriptionEmptyBodyViewGONEBodyVisible);
    }
    if ((dirtyFlags & 0x120L) != 0) {

        // mboundView1 and mboundView3 share one visibility, and both become GONE when isHideImage
        // is true.
        this.mboundView1.setVisibility(isHideImageViewGONEViewVISIBLE);
        this.mboundView3.setVisibility(isHideImageViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x110L) != 0) {

        // image has its own mask 0x110, so changing only the URL leaves the image views'
        // visibility untouched.
        com.v6.ui.DataBinder.setContentImg(this.mboundView1, image);
    }
    if ((dirtyFlags & 0x142L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.postContent, vmMsgGet);
        // send is enabled only while the draft is non-empty; an empty or null msg disables it.
        this.send.setEnabled(vmMsgGetNotEmpty);
    }
    if ((dirtyFlags & 0x100L) != 0) {

        // Installed only on a full rebind (0x100), so one watcher feeds
        // postContentandroidTextAttrChanged for the life of the binding rather than being replaced
        // on each pass.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.postContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, postContentandroidTextAttrChanged);
    }
    // Runs the footer's own pending bindings after this layout's views have been updated.
    executeBindingsOn(stickerFooter);
  }
}
