/*
 * Declares the mark-search page's view references (a search box, a list and a tips label) and the
 * static ways to obtain the binding. Every inflate overload ends in inflateInternal with the
 * v6_page_mark_search layout, and both bind overloads use that same layout. The overloads without
 * a component argument fill in DataBindingUtil's default component. The concrete subclass supplies
 * the three fields through the protected constructor.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pellara.widget.CEditText;
import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;

public abstract class V6PageMarkSearchBinding extends ViewDataBinding {
  @NonNull
  public final CEditText editSearch;

  @NonNull
  public final RecyclerView recylerView;

  @NonNull
  public final CTextView tips;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the
   * implementation passes 0.
   */
  protected V6PageMarkSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CEditText editSearch, RecyclerView recylerView, CTextView tips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editSearch = editSearch;
    this.recylerView = recylerView;
    this.tips = tips;
  }

  @NonNull
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<V6PageMarkSearchBinding>inflateInternal(inflater, R.layout.v6_page_mark_search, root, attachToRoot, component);
  }

  @NonNull
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageMarkSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<V6PageMarkSearchBinding>inflateInternal(inflater, R.layout.v6_page_mark_search, null, false, component);
  }

  @NonNull
  public static V6PageMarkSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6PageMarkSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding created for R.layout.v6_page_mark_search being of this type.
    return (V6PageMarkSearchBinding)bind(component, view, R.layout.v6_page_mark_search);
  }
}
