/*
 * Maps the inflated fragment_digitalavatar tree onto its two typed fields. mapBindings walks the
 * root and returns a three-slot array: the root in slot 0, and the views with ids tabLayout and
 * viewPager in slots 1 and 2 as the id table says. The private constructor casts those slots,
 * passes them to the superclass, then keeps and untags the root. After that, invalidateAll marks a
 * binding pass pending through dirtyFlags, which executeBindings later clears.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvifen.ji.R;

/**
 * Binds layout fragment_digitalavatar, whose root carries the tag
 * "layout/fragment_digitalavatar_0". It declares no variables, so the dirty flag only records
 * whether the first binding pass has run.
 */
public class FragmentDigitalavatarBindingImpl extends FragmentDigitalavatarBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Changing a slot number here means changing the matching cast below, or the
        // SlidingTabLayout cast would meet the pager.
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    @NonNull
    public final View mboundView0;
    public long dirtyFlags = -1L;

    public FragmentDigitalavatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Three slots: the root plus the two table entries.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDigitalavatarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (SlidingTabLayout) bindings[1]
            , (ViewPager) bindings[2]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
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
        // Any id is accepted and ignored.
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
