/*
 * Builds the view references for activity_generate_avatar from one pass over the inflated tree and
 * hands them to the superclass constructor. The public constructor asks mapBindings to fill an
 * 11-slot array, using sViewsWithIds to place each view that has an id and the root's layout tag
 * to place the root in slot 0. The private constructor then casts each slot to its view type, in
 * order. With no variables or observable fields, dirtyFlags is the only state: invalidateAll sets
 * it, requestRebind schedules executeBindings, and executeBindings only clears it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;

/**
 * Binds layout activity_generate_avatar, whose root carries the tag
 * "layout/activity_generate_avatar_0". It declares no variables, so the dirty flag only records
 * whether the first binding pass has run.
 */
public class ActivityGenerateAvatarBindingImpl extends ActivityGenerateAvatarBinding {

    /**
     * This layout has no include tags, so mapBindings has no included bindings to place.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewImage, 1);
        sViewsWithIds.put(R.id.avatarImage, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.containerLayout, 6);
        sViewsWithIds.put(R.id.nameText, 7);
        sViewsWithIds.put(R.id.infoText, 8);
        sViewsWithIds.put(R.id.statusText, 9);
        // Ten ids plus the root give the array length of 11 passed to mapBindings; adding an id
        // here means raising that count too.
        sViewsWithIds.put(R.id.actionText, 10);
    }

    @NonNull
    public final View mboundView0;
    /**
     * Starts non-zero; the constructor's invalidateAll replaces it with 1, and executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    public ActivityGenerateAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityGenerateAvatarBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 0 is the count of observable local fields. The slot order must match the superclass
        // constructor's parameter order, or a cast throws or a field gets the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[4]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]);
        this.mboundView0 = (View) bindings[0];
        // Clears the layout tag that mapBindings read to find the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings returns true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags in this class happens under this lock, so a flag set
        // here is not lost against executeBindings clearing it.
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
        // The layout declares no variables, so nothing is stored for any id.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so the pass only marks the binding clean.
            this.dirtyFlags = 0;
        }
    }
}
