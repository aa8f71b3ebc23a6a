/*
 * Implements the activity_dynamic_history binding, where a single mapBindings pass over the root
 * finds six views that are handed to the base constructor by slot. With no variables to track,
 * rebinding only sets and clears a one-bit dirty flag under the object's lock.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityDynamicHistoryBindingImpl extends ActivityDynamicHistoryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 5 are found by id. Slot 0 is the root and slot 1 is the tagged listLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.header_view, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityDynamicHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, which is the highest slot number, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // footerView is the view with id divider (slot 2). refreshLayout comes before recyclerView
        // in slot numbering, though not in argument order.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[4]
            );
        this.listLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. The all-ones initial value is replaced here during
                // construction, so a new binding reads 0x1 until executeBindings runs.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
