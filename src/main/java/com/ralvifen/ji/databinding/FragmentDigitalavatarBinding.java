/*
 * Holds the two views of fragment_digitalavatar, a SlidingTabLayout and a ViewPager, as final
 * fields set once in the constructor. It also offers inflate and bind factories that produce a
 * binding for that layout. Factories without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads, which call
 * inflateInternal or bind with R.layout.fragment_digitalavatar.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvifen.ji.R;

/**
 * Binding for layout fragment_digitalavatar: the tab strip and the pager it drives.
 */
public abstract class FragmentDigitalavatarBinding extends ViewDataBinding {
  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order is fixed: the implementation passes the tab layout from slot 1 and the pager
   * from slot 2 of its mapped array.
   */
  public FragmentDigitalavatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentDigitalavatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDigitalavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and a false attach flag, the returned root is not added to any view
    // group.
    return ViewDataBinding.<FragmentDigitalavatarBinding>inflateInternal(inflater,
        R.layout.fragment_digitalavatar, null, false, component);
  }

  @NonNull
  public static FragmentDigitalavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDigitalavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDigitalavatarBinding>inflateInternal(inflater,
        R.layout.fragment_digitalavatar, root, attachToRoot, component);
  }

  public static FragmentDigitalavatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDigitalavatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_digitalavatar.
    return (FragmentDigitalavatarBinding)bind(component, view, R.layout.fragment_digitalavatar);
  }
}
