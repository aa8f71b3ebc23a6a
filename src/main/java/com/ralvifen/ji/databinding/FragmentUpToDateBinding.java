/*
 * Declares the view references for the up-to-date layout: a TabLayout and the ViewPager below it.
 * The static factories either inflate the layout through ViewDataBinding.inflateInternal or wrap
 * an inflated view through the framework's bind. The overloads that take no component supply
 * DataBindingUtil's default. The concrete subclass assigns both fields once, in the constructor.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ralvifen.ji.R;

/**
 * Binding for layout fragment_up_to_date: the material tab strip and the pager it follows.
 */
public abstract class FragmentUpToDateBinding extends ViewDataBinding {
  /**
   * Tab strip, found by id tabLayout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Paged content, found by id viewPager.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the views cast from the Impl's mapBindings slots 1 and 2.
   */
  public FragmentUpToDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentUpToDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the root itself.
    return ViewDataBinding.<FragmentUpToDateBinding>inflateInternal(inflater,
        R.layout.fragment_up_to_date, null, false, component);
  }

  @NonNull
  public static FragmentUpToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpToDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is given, it supplies layout params, and it also receives the view if attachToRoot
    // is true.
    return ViewDataBinding.<FragmentUpToDateBinding>inflateInternal(inflater,
        R.layout.fragment_up_to_date, root, attachToRoot, component);
  }

  public static FragmentUpToDateBinding bind(@NonNull View view) {
    // For an already inflated view of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpToDateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the view's existing binding if one is attached, and otherwise creates one for this
    // layout id.
    return (FragmentUpToDateBinding)bind(component, view, R.layout.fragment_up_to_date);
  }
}
