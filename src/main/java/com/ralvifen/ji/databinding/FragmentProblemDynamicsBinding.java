/*
 * Exposes the message list of fragment_problem_dynamics as a RecyclerView field, which the
 * subclass fills once from its slot array. Static inflate and bind overloads all end in
 * inflateInternal or the library's bind with the fragment_problem_dynamics layout id. When no
 * component is passed, they use DataBindingUtil.getDefaultComponent().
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

/**
 * Binding for layout fragment_problem_dynamics: the list of messages.
 */
public abstract class FragmentProblemDynamicsBinding extends ViewDataBinding {
  /**
   * Holds the only mapped view besides the root, so the implementation must cast a RecyclerView
   * into it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Receives the list view from the implementation and passes the local field count on to
   * ViewDataBinding, which sizes its observer slots from it.
   */
  public FragmentProblemDynamicsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentProblemDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProblemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent is given and nothing is attached, so the root gets no parent
    // LayoutParams until added.
    return ViewDataBinding.<FragmentProblemDynamicsBinding>inflateInternal(inflater,
        R.layout.fragment_problem_dynamics, null, false, component);
  }

  @NonNull
  public static FragmentProblemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProblemDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // the LayoutParams.
    return ViewDataBinding.<FragmentProblemDynamicsBinding>inflateInternal(inflater,
        R.layout.fragment_problem_dynamics, root, attachToRoot, component);
  }

  public static FragmentProblemDynamicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProblemDynamicsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_problem_dynamics, since the binding is
    // resolved with that layout id and then cast to this type.
    return (FragmentProblemDynamicsBinding)bind(component, view,
        R.layout.fragment_problem_dynamics);
  }
}
