/*
 * Turns the inflated activity_web_view tree into typed view fields. The public constructor calls
 * mapBindings to collect the root and four id-marked views into an array. The private constructor
 * passes slots 1 to 4 to the superclass and keeps slot 0. The dirtyFlags field links the other
 * methods: invalidateAll sets it and schedules a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvifen.ji.R;

/**
 * Binds layout activity_web_view, whose root carries the tag "layout/activity_web_view_0". It
 * declares no variables, so the dirty flag only records whether the first binding pass has run.
 */
public class ActivityWebViewBindingImpl extends ActivityWebViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers fix the cast order below. Slot 1 (container) must be a LinearLayout and
        // slot 3 (webview) a WebView, or the cast fails.
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.webview, 3);
        sViewsWithIds.put(R.id.ll_title, 4);
    }

    @NonNull
    public final View mboundView0;
    /**
     * Starts at -1, becomes 1 in the constructor's invalidateAll, and becomes 0 after
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The 5 is the root slot plus the four table entries, so it has to grow with the table.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWebViewBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (WebView) bindings[3]
            , (View) bindings[4]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
