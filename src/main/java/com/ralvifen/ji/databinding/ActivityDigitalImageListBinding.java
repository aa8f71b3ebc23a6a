/*
 * Typed access to the five views of activity_digital_image_list, stored once in public final
 * fields. Static inflate methods create a new view tree from the layout, and bind wraps one
 * created elsewhere; the runtime supplies the concrete subclass. The short overloads add
 * DataBindingUtil's default component and call the deprecated long ones.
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

public abstract class ActivityDigitalImageListBinding extends ViewDataBinding {
  @NonNull
  public final View headerView;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Views arrive already found by the subclass; the plain View type for headerView and divider
   * means any view class fits.
   */
  public ActivityDigitalImageListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View headerView, LinearLayout toolbarLayout, View divider,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.toolbarLayout = toolbarLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityDigitalImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is created with no parent and is not attached.
    return ViewDataBinding.<ActivityDigitalImageListBinding>inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_digital_image_list, null, false, component);
  }

  @NonNull
  public static ActivityDigitalImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives correct layout params while leaving the add
    // to the caller.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDigitalImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityDigitalImageListBinding>inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_digital_image_list, parent, attachToParent, component);
  }

  public static ActivityDigitalImageListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDigitalImageListBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses this layout's resource id to pick the binding class for the existing view.
    return (ActivityDigitalImageListBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_digital_image_list);
  }
}
