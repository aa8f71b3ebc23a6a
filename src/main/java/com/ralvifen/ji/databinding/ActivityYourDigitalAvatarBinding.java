/*
 * Exposes the activity_your_digital_avatar layout through inflate and bind factories, with no view
 * fields declared. Each overload lacking a component argument substitutes
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated form. That form calls
 * inflateInternal or bind with R.layout.activity_your_digital_avatar.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

/**
 * Binding for layout activity_your_digital_avatar. It exposes no views; the screen reads its title
 * bar through findViewById.
 */
public abstract class ActivityYourDigitalAvatarBinding extends ViewDataBinding {
  public ActivityYourDigitalAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The count is forwarded as is. The implementation passes 0 because it watches no observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityYourDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYourDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a view hierarchy itself.
    return ViewDataBinding.<ActivityYourDigitalAvatarBinding>inflateInternal(inflater,
        R.layout.activity_your_digital_avatar, null, false, component);
  }

  @NonNull
  public static ActivityYourDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot as true adds the inflated tree to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYourDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityYourDigitalAvatarBinding>inflateInternal(inflater,
        R.layout.activity_your_digital_avatar, root, attachToRoot, component);
  }

  public static ActivityYourDigitalAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYourDigitalAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout for the cast to hold.
    return (ActivityYourDigitalAvatarBinding)bind(component, view,
        R.layout.activity_your_digital_avatar);
  }
}
