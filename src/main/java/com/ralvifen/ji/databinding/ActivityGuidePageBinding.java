/*
 * Holds the two TextViews of activity_guide_page and gives the ways to obtain it: inflating the
 * layout, with or without a parent, or binding a view already inflated from it. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones. Those pass R.layout.activity_guide_page to ViewDataBinding, which builds the
 * concrete subclass.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

/**
 * Binding for layout activity_guide_page: the login button and the underlined skip link.
 */
public abstract class ActivityGuidePageBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  /**
   * The subclass supplies both TextViews after looking them up by id; the local field count goes
   * straight to ViewDataBinding.
   */
  public ActivityGuidePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryText, TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and not attached, so the caller places the returned
    // root.
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater,
        R.layout.activity_guide_page, null, false, component);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGuidePageBinding>inflateInternal(inflater,
        R.layout.activity_guide_page, root, attachToRoot, component);
  }

  public static ActivityGuidePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGuidePageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the library build the binding registered for it, which is why the cast
    // to this type holds.
    return (ActivityGuidePageBinding)bind(component, view, R.layout.activity_guide_page);
  }
}
