/*
 * Base binding for the unlock-clone layout. It exposes a header View, a content LinearLayout, a
 * divider, a RecyclerView and a SmartRefreshLayout as final fields, each assigned once by the
 * constructor. The inflate and bind overloads that take no component use DataBindingUtil's default
 * one and forward to the deprecated overloads. Those create or wrap R.layout.activity_unlock_clone
 * through ViewDataBinding.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityUnlockCloneBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final View headerView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * headerView comes first here and is stored only as a plain View, so callers must cast it
     * themselves to use anything beyond View's methods.
     */
    public ActivityUnlockCloneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      View headerView, LinearLayout contentLayout, View divider,
                                      RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // The superclass receives the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Uses a null parent with no attachment, through the deprecated two-argument overload.
     */
    @NonNull
    public static ActivityUnlockCloneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root may be null. attachToRoot decides whether the inflated views are added to root or root
     * only supplies layout parameters.
     */
    @NonNull
    public static ActivityUnlockCloneBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUnlockCloneBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // The same layout id appears in every inflate and bind overload and must stay
        // identical across them.
        return ViewDataBinding.<ActivityUnlockCloneBinding>inflateInternal(inflater, R.layout.activity_unlock_clone, null, false, component);
    }

    /**
     * The four-argument overload does the actual inflation, and a null component is allowed.
     */
    @Deprecated
    @NonNull
    public static ActivityUnlockCloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUnlockCloneBinding>inflateInternal(inflater, R.layout.activity_unlock_clone, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view of this layout instead of inflating one.
     */
    public static ActivityUnlockCloneBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUnlockCloneBinding bind(@NonNull View root,
                                                  @Nullable Object component) {
        // The cast holds only if the binding registered for this layout id is an
        // ActivityUnlockCloneBinding.
        return (ActivityUnlockCloneBinding)bind(component, root, R.layout.activity_unlock_clone);
    }
}
