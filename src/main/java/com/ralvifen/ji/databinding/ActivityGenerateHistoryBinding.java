/*
 * Holds the three views of activity_generate_history and offers the ways to get an instance:
 * inflating from a LayoutInflater, with or without a parent, or binding a view already inflated
 * from this layout. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one. Those
 * deprecated overloads hand the layout id to ViewDataBinding, which builds the concrete subclass
 * that fills the fields.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout activity_generate_history: the refreshable history list and the placeholder
 * shown when it is empty (it holds a LinearLayout with id llNoData).
 */
public abstract class ActivityGenerateHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View placeholderView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Called by the subclass with views it has already looked up by id; the count of local
   * observable fields is passed through unchanged.
   */
  public ActivityGenerateHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View placeholderView, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.placeholderView = placeholderView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityGenerateHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGenerateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is inflated detached and the caller
    // attaches it.
    return ViewDataBinding.<ActivityGenerateHistoryBinding>inflateInternal(inflater,
        R.layout.activity_generate_history, null, false, component);
  }

  @NonNull
  public static ActivityGenerateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGenerateHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGenerateHistoryBinding>inflateInternal(inflater,
        R.layout.activity_generate_history, root, attachToRoot, component);
  }

  public static ActivityGenerateHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library check the view's tag and choose the binding class; the cast
    // relies on that class extending this one.
    return (ActivityGenerateHistoryBinding)bind(component, view,
        R.layout.activity_generate_history);
  }
}
