/*
 * Declares the view references for the separate-zone layout and the static factories that produce
 * them. inflate builds a fresh view tree through ViewDataBinding.inflateInternal, and bind wraps a
 * tree that is already inflated. The shorter overloads supply DataBindingUtil's default component.
 * The concrete subclass sets srlMoment and recyclerView once through the constructor.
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
 * Binding for layout fragment_separate_zone: the refreshable style list.
 */
public abstract class FragmentSeparateZoneBinding extends ViewDataBinding {
  /**
   * Refreshing container, found by id srlMoment.
   */
  @NonNull
  public final SmartRefreshLayout srlMoment;

  /**
   * The list, found by id recyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The Impl passes views cast from its mapBindings slots.
   */
  public FragmentSeparateZoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout srlMoment, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlMoment = srlMoment;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSeparateZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so it matches the deprecated overload's behaviour.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeparateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentSeparateZoneBinding>inflateInternal(inflater,
        R.layout.fragment_separate_zone, null, false, component);
  }

  @NonNull
  public static FragmentSeparateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, a null root makes attachToRoot irrelevant.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSeparateZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root always supplies layout params, and it receives the view only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSeparateZoneBinding>inflateInternal(inflater,
        R.layout.fragment_separate_zone, root, attachToRoot, component);
  }

  public static FragmentSeparateZoneBinding bind(@NonNull View view) {
    // Uses the default component for a view that is already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeparateZoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already attached to the view if any, and otherwise one created for this
    // layout id.
    return (FragmentSeparateZoneBinding)bind(component, view, R.layout.fragment_separate_zone);
  }
}
