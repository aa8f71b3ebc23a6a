/*
 * Builds the fragment_mine binding from an inflated tree. mapBindings collects twelve views into
 * an array using the id table, and the private constructor casts slots 1 to 11, in order, into the
 * parent's fields. Slot 0 is kept as the root, and invalidateAll schedules the first pass. With no
 * variables or observed fields, every pass only clears the dirty flag.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralvifen.ji.R;

/**
 * Binds layout fragment_mine, whose root carries the tag "layout/fragment_mine_0". It declares no
 * variables, so the dirty flag only records whether the first binding pass has run.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Keys are view ids and values are slots in the array from mapBindings. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes ivAvatar, so the view with this id must be an ImageView or the
        // constructor's cast throws ClassCastException.
        sViewsWithIds.put(R.id.rl_upload_avatar, 1);
        // Slots 2 to 4 are cast to TextView for the username, id and balance fields.
        sViewsWithIds.put(R.id.tvUsername, 2);
        sViewsWithIds.put(R.id.tvUserId, 3);
        sViewsWithIds.put(R.id.tvBalance, 4);
        sViewsWithIds.put(R.id.rl_upload_name, 5);
        sViewsWithIds.put(R.id.rl_copy_id, 6);
        // Slot 7 is passed as layoutRecharge; it is cast only to View, so any widget type is
        // accepted here.
        sViewsWithIds.put(R.id.tv_balence_info, 7);
        sViewsWithIds.put(R.id.rl_create_digital_sl, 8);
        sViewsWithIds.put(R.id.rl_digital_management, 9);
        // Slots 10 and 11 are cast to SlidingTabLayout and ViewPager, so these ids must name
        // widgets of those types.
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
    }

    @NonNull
    public final View mboundView0;
    public long dirtyFlags = -1L;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Twelve slots hold the root at 0 plus the eleven ids above; a smaller size would put an
        // index out of range when the array is filled or read.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[5]
            , (View) bindings[6]
            , (View) bindings[7]
            , (View) bindings[8]
            , (View) bindings[9]
            , (SlidingTabLayout) bindings[10]
            , (ViewPager) bindings[11]);
        this.mboundView0 = (View) bindings[0];
        // Clears the layout tag on the root once mapping has used it.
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
        // Returns true for any id and stores nothing, since no variables exist.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole pass; hasPendingBindings then reports false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
