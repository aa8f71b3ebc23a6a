/*
 * The component-free inflate overloads and the one-argument bind insert DataBindingUtil's default
 * component, then delegate to deprecated overloads. Those either inflate
 * R.layout.activity_web_view through ViewDataBinding.inflateInternal or wrap a view already
 * inflated from it. The constructor receives its four views from a concrete subclass.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

/**
 * Holds the container, divider, WebView and title bar of the web page layout.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
    /**
     * All four view fields are final, so each keeps the instance the subclass passed in for the
     * binding's whole life.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final View divider;

    /**
     * Exposed directly, so callers configure and load pages on this WebView themselves.
     */
    @NonNull
    public final WebView webview;

    /**
     * Typed only as View, so callers must cast it to reach anything beyond View's methods.
     */
    @NonNull
    public final View llTitle;

    /**
     * The container, divider, WebView and title bar are stored in the parameter order given here.
     */
    public ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout container, View divider, WebView webview,
                                  View llTitle) {
        // The superclass is given the component, root and local field count before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.divider = divider;
        this.webview = webview;
        this.llTitle = llTitle;
    }

    /**
     * Inflates with a null parent and no attachment, through the deprecated two-argument overload.
     */
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root may be null. attachToRoot then decides whether the inflated views are added to root or
     * root only provides layout parameters.
     */
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // This layout id is shared by every inflate and bind overload and must stay the
        // same in all of them.
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }

    /**
     * Inflation with a parent ends here. The component may be null.
     */
    @Deprecated
    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }

    /**
     * Use this on a view already inflated from this layout to obtain its binding with the default
     * component.
     */
    public static ActivityWebViewBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View root,
                                              @Nullable Object component) {
        // The cast holds only if the binding registered for this layout id is an
        // ActivityWebViewBinding.
        return (ActivityWebViewBinding)bind(component, root, R.layout.activity_web_view);
    }
}
