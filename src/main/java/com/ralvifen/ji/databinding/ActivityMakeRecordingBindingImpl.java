/*
 * Concrete binding for activity_make_recording. One mapBindings pass fills a 15-slot array with
 * the root, one view located without an id, and thirteen views located by id. The constructor
 * casts each slot into the fields of ActivityMakeRecordingBinding and clears the tags it no longer
 * needs. No value is bound, so invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear the pending-rebind flag.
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

public class ActivityMakeRecordingBindingImpl extends ActivityMakeRecordingBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 through 14 come from view ids. Slot 0 is the root, and slot 1 has no entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.recording_relative_layout1, 3);
    sViewsWithIds.put(R.id.recording_text_view0, 4);
    sViewsWithIds.put(R.id.recording_relative_layout0, 5);
    sViewsWithIds.put(R.id.recording_text_view1, 6);
    sViewsWithIds.put(R.id.recording_image_view3, 7);
    sViewsWithIds.put(R.id.recording_linear_layout2, 8);
    sViewsWithIds.put(R.id.recording_text_view3, 9);
    sViewsWithIds.put(R.id.recording_text_view2, 10);
    sViewsWithIds.put(R.id.recording_linear_layout0, 11);
    sViewsWithIds.put(R.id.recording_image_view1, 12);
    sViewsWithIds.put(R.id.recording_image_view2, 13);
    sViewsWithIds.put(R.id.recording_image_view0, 14);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // parameterized constructor
  public ActivityMakeRecordingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // 15 slots are needed: the root, the one view without an id entry, and the thirteen
        // id-mapped views. The count must stay above the highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityMakeRecordingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds, not field names. For example, imageView0 reads slot 14
    // (recording_image_view0) while imageView3 reads slot 7. Any change to the map must be
    // mirrored in this list.
    super(bindingComponent, root, 0
        , (ImageView) bindings[14]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[11]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[8]
        , (View) bindings[2]
        , (RelativeLayout) bindings[5]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        );
    // initailize
    this.linearLayout1.setTag(null);
    // linearLayout1 in slot 1 had no id entry, so its tag was the only way to find it, and that
    // tag is cleared above. The root's tag is cleared here so that setRootTag can store this
    // binding on it.
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // runs a bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // Setting a single bit marks a rebind as pending, and requestRebind then asks for
            // executeBindings to run.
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
    // No value is stored, yet every variable id is reported as accepted.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags under the same lock as invalidateAll is all a rebind does here.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
