/*
 * Concrete binding for activity_production_dynamics. One mapBindings pass fills an 11-slot array:
 * the root, one linear layout found without an id, and nine views found by id. The constructor
 * casts these into the fields of ActivityProductionDynamicsBinding and clears the tags it used. No
 * value is bound, so the flag methods only record whether a rebind is pending.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

public class ActivityProductionDynamicsBindingImpl extends ActivityProductionDynamicsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slots 2 through 10 come from ids. Slot 0 is the root, and slot 1 (linearLayout1) has no
    // entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.linearLayout0, 3);
    sViewsWithIds.put(R.id.imageView1, 4);
    sViewsWithIds.put(R.id.imageView0, 5);
    sViewsWithIds.put(R.id.relativeLayout, 6);
    sViewsWithIds.put(R.id.text_view0, 7);
    sViewsWithIds.put(R.id.imageView2, 8);
    sViewsWithIds.put(R.id.edit_text, 9);
    sViewsWithIds.put(R.id.text_view1, 10);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // parameterized constructor
  public ActivityProductionDynamicsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // 11 slots are needed: the root, the id-less linear layout, and nine id-mapped views. A
        // new id needs a higher count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityProductionDynamicsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows sViewsWithIds. For example, imageView0 takes slot 5 and imageView1 takes slot
    // 4, because R.id.imageView1 was put at 4 before R.id.imageView0 at 5.
    super(bindingComponent, root, 0
        , (EditText) bindings[9]
        , (ImageView) bindings[5]
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[1]
        , (View) bindings[2]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[10]
        );
    // initailize
    this.linearLayout1.setTag(null);
    // linearLayout1's tag is cleared above and the root's here. setRootTag then keeps this binding
    // on root.
    mboundView0 = (LinearLayout) bindings[0];
    mboundView0.setTag(null);
    setRootTag(root);
    // runs a bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // Setting a single bit marks a rebind as pending, and requestRebind asks for
            // executeBindings.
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
    // Nothing is stored, yet every variable id is reported as accepted.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Resetting the flags under the shared lock is the whole rebind here.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
