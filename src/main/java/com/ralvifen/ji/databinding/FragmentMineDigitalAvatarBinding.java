/*
 * Holds the three views of fragment_mine_digital_avatar that callers drive: the refresh container,
 * the list and the empty placeholder. They are set once from the implementation's slots 1 to 3.
 * The inflate and bind overloads pass the fragment_mine_digital_avatar layout id to
 * inflateInternal or to the library's bind. Overloads without a component use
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
 * Binding for layout fragment_mine_digital_avatar: the refreshable avatar list and the placeholder
 * shown when it is empty (it holds a LinearLayout with id ll_placeholder).
 */
public abstract class FragmentMineDigitalAvatarBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout avatarRefresh;

  @NonNull
  public final RecyclerView avatarList;

  /**
   * Typed as plain View, so reaching the LinearLayout inside it needs findViewById on this view.
   */
  @NonNull
  public final View avatarPlaceholder;

  /**
   * Argument order (refresh, list, placeholder) must match slots 1, 2 and 3 as cast by the
   * implementation.
   */
  public FragmentMineDigitalAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout avatarRefresh, RecyclerView avatarList,
      View avatarPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarRefresh = avatarRefresh;
    this.avatarList = avatarList;
    this.avatarPlaceholder = avatarPlaceholder;
  }

  @NonNull
  public static FragmentMineDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no parent LayoutParams until
    // a caller adds it.
    return ViewDataBinding.<FragmentMineDigitalAvatarBinding>inflateInternal(inflater,
        R.layout.fragment_mine_digital_avatar, null, false, component);
  }

  @NonNull
  public static FragmentMineDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineDigitalAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMineDigitalAvatarBinding>inflateInternal(inflater,
        R.layout.fragment_mine_digital_avatar, root, attachToRoot, component);
  }

  public static FragmentMineDigitalAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineDigitalAvatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only when the view is the root of an inflated fragment_mine_digital_avatar layout,
    // because the lookup uses that layout id.
    return (FragmentMineDigitalAvatarBinding)bind(component, view,
        R.layout.fragment_mine_digital_avatar);
  }
}
