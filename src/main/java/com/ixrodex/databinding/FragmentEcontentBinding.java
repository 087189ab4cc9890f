/*
 * Gives typed access to the fragment_econtent screen: a title bar, a search row with input, clear
 * and go controls, company and tag selector buttons, a download-all button, a dropdown, a
 * pull-to-refresh layout with its included tips layout, and a RecyclerView for content. inflate
 * builds the tree and hands its root to bind. bind finds each view by id in a fixed order and
 * throws at the first one missing. The included tips section is stored as its own
 * IncludePullRefreshTipsBinding rather than as a bare view.
 */
package com.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrodex.R;
import com.ixrodex.widget.CButton;
import com.melvetix.widget.title.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentEcontentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnClearText;

  @NonNull
  public final CButton econtentBtnGo;

  @NonNull
  public final CButton econtentCompaniesSelector;

  @NonNull
  public final RecyclerView econtentContainer;

  @NonNull
  public final CButton econtentDownloadAll;

  @NonNull
  public final LinearLayout econtentDropdown;

  @NonNull
  public final SmartRefreshLayout econtentRefreshLayout;

  /**
   * Nested binding for the layout included under econtent_refresh_tips; bind builds it from the
   * include's root view.
   */
  @NonNull
  public final IncludePullRefreshTipsBinding econtentRefreshTips;

  @NonNull
  public final EditText econtentSearchInput;

  @NonNull
  public final LinearLayout econtentSearchLayout;

  @NonNull
  public final CButton econtentTagsSelector;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private; bind supplies all thirteen arguments only after each lookup succeeds.
   */
  private FragmentEcontentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClearText, @NonNull CButton econtentBtnGo,
      @NonNull CButton econtentCompaniesSelector, @NonNull RecyclerView econtentContainer,
      @NonNull CButton econtentDownloadAll, @NonNull LinearLayout econtentDropdown,
      @NonNull SmartRefreshLayout econtentRefreshLayout,
      @NonNull IncludePullRefreshTipsBinding econtentRefreshTips,
      @NonNull EditText econtentSearchInput, @NonNull LinearLayout econtentSearchLayout,
      @NonNull CButton econtentTagsSelector, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnClearText = btnClearText;
    this.econtentBtnGo = econtentBtnGo;
    this.econtentCompaniesSelector = econtentCompaniesSelector;
    this.econtentContainer = econtentContainer;
    this.econtentDownloadAll = econtentDownloadAll;
    this.econtentDropdown = econtentDropdown;
    this.econtentRefreshLayout = econtentRefreshLayout;
    this.econtentRefreshTips = econtentRefreshTips;
    this.econtentSearchInput = econtentSearchInput;
    this.econtentSearchLayout = econtentSearchLayout;
    this.econtentTagsSelector = econtentTagsSelector;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEcontentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, so the returned View is always the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_econtent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEcontentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_clear_text;
      ImageView btnClearText = rootView.findViewById(id);
      if (btnClearText == null) {
        break missingId;
      }

      id = R.id.econtent_btn_go;
      CButton econtentBtnGo = rootView.findViewById(id);
      if (econtentBtnGo == null) {
        break missingId;
      }

      id = R.id.econtent_companies_selector;
      CButton econtentCompaniesSelector = rootView.findViewById(id);
      if (econtentCompaniesSelector == null) {
        break missingId;
      }

      id = R.id.econtent_container;
      RecyclerView econtentContainer = rootView.findViewById(id);
      if (econtentContainer == null) {
        break missingId;
      }

      id = R.id.econtent_download_all;
      CButton econtentDownloadAll = rootView.findViewById(id);
      if (econtentDownloadAll == null) {
        break missingId;
      }

      id = R.id.econtent_dropdown;
      LinearLayout econtentDropdown = rootView.findViewById(id);
      if (econtentDropdown == null) {
        break missingId;
      }

      id = R.id.econtent_refresh_layout;
      SmartRefreshLayout econtentRefreshLayout = rootView.findViewById(id);
      if (econtentRefreshLayout == null) {
        break missingId;
      }

      id = R.id.econtent_refresh_tips;
      // Looked up as a plain View because the included layout's root is passed on to its own
      // binding below.
      View econtentRefreshTips = rootView.findViewById(id);
      if (econtentRefreshTips == null) {
        break missingId;
      }
      // The nested bind runs here, between the include lookup and the search-input lookup, so the
      // nested object exists before the outer binding is constructed.
      IncludePullRefreshTipsBinding binding_econtentRefreshTips = IncludePullRefreshTipsBinding.bind(econtentRefreshTips);

      id = R.id.econtent_search_input;
      EditText econtentSearchInput = rootView.findViewById(id);
      if (econtentSearchInput == null) {
        break missingId;
      }

      id = R.id.econtent_search_layout;
      LinearLayout econtentSearchLayout = rootView.findViewById(id);
      if (econtentSearchLayout == null) {
        break missingId;
      }

      id = R.id.econtent_tags_selector;
      CButton econtentTagsSelector = rootView.findViewById(id);
      if (econtentTagsSelector == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast requires fragment_econtent's root to be a LinearLayout; a different root
      // type throws ClassCastException here.
      return new FragmentEcontentBinding((LinearLayout) rootView, btnClearText, econtentBtnGo,
          econtentCompaniesSelector, econtentContainer, econtentDownloadAll, econtentDropdown,
          econtentRefreshLayout, binding_econtentRefreshTips, econtentSearchInput,
          econtentSearchLayout, econtentTagsSelector, titleBar);
    }
    // id still holds the lookup that broke out. For example, if econtent_dropdown is absent, the
    // five earlier views were found, the message names econtent_dropdown, and none of the later
    // ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
