/*
 * Builds the fragment_dynamicavatar binding from an inflated tree. mapBindings uses the id table
 * to fill a seven-slot array, with the root in slot 0 and six id-marked views in slots 1 to 6. The
 * private constructor casts slots 1 and 2 to VideoPlayer and ProgressBar, passes slots 3 to 6 as
 * plain views, and keeps the root. invalidateAll then sets dirtyFlags and asks for a rebind, and
 * executeBindings resets the flag without touching any view.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralvifen.ji.R;
import com.yc.video.player.VideoPlayer;

/**
 * Binds layout fragment_dynamicavatar, whose root carries the tag
 * "layout/fragment_dynamicavatar_0". It declares no variables, so the dirty flag only records
 * whether the first binding pass has run.
 */
public class FragmentDynamicavatarBindingImpl extends FragmentDynamicavatarBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Only slots 1 and 2 are cast to concrete widget types, so only those two ids must match
        // the widget classes in the layout.
        sViewsWithIds.put(R.id.videoPlayer, 1);
        sViewsWithIds.put(R.id.progressBar, 2);
        sViewsWithIds.put(R.id.top_bar, 3);
        sViewsWithIds.put(R.id.btn_photo, 4);
        sViewsWithIds.put(R.id.cl_production, 5);
        sViewsWithIds.put(R.id.btn_get_photo, 6);
    }

    @NonNull
    public final View mboundView0;
    public long dirtyFlags = -1L;

    public FragmentDynamicavatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven is the root plus the six table entries.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentDynamicavatarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoPlayer) bindings[1]
            , (ProgressBar) bindings[2]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]);
        this.mboundView0 = (View) bindings[0];
        // Clearing the tag after mapping leaves the root untagged; setRootTag then stores this
        // binding on it.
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
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so nothing triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
