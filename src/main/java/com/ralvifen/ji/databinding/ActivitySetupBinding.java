/*
 * Base binding for the settings layout. It exposes a content container, a divider and six row
 * views as final fields, each set once by the constructor. The overloads that take no component
 * fill in DataBindingUtil's default component and forward to the deprecated overloads. Those
 * inflate R.layout.activity_setup through ViewDataBinding.inflateInternal, or, for bind, wrap a
 * view already inflated from it. ActivitySetupBindingImpl supplies the concrete views through the
 * constructor.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

public abstract class ActivitySetupBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout aboutRow;

    @NonNull
    public final RelativeLayout accountRow;

    @NonNull
    public final RelativeLayout cacheRow;

    @NonNull
    public final RelativeLayout clearRow;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout notifyRow;

    @NonNull
    public final RelativeLayout passwordRow;

    /**
     * Parameters come in a different order from the field declarations. A subclass must match each
     * view to the parameter's name, because the seven RelativeLayout-typed slots would accept a
     * swapped view without any cast failing.
     */
    public ActivitySetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                RelativeLayout accountRow, LinearLayout contentLayout, View divider,
                                RelativeLayout passwordRow, RelativeLayout notifyRow, RelativeLayout cacheRow,
                                RelativeLayout clearRow, RelativeLayout aboutRow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountRow = accountRow;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.passwordRow = passwordRow;
        this.notifyRow = notifyRow;
        this.cacheRow = cacheRow;
        this.clearRow = clearRow;
        this.aboutRow = aboutRow;
    }

    /**
     * Goes through the deprecated two-argument overload, which inflates with a null parent and no
     * attachment.
     */
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true the inflated views are added to root. With false, root only supplies
     * layout parameters, and a null root gives neither.
     */
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate and bind overload must pass this same layout id, so that all of them
     * refer to one layout.
     */
    @Deprecated
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable Object component) {
        return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, null, false, component);
    }

    /**
     * The four-argument overload does the inflation for the three-argument one; the component may
     * be null.
     */
    @Deprecated
    @NonNull
    public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySetupBinding>inflateInternal(inflater, R.layout.activity_setup, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of creating new views.
     */
    public static ActivitySetupBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetupBinding bind(@NonNull View root,
                                            @Nullable Object component) {
        // The cast relies on bind returning the binding class registered for this layout id.
        return (ActivitySetupBinding)bind(component, root, R.layout.activity_setup);
    }
}
