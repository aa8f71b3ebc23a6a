/*
 * Concrete binding for activity_managing_digital_avatars. mapBindings fills a 9-slot array in one
 * pass over the inflated tree. The constructor casts each slot into the fields of
 * ActivityManagingDigitalAvatarsBinding, then clears the tags used to find the root and the
 * id-less linear layout. No value is bound, so the remaining methods only set, test and clear the
 * pending-rebind flag.
 */
package com.ralvifen.ji.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvifen.ji.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityManagingDigitalAvatarsBindingImpl extends ActivityManagingDigitalAvatarsBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Ids map to slots 2 through 8. Slot 0 is the root, and slot 1 is the linearLayout field,
    // which has no id entry.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.relativeLayout0, 4);
    sViewsWithIds.put(R.id.relativeLayout1, 5);
    sViewsWithIds.put(R.id.textView0, 6);
    sViewsWithIds.put(R.id.avatars_recycler_view, 7);
    sViewsWithIds.put(R.id.textView1, 8);
  }

  // views
  @NonNull
  public final LinearLayout mboundView0;

  // parameterized constructor
  public ActivityManagingDigitalAvatarsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // 9 slots are needed: the root, the id-less linear layout, and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityManagingDigitalAvatarsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots follow sViewsWithIds, not parameter order. For example, recyclerView takes slot 7
    // because avatars_recycler_view was put at 7, and refreshLayout takes slot 3.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (View) bindings[2]
        , (RelativeLayout) bindings[4]
        , (RelativeLayout) bindings[5]
        , (RecyclerView) bindings[7]
        , (SmartRefreshLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[8]
        );
    // initailize
    this.linearLayout.setTag(null);
    // Slot 1's tag is cleared above and the root's tag here. setRootTag then stores this binding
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
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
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
    // No value is stored, yet every id is reported as accepted.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags under the lock that invalidateAll uses is the whole rebind.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  // dirty flag
  public  long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
