/*
 * Exposes three views of fragment_home as final fields, a SmartRefreshLayout, a RecyclerView and a
 * Banner, fixed by the constructor for the binding's lifetime. The static factories either inflate
 * fragment_home through inflateInternal or bind an existing view through bind. Any overload
 * without a component argument passes DataBindingUtil.getDefaultComponent() to the deprecated
 * variant that takes it.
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
import com.youth.banner.Banner;

/**
 * Binding for layout fragment_home: the banner, the refreshable style list.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout srlMoment;

  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final Banner homeBanner;

  /**
   * A subclass must pass the refresh layout, the list and the banner in exactly this order, since
   * all three are assigned by position.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout srlMoment, RecyclerView homeList, Banner homeBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.srlMoment = srlMoment;
    this.homeList = homeList;
    this.homeBanner = homeBanner;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Produces a root not attached to any parent.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home,
        null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With false, root supplies layout parameters only; with true, the inflated view is added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home,
        root, attachToRoot, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be fragment_home's root for the cast to succeed.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
