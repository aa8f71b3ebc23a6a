/*
 * Concrete settings binding. mapBindings fills a nine-slot array from the root, the private
 * constructor casts those slots into the superclass's row, divider and container fields, and the
 * class keeps slot 0 as its own root. With no variables in the layout, the dirty-flag methods only
 * track whether a rebind is pending.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvifen.ji.R;

public class ActivitySetupBindingImpl extends ActivitySetupBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 8 are keyed by id here. Slots 0 and 1, the root and the content layout, have
        // no entry, so mapBindings locates them without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.about_row, 3);
        sViewsWithIds.put(R.id.clear_row, 4);
        sViewsWithIds.put(R.id.cache_row, 5);
        sViewsWithIds.put(R.id.notify_row, 6);
        sViewsWithIds.put(R.id.account_row, 7);
        sViewsWithIds.put(R.id.password_row, 8);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Setting all bits with -1 marks the binding as pending from creation until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivitySetupBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // The 9 is the slot count, one more than the highest index in sViewsWithIds, which is 8.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivitySetupBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order. For example, slot
        // 7, keyed from account_row, goes first as accountRow, and slot 1 second as contentLayout.
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[7],
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (RelativeLayout) bindings[6],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[5],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[3]);
        // The content layout's and root's tags are reset once both views are held in fields.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on root, then invalidateAll sets dirtyFlags to 1 and requests the
        // first rebind.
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
        // Reads dirtyFlags under the same lock that invalidateAll and executeBindings use to write
        // it, and treats any nonzero value as pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables to set, so the value is discarded and true is returned for every
        // id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears dirtyFlags, since no view takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}
