/*
 * Gives the ways to obtain the binding for activity_in_production, which holds no view fields:
 * inflating with or without a parent, or binding an already inflated view. Each overload without a
 * component uses DataBindingUtil.getDefaultComponent() and forwards to the deprecated one. That
 * overload passes R.layout.activity_in_production to ViewDataBinding, which builds the concrete
 * subclass.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

/**
 * Binding for layout activity_in_production. It exposes no views; the screen reads its title bar
 * through findViewById.
 */
public abstract class ActivityInProductionBinding extends ViewDataBinding {
  /**
   * Only the root and the local field count reach ViewDataBinding, since no views are exposed.
   */
  public ActivityInProductionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityInProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller adds the returned root itself.
    return ViewDataBinding.<ActivityInProductionBinding>inflateInternal(inflater,
        R.layout.activity_in_production, null, false, component);
  }

  @NonNull
  public static ActivityInProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityInProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInProductionBinding>inflateInternal(inflater,
        R.layout.activity_in_production, root, attachToRoot, component);
  }

  public static ActivityInProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view; the cast relies
    // on that class extending this one.
    return (ActivityInProductionBinding)bind(component, view, R.layout.activity_in_production);
  }
}
