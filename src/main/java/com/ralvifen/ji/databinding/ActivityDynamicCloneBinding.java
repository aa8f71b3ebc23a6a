/*
 * Holds final, typed references to eight views of the activity_dynamic_clone layout, among them a
 * VideoPlayer inside a RelativeLayout container. Static methods either inflate that layout or
 * attach to a view already inflated from it. Each overload without a component fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. That overload
 * ends in the base class's bind or inflateInternal with the layout id fixed. A concrete subclass
 * finds the views and hands them to the constructor.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.yc.video.player.VideoPlayer;

public abstract class ActivityDynamicCloneBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RelativeLayout playerContainer;

  @NonNull
  public final View overlayView;

  @NonNull
  public final VideoPlayer videoPlayer;

  /**
   * Every field is final and is assigned once here, so the caller must have found all eight views
   * before this runs. The super call receives the component, the root and the count of observed
   * fields.
   */
  public ActivityDynamicCloneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, LinearLayout contentLayout, LinearLayout headerLayout,
      LinearLayout footerLayout, View dividerView, RelativeLayout playerContainer, View overlayView,
      VideoPlayer videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.dividerView = dividerView;
    this.playerContainer = playerContainer;
    this.overlayView = overlayView;
    this.videoPlayer = videoPlayer;
  }

  /**
   * Attaches to an existing view using the default component. The cast to this type happens in the
   * deprecated overload below.
   */
  public static ActivityDynamicCloneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDynamicCloneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDynamicCloneBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_dynamic_clone);
  }

  /**
   * Inflates with no parent, because the component overload passes a null root and false, so
   * nothing is attached.
   */
  @NonNull
  public static ActivityDynamicCloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityDynamicCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_dynamic_clone, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityDynamicCloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_dynamic_clone, null, false, component);
  }
}
