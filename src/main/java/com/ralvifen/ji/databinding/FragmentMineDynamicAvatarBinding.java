/*
 * Holds the three views of fragment_mine_dynamic_avatar: the refresh container, the video list and
 * the empty placeholder. The implementation assigns them once from slots 1 to 3. Every inflate
 * overload ends in inflateInternal with the fragment_mine_dynamic_avatar layout id, and every bind
 * overload ends in the library's bind with that id. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for layout fragment_mine_dynamic_avatar: the refreshable video list and the placeholder
 * shown when it is empty (it holds a LinearLayout with id placeholder_layout).
 */
public abstract class FragmentMineDynamicAvatarBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout dynamicAvatarRefresh;

  @NonNull
  public final RecyclerView dynamicAvatarList;

  /**
   * Kept as plain View, so the LinearLayout inside it has to be found with findViewById on this
   * view.
   */
  @NonNull
  public final View dynamicAvatarPlaceholder;

  /**
   * Argument order (refresh, list, placeholder) must match slots 1, 2 and 3 in the implementation;
   * the two View-compatible positions would accept a swap without a compile error.
   */
  public FragmentMineDynamicAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout dynamicAvatarRefresh, RecyclerView dynamicAvatarList,
      View dynamicAvatarPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dynamicAvatarRefresh = dynamicAvatarRefresh;
    this.dynamicAvatarList = dynamicAvatarList;
    this.dynamicAvatarPlaceholder = dynamicAvatarPlaceholder;
  }

  @NonNull
  public static FragmentMineDynamicAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineDynamicAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent is given and nothing is attached, so the root's layout_
    // attributes stay unresolved until it is added somewhere.
    return ViewDataBinding.<FragmentMineDynamicAvatarBinding>inflateInternal(inflater,
        R.layout.fragment_mine_dynamic_avatar, null, false, component);
  }

  @NonNull
  public static FragmentMineDynamicAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineDynamicAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only provides
    // its LayoutParams.
    return ViewDataBinding.<FragmentMineDynamicAvatarBinding>inflateInternal(inflater,
        R.layout.fragment_mine_dynamic_avatar, root, attachToRoot, component);
  }

  public static FragmentMineDynamicAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineDynamicAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_mine_dynamic_avatar layout, since the
    // binding is resolved with that layout id.
    return (FragmentMineDynamicAvatarBinding)bind(component, view,
        R.layout.fragment_mine_dynamic_avatar);
  }
}
