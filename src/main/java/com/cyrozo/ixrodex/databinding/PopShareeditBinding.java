/*
 * Holds typed references to the views of the share-edit popup layout: three network buttons, post
 * and close text views, a URL text view and an input field. It also offers static entry points
 * that either inflate that layout or attach to an already inflated one. Each overload that takes
 * no component passes the default component from DataBindingUtil. Every path ends in the library
 * call tied to R.layout.pop_shareedit, which creates the matching concrete binding.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pellara.widget.CEditText;
import pellara.widget.CTextView;
import pellara.widget.CheckableImageView;

import com.cyrozo.ixrodex.R;

public abstract class PopShareeditBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so they keep pointing at the same
   * views for the life of the binding.
   */
  @NonNull
  public final CheckableImageView btnFacebook;

  @NonNull
  public final CheckableImageView btnLinkin;

  @NonNull
  public final CTextView btnPost;

  @NonNull
  public final CheckableImageView btnTwitter;

  @NonNull
  public final CEditText edtInput;

  @NonNull
  public final CTextView tvClose;

  @NonNull
  public final CTextView tvUrl;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the concrete class
   * passes 0.
   */
  protected PopShareeditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckableImageView btnFacebook, CheckableImageView btnLinkin, CTextView btnPost,
      CheckableImageView btnTwitter, CEditText edtInput, CTextView tvClose, CTextView tvUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnLinkin = btnLinkin;
    this.btnPost = btnPost;
    this.btnTwitter = btnTwitter;
    this.edtInput = edtInput;
    this.tvClose = tvClose;
    this.tvUrl = tvUrl;
  }

  @NonNull
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only supplies layout parameters, and the caller adds the
    // returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pop_shareedit, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through DataBindingUtil and returns the binding created
    // for it, cast to this type.
    return ViewDataBinding.<PopShareeditBinding>inflateInternal(inflater, R.layout.pop_shareedit, root, attachToRoot, component);
  }

  @NonNull
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.pop_shareedit, null, false, component)
   */
  @NonNull
  @Deprecated
  public static PopShareeditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopShareeditBinding>inflateInternal(inflater, R.layout.pop_shareedit, null, false, component);
  }

  /**
   * The view must be the root of an inflated pop_shareedit layout for the lookup to yield this
   * binding type.
   */
  public static PopShareeditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static PopShareeditBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for the view by layout id, then casts it to this type.
    return (PopShareeditBinding)bind(component, view, R.layout.pop_shareedit);
  }
}
