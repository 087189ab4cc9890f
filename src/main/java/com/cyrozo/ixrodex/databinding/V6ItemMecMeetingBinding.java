/*
 * Gives typed access to the five views of a meeting row in v6_item_mec_meeting, so callers can
 * fill the image and the four text views directly. Whichever concrete subclass constructs it
 * supplies the views. The static inflate and bind overloads all end in ViewDataBinding with this
 * layout id. No variable is declared, so data reaches the row only through these fields.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cyrozo.ixrodex.R;

/**
 * Base for the binding of R.layout.v6_item_mec_meeting, a meeting row of the mec list: image, title,
 * description and two subtitles.
 */
public abstract class V6ItemMecMeetingBinding extends ViewDataBinding {
  /**
   * All five view fields are final and non-null, each assigned once in the constructor.
   */
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four parameters share the type TextView, so the subclass must pass them in the order
   * tvContent, tvSubTitle1, tvSubTitle2, tvTitle. Swapped arguments would still compile but fill
   * the wrong fields.
   */
  protected V6ItemMecMeetingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivImage, TextView tvContent, TextView tvSubTitle1, TextView tvSubTitle2, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvContent = tvContent;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component variant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the list as root gives the row its layout parameters; pass attachToRoot false when
    // the list attaches rows itself.
    return ViewDataBinding.<V6ItemMecMeetingBinding>inflateInternal(inflater, R.layout.v6_item_mec_meeting, root, attachToRoot, component);
  }

  @NonNull
  public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static V6ItemMecMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the row's root layout parameters are not applied until the row is added.
    return ViewDataBinding.<V6ItemMecMeetingBinding>inflateInternal(inflater, R.layout.v6_item_mec_meeting, null, false, component);
  }

  public static V6ItemMecMeetingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V6ItemMecMeetingBinding bind(@NonNull View view, @Nullable Object component) {
    // For an already inflated meeting row; the layout id selects the binding and the result is
    // cast to this type.
    return (V6ItemMecMeetingBinding)bind(component, view, R.layout.v6_item_mec_meeting);
  }
}
