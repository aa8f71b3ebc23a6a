/*
 * Declares typed view references for the problem-handling layout and the static factories that
 * create them. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id,
 * and every bind overload ends in the framework's bind lookup. Overloads that take no component
 * pass DataBindingUtil's default one. The concrete subclass fills the three final fields once,
 * through the constructor.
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
 * Binding for layout fragment_problem_handling: the refreshable list of reports and the view shown
 * when it is empty (it holds a LinearLayout with id emptyViewLayout).
 */
public abstract class FragmentProblemHandlingBinding extends ViewDataBinding {
  /**
   * Refreshing container around the list, found by id refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Kept as a plain View, so callers must cast it to use anything more specific.
   */
  @NonNull
  public final View titleView;

  /**
   * Called by the Impl with views cast from its mapBindings array, and _localFieldCount tells the
   * base class how many observable fields to track.
   */
  public FragmentProblemHandlingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static FragmentProblemHandlingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to the framework as given, and null is allowed.
   */
  @Deprecated
  @NonNull
  public static FragmentProblemHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemHandlingBinding>inflateInternal(inflater,
        R.layout.fragment_problem_handling, null, false, component);
  }

  /**
   * When root is null, attachToRoot has no effect, as with LayoutInflater. When root is given and
   * attachToRoot is false, root only supplies layout params.
   */
  @NonNull
  public static FragmentProblemHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProblemHandlingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProblemHandlingBinding>inflateInternal(inflater,
        R.layout.fragment_problem_handling, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from this layout, for example one that a fragment inflated itself.
   */
  public static FragmentProblemHandlingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProblemHandlingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns the binding already attached to the view if there is one, and
    // otherwise creates one for this layout id. The cast narrows that generic result.
    return (FragmentProblemHandlingBinding)bind(component, view,
        R.layout.fragment_problem_handling);
  }
}
