/*
 * Concrete upload-clone binding. mapBindings fills a ten-slot array from the root, and the private
 * constructor casts slots 1 to 9 into the superclass's fields while keeping slot 0 as the
 * LinearLayout root. The layout has no variables, so the dirty-flag methods only track whether a
 * rebind is pending, and executeBindings just clears it.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;

public class ActivityUploadCloneBindingImpl extends ActivityUploadCloneBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 9 are keyed by id here. Slots 0 and 1, the root and content layout, are found
        // without an entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.first_row, 3);
        sViewsWithIds.put(R.id.second_row, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
        sViewsWithIds.put(R.id.iv_right, 7);
        // This id is read from another module's R class rather than the app's own, so it must
        // resolve to the view inside this layout.
        sViewsWithIds.put(com.yc.video.R.id.edit_query, 8);
        sViewsWithIds.put(R.id.third_row, 9);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The value -1 has all bits set, so the binding reads as pending until the first
     * executeBindings.
     */
    public long dirtyFlags = -1L;

    public ActivityUploadCloneBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        // The 10 is the array length, one above the highest slot, 9.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUploadCloneBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Slots go in the superclass parameter order, not slot order. For example, slot 8, keyed
        // from edit_query, is passed first as queryInput, and slot 1 second as contentLayout.
        super(
                bindingComponent,
                root,
                0,
                (EditText) bindings[8],
                (LinearLayout) bindings[1],
                (View) bindings[2],
                (RelativeLayout) bindings[3],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[7],
                (RecyclerView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[9]);
        // Resets the tags of the two views mapped without ids after both are captured.
        this.contentLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on root before invalidateAll sets dirtyFlags to 1 and requests
        // the first rebind.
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
        // Reads dirtyFlags under the lock its writers use, and treats any nonzero value as
        // pending.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Discards the value and returns true for every id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets dirtyFlags, as nothing in the layout takes a bound value.
            this.dirtyFlags = 0;
        }
    }
}
