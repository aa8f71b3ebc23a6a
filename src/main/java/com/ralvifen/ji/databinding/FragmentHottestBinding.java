/*
 * Gives callers typed entry points for fragment_hottest. Each inflate overload ends in
 * inflateInternal with the layout id, and each bind overload ends in the library's bind. When no
 * component is passed, both use the default DataBindingComponent. The binding declares no view
 * fields, so getRoot() is its only handle on the layout.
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
 * Binding for layout fragment_hottest. It exposes no views.
 */
public abstract class FragmentHottestBinding extends ViewDataBinding {
  /**
   * Passes the local field count to ViewDataBinding, which sizes its observer slots from it; the
   * implementation passes 0.
   */
  public FragmentHottestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentHottestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes get no
    // parent LayoutParams until a caller adds the view somewhere.
    return ViewDataBinding.<FragmentHottestBinding>inflateInternal(inflater,
        R.layout.fragment_hottest, null, false, component);
  }

  @NonNull
  public static FragmentHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHottestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies the
    // LayoutParams.
    return ViewDataBinding.<FragmentHottestBinding>inflateInternal(inflater,
        R.layout.fragment_hottest, root, attachToRoot, component);
  }

  public static FragmentHottestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHottestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root of an inflated fragment_hottest, and the cast assumes the resolved
    // binding is of this type.
    return (FragmentHottestBinding)bind(component, view, R.layout.fragment_hottest);
  }
}
