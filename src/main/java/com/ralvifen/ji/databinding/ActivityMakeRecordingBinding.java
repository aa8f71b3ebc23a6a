/*
 * Typed handle to the activity_make_recording layout. It holds four image views, three linear
 * layouts, two relative layouts, four text views and one plain View, each in a final field
 * assigned once in the constructor. Inflation goes through inflateInternal with
 * R.layout.activity_make_recording, either detached or under a parent ViewGroup. bind wraps a view
 * that is already inflated. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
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

import com.ralvifen.ji.R;

public abstract class ActivityMakeRecordingBinding extends ViewDataBinding {
  /**
   * In ActivityMakeRecordingBindingImpl this comes from recording_image_view0, slot 14. The number
   * suffixes here match the id suffixes, not the slot order.
   */
  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout0;

  /**
   * Unlike its siblings, this layout has no id entry in ActivityMakeRecordingBindingImpl. It is
   * filled from slot 1 instead.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Typed only as View, so callers get no widget-specific methods.
   * ActivityMakeRecordingBindingImpl fills it from the view with id divider.
   */
  @NonNull
  public final View view;

  @NonNull
  public final RelativeLayout relativeLayout0;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView textView0;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Four ImageView and four TextView parameters each share one type, so a swapped argument in a
   * subclass's super call would compile and silently cross two fields. The order here must match
   * the caller exactly.
   */
  public ActivityMakeRecordingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView0, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, LinearLayout linearLayout0, LinearLayout linearLayout1,
      LinearLayout linearLayout2, View view, RelativeLayout relativeLayout0,
      RelativeLayout relativeLayout1, TextView textView0, TextView textView1, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.linearLayout0 = linearLayout0;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.view = view;
    this.relativeLayout0 = relativeLayout0;
    this.relativeLayout1 = relativeLayout1;
    this.textView0 = textView0;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @NonNull
  public static ActivityMakeRecordingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is detached and has no parent-derived layout parameters.
    return ViewDataBinding.<ActivityMakeRecordingBinding>inflateInternal(inflater, R.layout.activity_make_recording,
      null, false, component);
  }

  @NonNull
  public static ActivityMakeRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMakeRecordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters even when attachToRoot is false. When attachToRoot is true,
    // the inflated layout is also added to root.
    return ViewDataBinding.<ActivityMakeRecordingBinding>inflateInternal(inflater, R.layout.activity_make_recording, root, attachToRoot, component);
  }

  public static ActivityMakeRecordingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMakeRecordingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for view. The cast relies on
    // view being the root of activity_make_recording.
    return (ActivityMakeRecordingBinding)bind(component, view, R.layout.activity_make_recording);
  }
}
