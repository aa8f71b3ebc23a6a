/*
 * Typed handle to the activity_report_complaints layout. It holds a LinearLayout, a plain View, a
 * SlidingTabLayout and a ViewPager in final fields set once by the constructor. The inflate
 * overloads end in inflateInternal with R.layout.activity_report_complaints, either detached or
 * under a parent ViewGroup. bind wraps a view that is already inflated. Overloads lacking a
 * component supply DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvifen.ji.R;

public abstract class ActivityReportComplaintsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View view;

  /**
   * The tab strip is held separately from viewPager, and this class does not link the two.
   */
  @NonNull
  public final SlidingTabLayout tabLayout;

  /**
   * A plain androidx ViewPager, unlike the NoScrollViewPager held in ActivityMainBinding.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive already located by a subclass. _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ActivityReportComplaintsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, View view, SlidingTabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.view = view;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityReportComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root stays detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityReportComplaintsBinding>inflateInternal(inflater, R.layout.activity_report_complaints,
      null, false, component);
  }

  @NonNull
  public static ActivityReportComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReportComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. When attachToRoot is true,
    // the layout is also added to root.
    return ViewDataBinding.<ActivityReportComplaintsBinding>inflateInternal(inflater, R.layout.activity_report_complaints, root, attachToRoot, component);
  }

  public static ActivityReportComplaintsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReportComplaintsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to build, so the cast relies on view
    // being the root of activity_report_complaints.
    return (ActivityReportComplaintsBinding)bind(component, view, R.layout.activity_report_complaints);
  }
}
