/*
 * Typed handle to the activity_production_dynamics layout. It holds an EditText, three image
 * views, two linear layouts, a relative layout, two text views and a plain View, each in a final
 * field set once by the constructor. The inflate overloads end in inflateInternal with
 * R.layout.activity_production_dynamics, either detached or under a parent. bind wraps an already
 * inflated view. Each overload without a component supplies DataBindingUtil.getDefaultComponent().
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

public abstract class ActivityProductionDynamicsBinding extends ViewDataBinding {
  /**
   * Filled from the view with id edit_text, slot 9 in ActivityProductionDynamicsBindingImpl.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout0;

  /**
   * ActivityProductionDynamicsBindingImpl fills this from slot 1, which has no id entry, unlike
   * linearLayout0.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Typed only as View. It is filled from the view with id divider.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  /**
   * The three ImageView, two LinearLayout and two TextView parameters share types within each
   * group. A subclass passing them in the wrong order would compile yet cross the fields.
   */
  public ActivityProductionDynamicsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText editText, ImageView imageView0, ImageView imageView1,
      ImageView imageView2, LinearLayout linearLayout0, LinearLayout linearLayout1, View view,
      RelativeLayout relativeLayout, TextView textView0, TextView textView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.view = view;
    this.relativeLayout = relativeLayout;
    this.textView0 = textView0;
    this.textView1 = textView1;
  }

  @NonNull
  public static ActivityProductionDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductionDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is detached and gets no parent-derived layout
    // parameters.
    return ViewDataBinding.<ActivityProductionDynamicsBinding>inflateInternal(inflater, R.layout.activity_production_dynamics,
      null, false, component);
  }

  @NonNull
  public static ActivityProductionDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProductionDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. When attachToRoot is true,
    // the inflated layout is also added to root.
    return ViewDataBinding.<ActivityProductionDynamicsBinding>inflateInternal(inflater, R.layout.activity_production_dynamics, root, attachToRoot, component);
  }

  public static ActivityProductionDynamicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductionDynamicsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the binding class, so the cast holds only for this layout's root view.
    return (ActivityProductionDynamicsBinding)bind(component, view, R.layout.activity_production_dynamics);
  }
}
