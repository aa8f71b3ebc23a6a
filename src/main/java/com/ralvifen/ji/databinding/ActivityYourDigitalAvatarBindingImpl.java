/*
 * Binds the activity_your_digital_avatar layout at its root only. The public constructor asks
 * mapBindings for a single-slot array. The private one keeps slot 0 as mboundView0, clears that
 * view's tag, stores this binding on the root with setRootTag, and ends with invalidateAll, which
 * sets dirtyFlags to 1 and requests a rebind. executeBindings then does nothing except zero the
 * flag, under the same lock on this that invalidateAll and hasPendingBindings use.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds layout activity_your_digital_avatar, whose root carries the tag
 * "layout/activity_your_digital_avatar_0". It declares no variables, so the dirty flag only
 * records whether the first binding pass has run.
 */
public class ActivityYourDigitalAvatarBindingImpl extends ActivityYourDigitalAvatarBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the root is bound.
        sViewsWithIds = null;
    }

    @NonNull
    public final View mboundView0;
    public long dirtyFlags = -1L;

    public ActivityYourDigitalAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityYourDigitalAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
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
        // Accepts every id and stores nothing, since the layout declares no variables.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
