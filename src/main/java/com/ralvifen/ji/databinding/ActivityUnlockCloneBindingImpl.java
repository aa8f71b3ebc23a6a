/*
 * Concrete unlock-clone binding. mapBindings fills a six-slot array from the root, and the private
 * constructor casts slots 1 to 5 into the superclass's header, container, divider, list and
 * refresh fields while keeping slot 0 as its RelativeLayout root. The layout binds no variables,
 * so dirtyFlags only tracks whether a rebind is pending.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvifen.ji.R;

public class ActivityUnlockCloneBindingImpl extends ActivityUnlockCloneBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The ids keyed here fill slots 2 to 5. Slots 0 and 1, the root and the content layout,
        // are found without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.header_view, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final RelativeLayout rootLayout;
    /**
     * The value -1 has every bit set, which keeps hasPendingBindings true from construction until
     * the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityUnlockCloneBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // Six slots, indices 0 to 5, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityUnlockCloneBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // For example, header_view is keyed to slot 3 and passed first as headerView, and
        // refresh_layout, in slot 4, is passed last as refreshLayout.
        super(
                bindingComponent,
                root,
                0,
                (View) bindings[3],
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (RecyclerView) bindings[5],
                (SmartRefreshLayout) bindings[4]);
        // Resets the tags of the two views mapped without ids once they are captured.
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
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
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so any id returns true and nothing is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets dirtyFlags to 0, because no view depends on a bound value.
            this.dirtyFlags = 0;
        }
    }
}
