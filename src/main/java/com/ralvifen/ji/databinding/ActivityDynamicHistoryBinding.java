/*
 * Gives typed access to five views of the activity_dynamic_history layout, including a
 * RecyclerView and a SmartRefreshLayout. Static factories inflate that layout or bind to an
 * already inflated copy. Each factory without a component argument looks up DataBindingUtil's
 * default component and calls the overload that takes one. Those overloads end in the base class's
 * bind, whose result is cast here, or in inflateInternal with the layout id fixed.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDynamicHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final View footerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The views arrive already located by the subclass and are stored unchanged in final fields.
   */
  public ActivityDynamicHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerView, LinearLayout listLayout, View footerView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.listLayout = listLayout;
    this.footerView = footerView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  public static ActivityDynamicHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A deprecated route that lets the caller choose a component. A null component is allowed by the
   * annotation and is forwarded as is.
   */
  @Deprecated
  public static ActivityDynamicHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicHistoryBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_dynamic_history);
  }

  @NonNull
  public static ActivityDynamicHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated tree is added to root. Otherwise root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityDynamicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_dynamic_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_dynamic_history, null, false, component);
  }
}
