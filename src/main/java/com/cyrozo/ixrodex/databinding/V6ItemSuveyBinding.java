/*
 * Abstract base for the survey list item. It references the contents container, the indicator
 * image and the title text view, and holds the bound Notication item. Its static factories inflate
 * v6_item_suvey or wrap an existing view, and the subclass implements setItem.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CTextView;

import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.greendao.Notication;

public abstract class V6ItemSuveyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contents;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final CTextView title;

  /**
   * Set by the subclass's setItem and read by executeBindings to fill the title.
   */
  @Bindable
  protected Notication mItem;

  /**
   * Receives the three views already located by the subclass within _root.
   */
  protected V6ItemSuveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contents, ImageView indicator, CTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contents = contents;
    this.indicator = indicator;
    this.title = title;
  }

  public abstract void setItem(@Nullable Notication item);

  @Nullable
  public Notication getItem() {
    return mItem;
  }

  @NonNull
  public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, root
    // is used only for layout parameters.
    return ViewDataBinding.<V6ItemSuveyBinding>inflateInternal(inflater, R.layout.v6_item_suvey, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSuveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the returned view is detached.
    return ViewDataBinding.<V6ItemSuveyBinding>inflateInternal(inflater, R.layout.v6_item_suvey, null, false, bindingComponent);
  }

  @NonNull
  public static V6ItemSuveyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemSuveyBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast depends on the view having been inflated from v6_item_suvey, because bind picks the
    // binding class by layout id.
    return (V6ItemSuveyBinding)bind(bindingComponent, view, R.layout.v6_item_suvey);
  }
}
