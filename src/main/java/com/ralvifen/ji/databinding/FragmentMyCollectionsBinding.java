/*
 * Holds the three fragment_my_collections views callers use: the refresh container, the favourites
 * list and the empty view. They are filled once from the implementation's slots 1 to 3. Static
 * inflate and bind overloads pass the fragment_my_collections layout id to inflateInternal or the
 * library's bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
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
 * Binding for layout fragment_my_collections: the refreshable favourites list and the view shown
 * when it is empty (it holds a LinearLayout with id emptyViewLayout).
 */
public abstract class FragmentMyCollectionsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so the LinearLayout it holds is reached with findViewById on this view.
   */
  @NonNull
  public final View titleView;

  /**
   * Argument order (refresh, list, empty view) must match slots 1, 2 and 3 cast by the
   * implementation.
   */
  public FragmentMyCollectionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, View titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root gets no parent LayoutParams
    // until a caller adds it.
    return ViewDataBinding.<FragmentMyCollectionsBinding>inflateInternal(inflater,
        R.layout.fragment_my_collections, null, false, component);
  }

  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentMyCollectionsBinding>inflateInternal(inflater,
        R.layout.fragment_my_collections, root, attachToRoot, component);
  }

  public static FragmentMyCollectionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyCollectionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works only on the root of an inflated fragment_my_collections, because the binding is looked
    // up with that layout id.
    return (FragmentMyCollectionsBinding)bind(component, view, R.layout.fragment_my_collections);
  }
}
