/*
 * Fills the twelve view fields of activity_login from one walk of the inflated tree. mapBindings
 * places the root in slot 0 and each view whose id is listed in sViewsWithIds in slots 1 to 12 of
 * a 13-slot array. The private constructor casts each slot to the type its superclass parameter
 * expects, in that order. dirtyFlags is the only state: invalidateAll sets it to 1 and schedules
 * executeBindings, which clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvifen.ji.R;

/**
 * Binds layout activity_login, whose root carries the tag "layout/activity_login_0". It declares
 * no variables, so the dirty flag only records whether the first binding pass has run.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.b, 1);
        sViewsWithIds.put(R.id.c, 2);
        sViewsWithIds.put(R.id.d, 3);
        sViewsWithIds.put(R.id.e, 4);
        sViewsWithIds.put(R.id.k, 5);
        sViewsWithIds.put(R.id.m, 6);
        sViewsWithIds.put(R.id.n, 7);
        sViewsWithIds.put(R.id.o, 8);
        sViewsWithIds.put(R.id.p, 9);
        sViewsWithIds.put(R.id.r, 10);
        sViewsWithIds.put(R.id.s, 11);
        // Twelve ids plus the root slot give the 13 passed to mapBindings.
        sViewsWithIds.put(R.id.t, 12);
    }

    @NonNull
    public final View mboundView0;
    public long dirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 1 and 2 must hold EditText and slots 7, 9 and 10 TextView, or the cast throws; the
        // other slots stay plain View.
        super(bindingComponent, root, 0
            , (EditText) bindings[1]
            , (EditText) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (View) bindings[11]
            , (View) bindings[12]);
        this.mboundView0 = (View) bindings[0];
        // Removes the layout tag that mapBindings matched to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first pass; until it runs, hasPendingBindings returns true.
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
        // No observable fields are registered, so no field change requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
