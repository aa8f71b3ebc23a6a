/*
 * Typed access to the views of the activity_choose_sound_avatar layout, with one public final
 * field per view. The static inflate methods build a new view tree from that layout, while bind
 * wraps a tree that already exists. Both go through the data binding runtime, which returns the
 * concrete subclass. Overloads without a component fill in DataBindingUtil's default one and
 * delegate to the deprecated overloads that do the work.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityChooseSoundAvatarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout firstPanel;

  @NonNull
  public final RelativeLayout secondPanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout srlMoment;

  @NonNull
  public final TextView titleView;

  /**
   * Stores views the subclass has already found; _bindingComponent, _root and _localFieldCount go
   * straight to ViewDataBinding.
   */
  public ActivityChooseSoundAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, LinearLayout rightLayout, View divider, RelativeLayout firstPanel,
      RelativeLayout secondPanel, RecyclerView recyclerView, SmartRefreshLayout srlMoment,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.divider = divider;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.recyclerView = recyclerView;
    this.srlMoment = srlMoment;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityChooseSoundAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseSoundAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated detached, with no layout params from a
    // parent.
    return ViewDataBinding.<ActivityChooseSoundAvatarBinding>inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_choose_sound_avatar, null, false, component);
  }

  /**
   * When attachToParent is true the new root is added to parent; the binding is returned in both
   * cases.
   */
  @NonNull
  public static ActivityChooseSoundAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseSoundAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseSoundAvatarBinding>inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_choose_sound_avatar, parent, attachToParent, component);
  }

  public static ActivityChooseSoundAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseSoundAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // Matches the view against this layout's resource id; the cast to the abstract type holds
    // whichever concrete binding the runtime creates.
    return (ActivityChooseSoundAvatarBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_choose_sound_avatar);
  }
}
