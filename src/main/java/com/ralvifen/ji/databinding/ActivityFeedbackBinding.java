/*
 * Wraps six views of the activity_feedback layout in final typed fields, notably a
 * SlidingTabLayout and a ViewPager. Factories inflate this layout or bind to an existing view from
 * it. Every overload without a component resolves DataBindingUtil's default component. The
 * deprecated component overloads then call the base class's bind or inflateInternal with
 * activity_feedback as the layout id.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ViewPager pager;

  /**
   * Stores the views handed in by the subclass. _localFieldCount is passed straight to the base
   * class unchanged.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, View dividerView,
      SlidingTabLayout tabLayout, TextView hintText, ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.dividerView = dividerView;
    this.tabLayout = tabLayout;
    this.hintText = hintText;
    this.pager = pager;
  }

  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityFeedbackBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_feedback);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a parent with false gives the right layout parameters without attaching. Passing true
   * adds the tree to root at once.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_feedback, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_feedback, null, false, component);
  }
}
