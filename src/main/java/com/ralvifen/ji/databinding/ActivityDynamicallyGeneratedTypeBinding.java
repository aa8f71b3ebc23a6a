/*
 * Exposes six views of the activity_dynamically_generated_type layout as final fields: an icon, a
 * title, a content layout, a divider and two side panels. Static factories inflate or bind that
 * layout. The shorter overloads supply DataBindingUtil's default component and forward. The
 * deprecated overloads name the layout id and hand off to the base class's bind or
 * inflateInternal.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDynamicallyGeneratedTypeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout leftPanel;

  @NonNull
  public final RelativeLayout rightPanel;

  @NonNull
  public final TextView titleText;

  /**
   * Takes the views in field order, which need not match the slot order the subclass uses to find
   * them.
   */
  public ActivityDynamicallyGeneratedTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout contentLayout, View dividerView,
      RelativeLayout leftPanel, RelativeLayout rightPanel, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.titleText = titleText;
  }

  /**
   * Use on a view inflated from this same layout. The default component is fetched and the
   * deprecated overload does the cast.
   */
  public static ActivityDynamicallyGeneratedTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicallyGeneratedTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicallyGeneratedTypeBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_dynamically_generated_type);
  }

  /**
   * Equivalent to inflating with a null parent and attachToRoot false, through the component
   * overload.
   */
  @NonNull
  public static ActivityDynamicallyGeneratedTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicallyGeneratedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflation overload ends here or in the next method, and both pass the layout id to
   * inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityDynamicallyGeneratedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_dynamically_generated_type, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicallyGeneratedTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_dynamically_generated_type, null, false, component);
  }
}
