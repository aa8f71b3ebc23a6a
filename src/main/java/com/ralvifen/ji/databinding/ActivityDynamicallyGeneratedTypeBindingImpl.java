/*
 * Concrete binding for activity_dynamically_generated_type that finds seven views in one
 * mapBindings pass and exposes the root RelativeLayout as rootLayout. The binding cycle carries no
 * data: invalidateAll sets bit 0 and requests a rebind, and executeBindings only clears it.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

public class ActivityDynamicallyGeneratedTypeBindingImpl extends ActivityDynamicallyGeneratedTypeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slot 1 is contentLayout, found by its tag. Slots 2 to 6 are found
        // by the ids below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.icon_image, 3);
        sViewsWithIds.put(R.id.right_panel, 4);
        sViewsWithIds.put(R.id.left_panel, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public ActivityDynamicallyGeneratedTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDynamicallyGeneratedTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // leftPanel comes from slot 5 and rightPanel from slot 4, the reverse of their argument
        // order, matching the id table.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[1]
            , (View) bindings[2]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[4]
            , (TextView) bindings[6]
            );
        this.contentLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Reports every variable id as accepted, although nothing is stored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag under the same lock that invalidateAll uses. No view is updated because
        // there is nothing to bind.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
