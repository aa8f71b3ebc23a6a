/*
 * Exposes the fragment_mine views as final typed fields, which the subclass constructor fills once
 * from its slot array. Static inflate and bind overloads all end in inflateInternal or the
 * library's bind with the fragment_mine layout id. The image and text fields keep their widget
 * types so callers can set content without casting. The row fields are plain View, so only View
 * methods such as click listeners or visibility apply unless a caller casts them. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvifen.ji.R;

/**
 * Binding for layout fragment_mine: the profile header (avatar, name, id, balance), its action
 * rows and the tab pager below. Each clickable view carries the id that the fragment's click
 * handler compares.
 */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvBalance;

  /**
   * The row fields from here through layoutDigitalManagement are received as plain View, so the
   * implementation casts their slots only to View.
   */
  @NonNull
  public final View layoutUploadName;

  @NonNull
  public final View layoutCopyId;

  @NonNull
  public final View layoutRecharge;

  @NonNull
  public final View layoutUnlockClone;

  @NonNull
  public final View layoutDigitalManagement;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameter order must match the slot order the implementation casts, slots 1 to 11. Swapping
   * two arguments of the same type, such as two TextViews, would still compile but bind the wrong
   * views.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvUsername, TextView tvUserId, TextView tvBalance,
      View layoutUploadName, View layoutCopyId, View layoutRecharge, View layoutUnlockClone,
      View layoutDigitalManagement, SlidingTabLayout tabLayout, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvUsername = tvUsername;
    this.tvUserId = tvUserId;
    this.tvBalance = tvBalance;
    this.layoutUploadName = layoutUploadName;
    this.layoutCopyId = layoutCopyId;
    this.layoutRecharge = layoutRecharge;
    this.layoutUnlockClone = layoutUnlockClone;
    this.layoutDigitalManagement = layoutDigitalManagement;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached from any parent, like the one-argument overload above, which delegates
    // here.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine,
        null, false, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // the LayoutParams for the new root.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine,
        root, attachToRoot, component);
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_mine, because the binding is resolved
    // using that layout's id.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
