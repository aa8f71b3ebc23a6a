/*
 * Concrete binding for the report-complaints layout. The public constructor has mapBindings gather
 * the layout's views into a five-slot array, and the private constructor passes slots 1 to 4 to
 * the superclass while keeping slot 0 as the root. The layout binds no variables, so the
 * dirty-flag methods only record whether a rebind was requested, and executeBindings just clears
 * that record.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvifen.ji.R;

public class ActivityReportComplaintsBindingImpl extends ActivityReportComplaintsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys each view id to its slot in the bindings array. Slots 0 and 1 have no entry here,
        // so mapBindings must find the root and the linearLayout view without this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.tab_layout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    public ActivityReportComplaintsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                               @NonNull View root) {
        // The 5 is the array length. It must be greater than the highest slot in sViewsWithIds,
        // which is 4 here, or that slot would fall outside the array.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityReportComplaintsBindingImpl(DataBindingComponent bindingComponent, View root,
                                                Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (SlidingTabLayout) bindings[3],
                (ViewPager) bindings[4]);
        // Resets the tag of each view mapped without an id once it has been captured; rootLayout
        // gets the same step right after its assignment.
        this.linearLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links root to this binding first, so that invalidateAll can lower dirtyFlags to 1 and
        // schedule the first executeBindings.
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
        // Stores nothing and returns true for any id and value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so a pass only sets dirtyFlags to 0.
            // hasPendingBindings then returns false until the next invalidateAll.
            this.dirtyFlags = 0;
        }
    }
}
