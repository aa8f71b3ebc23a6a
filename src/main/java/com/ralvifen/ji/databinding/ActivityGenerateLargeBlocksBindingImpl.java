/*
 * Fills the six view fields of activity_generate_large_blocks from a single walk of the inflated
 * tree. mapBindings places the root in slot 0 and each id in sViewsWithIds in slots 1 to 6 of a
 * 7-slot array. The private constructor casts the slots in the order of the superclass's
 * parameters. dirtyFlags is the only state: invalidateAll sets it to 1 and schedules a pass,
 * executeBindings resets it, and hasPendingBindings reports whether it is non-zero.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvifen.ji.R;

/**
 * Binds layout activity_generate_large_blocks, whose root carries the tag
 * "layout/activity_generate_large_blocks_0". It declares no variables, so the dirty flag only
 * records whether the first binding pass has run.
 */
public class ActivityGenerateLargeBlocksBindingImpl extends ActivityGenerateLargeBlocksBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.firstBlock, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.matchback_ll, 4);
        sViewsWithIds.put(R.id.third_block, 5);
        // Six ids plus the root slot make the 7 passed to mapBindings; adding an id means growing
        // that count too.
        sViewsWithIds.put(R.id.fourth_block, 6);
    }

    @NonNull
    public final View mboundView0;
    public long dirtyFlags = -1L;

    public ActivityGenerateLargeBlocksBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityGenerateLargeBlocksBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 2 to 6 stay plain View, matching the superclass parameter types, so only slot 1 is
        // checked against a subtype.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]);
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
        // No variables exist in this layout, so the id and value are ignored.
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
