/*
 * Base binding for the style-split layout. It exposes a LinearLayout container, a divider View and
 * a RecyclerView, each assigned once in the constructor. The component-free inflate overloads and
 * the one-argument bind insert DataBindingUtil's default component and forward to the deprecated
 * overloads. Those inflate, or attach to, R.layout.activity_style_split through ViewDataBinding.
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

public abstract class ActivityStyleSplitBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Parameters follow the field order: container, then divider, then the list.
     * ActivityStyleSplitBindingImpl passes slots 1, 2 and 3 in that order.
     */
    public ActivityStyleSplitBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout container, View divider, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates without a parent and without attaching, through the deprecated two-argument
     * overload.
     */
    @NonNull
    public static ActivityStyleSplitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root leaves attachToRoot with no parent to add the views to.
     */
    @NonNull
    public static ActivityStyleSplitBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityStyleSplitBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        // All overloads share one layout id; changing it in one place alone would leave
        // inflate and bind referring to different layouts.
        return ViewDataBinding.<ActivityStyleSplitBinding>inflateInternal(inflater, R.layout.activity_style_split, null, false, component);
    }

    /**
     * Every inflation that has a parent ends here. A null component is accepted.
     */
    @Deprecated
    @NonNull
    public static ActivityStyleSplitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityStyleSplitBinding>inflateInternal(inflater, R.layout.activity_style_split, root, attachToRoot, component);
    }

    /**
     * Use this on a view already inflated from this layout. The default component is supplied for
     * the caller.
     */
    public static ActivityStyleSplitBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityStyleSplitBinding bind(@NonNull View root,
                                                 @Nullable Object component) {
        // The cast assumes the binding registered for this layout id is an
        // ActivityStyleSplitBinding.
        return (ActivityStyleSplitBinding)bind(component, root, R.layout.activity_style_split);
    }
}
