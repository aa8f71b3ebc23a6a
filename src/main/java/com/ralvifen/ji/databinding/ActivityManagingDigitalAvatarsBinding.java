/*
 * Typed handle to the activity_managing_digital_avatars layout. It holds a SmartRefreshLayout, a
 * RecyclerView, two RelativeLayouts, two TextViews, one LinearLayout and a plain View, each in a
 * final field set once in the constructor. Each inflate overload ends in inflateInternal with
 * R.layout.activity_managing_digital_avatars. bind wraps an already inflated view. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityManagingDigitalAvatarsBinding extends ViewDataBinding {
  /**
   * ActivityManagingDigitalAvatarsBindingImpl fills this from slot 1, which has no id entry in its
   * map.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed only as View. ActivityManagingDigitalAvatarsBindingImpl fills it from the view with id
   * divider.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout relativeLayout0;

  @NonNull
  public final RelativeLayout relativeLayout1;

  /**
   * Filled from the view with id avatars_recycler_view, so the field name does not match the
   * layout id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the refreshLayout id. It is a separate field from recyclerView, and this class
   * does not relate the two.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  /**
   * Both RelativeLayout and both TextView parameters share a type, so a swapped argument in the
   * subclass call would compile but cross the fields. The order must match exactly.
   */
  public ActivityManagingDigitalAvatarsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout, View view, RelativeLayout relativeLayout0,
      RelativeLayout relativeLayout1, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      TextView textView0, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.view = view;
    this.relativeLayout0 = relativeLayout0;
    this.relativeLayout1 = relativeLayout1;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.textView0 = textView0;
    this.textView1 = textView1;
  }

  @NonNull
  public static ActivityManagingDigitalAvatarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagingDigitalAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is detached and has no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityManagingDigitalAvatarsBinding>inflateInternal(inflater, R.layout.activity_managing_digital_avatars,
      null, false, component);
  }

  @NonNull
  public static ActivityManagingDigitalAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityManagingDigitalAvatarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. When attachToRoot is true,
    // the inflated layout is also added to root.
    return ViewDataBinding.<ActivityManagingDigitalAvatarsBinding>inflateInternal(inflater, R.layout.activity_managing_digital_avatars, root, attachToRoot, component);
  }

  public static ActivityManagingDigitalAvatarsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityManagingDigitalAvatarsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, so the cast relies on view being this layout's
    // root.
    return (ActivityManagingDigitalAvatarsBinding)bind(component, view, R.layout.activity_managing_digital_avatars);
  }
}
