/*
 * Base binding for the upload-clone layout. It exposes a search EditText, a content container, a
 * divider, three RelativeLayout rows, a RecyclerView and two TextViews as final fields, each
 * assigned once in the constructor. The component-free overloads add DataBindingUtil's default
 * component and forward to the deprecated ones. Those inflate R.layout.activity_upload_clone, or
 * wrap an existing view of it, through ViewDataBinding.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;

public abstract class ActivityUploadCloneBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final RelativeLayout firstRow;

    @NonNull
    public final EditText queryInput;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout secondRow;

    @NonNull
    public final TextView actionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RelativeLayout thirdRow;

    /**
     * The parameter order differs from the field declarations. Several parameters share a type,
     * three RelativeLayouts and two TextViews, so a caller that swaps two of them compiles and
     * runs without any cast error.
     */
    public ActivityUploadCloneBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      EditText queryInput, LinearLayout contentLayout, View divider,
                                      RelativeLayout firstRow, RelativeLayout secondRow,
                                      RelativeLayout thirdRow, RecyclerView recyclerView,
                                      TextView titleText, TextView actionText) {
        // The superclass gets the component, root and local field count before any view field is
        // set.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and assigned exactly once here. The binding cannot later switch to a
        // different view.
        this.queryInput = queryInput;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    /**
     * Inflates with no parent and no attachment, through the deprecated two-argument overload.
     */
    @NonNull
    public static ActivityUploadCloneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root may be null. attachToRoot then chooses whether the inflated views are added to root or
     * root only supplies layout parameters.
     */
    @NonNull
    public static ActivityUploadCloneBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUploadCloneBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable Object component) {
        // Every overload passes this same layout id. inflate and bind must keep it
        // identical so that both refer to one layout.
        return ViewDataBinding.<ActivityUploadCloneBinding>inflateInternal(inflater, R.layout.activity_upload_clone, null, false, component);
    }

    /**
     * Every inflation with a parent ends here. A null component is accepted.
     */
    @Deprecated
    @NonNull
    public static ActivityUploadCloneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                     boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityUploadCloneBinding>inflateInternal(inflater, R.layout.activity_upload_clone, root, attachToRoot, component);
    }

    /**
     * Wraps a view already inflated from this layout, with the default component.
     */
    public static ActivityUploadCloneBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityUploadCloneBinding bind(@NonNull View root,
                                                  @Nullable Object component) {
        // The cast relies on the binding registered for this layout id being an
        // ActivityUploadCloneBinding.
        return (ActivityUploadCloneBinding)bind(component, root, R.layout.activity_upload_clone);
    }
}
