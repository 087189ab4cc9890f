/*
 * Wraps the views of the stream_comment_page layout: a subclass constructor hands in the recycler
 * view and a plain View, and the bindable CommentsVM is kept in mVm. Every static inflate and bind
 * factory ends in a ViewDataBinding library call with this layout's id. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() on to the deprecated forms, so
 * callers normally need only the short forms.
 */
package com.cyrozo.ixrodex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixrodex.legacy.widget.recyclerView.IRecyclerView;
import com.cyrozo.ixrodex.R;
import com.cyrozo.ixrodex.ui.main.stream.comment.CommentsVM;

public abstract class StreamCommentPageBinding extends ViewDataBinding {
  @NonNull
  public final IRecyclerView commentRecycleView;

  @NonNull
  public final View view;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it unchanged.
   */
  @Bindable
  protected CommentsVM mVm;

  protected StreamCommentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IRecyclerView commentRecycleView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentRecycleView = commentRecycleView;
    this.view = view;
  }

  public abstract void setVm(@Nullable CommentsVM vm);

  @Nullable
  public CommentsVM getVm() {
    return mVm;
  }

  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StreamCommentPageBinding>inflateInternal(inflater, R.layout.stream_comment_page, root, attachToRoot, component);
  }

  @NonNull
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamCommentPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not attached
    // anywhere and the caller must add it to a view tree.
    return ViewDataBinding.<StreamCommentPageBinding>inflateInternal(inflater, R.layout.stream_comment_page, null, false, component);
  }

  @NonNull
  public static StreamCommentPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StreamCommentPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from stream_comment_page, because bind resolves the
    // binding by this layout id.
    return (StreamCommentPageBinding)bind(component, view, R.layout.stream_comment_page);
  }
}
