/*
 * Concrete style-split binding. mapBindings collects four slots from the root, the private
 * constructor hands slots 1 to 3 to the superclass and keeps slot 0, a RelativeLayout, as its own
 * root. No variables are bound, so dirtyFlags only signals whether executeBindings still has to
 * run.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;

public class ActivityStyleSplitBindingImpl extends ActivityStyleSplitBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 2 is the divider and slot 3 the RecyclerView. Slots 0 and 1, the root and the
        // container, are found without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The value -1 has every bit set, so the binding counts as pending from construction.
     */
    public long dirtyFlags = -1L;

    public ActivityStyleSplitBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                         @NonNull View root) {
        // The array has four slots, indices 0 to 3.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityStyleSplitBindingImpl(DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // Slot 1 must be a LinearLayout and slot 0 a RelativeLayout, or the casts throw
        // ClassCastException.
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (RecyclerView) bindings[3]);
        this.container.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Registers this binding on root before invalidateAll requests the first rebind with
        // dirtyFlags at 1.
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
        // Ignores the id and value and returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets dirtyFlags to 0 and touches no view, as the layout has nothing to bind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
