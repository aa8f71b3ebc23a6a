/*
 * Concrete binding for activity_main. It finds the root ConstraintLayout, the view pager and the
 * recycler view in one pass over the inflated tree and passes the two widgets to
 * ActivityMainBinding. No value is ever pushed to a view. The dirty-flag cycle only tracks whether
 * a rebind is pending: invalidateAll sets a bit and calls requestRebind, hasPendingBindings reads
 * the flag, and executeBindings clears it.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;
import com.ralvifen.library_base.widget.NoScrollViewPager;

public class ActivityMainBindingImpl extends ActivityMainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.viewPager, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  // parameterized constructor
  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slot 0 (the root) plus slots 1 and 2 from sViewsWithIds. Adding an id with
        // a higher slot without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers come from sViewsWithIds, so recyclerView is read from slot 2 and viewPager from
    // slot 1, the reverse of the parameter order.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (NoScrollViewPager) bindings[1]
        );
    // initailize
    mboundView0 = (ConstraintLayout) bindings[0];
    // The root's tag is cleared so that setRootTag can then store this binding on root.
    mboundView0.setTag(null);
    setRootTag(root);
    // runs a bindings
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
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
    // Nothing is stored, and every id is reported as accepted.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the same lock that invalidateAll uses is the whole rebind, since no
    // view takes a bound value.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
