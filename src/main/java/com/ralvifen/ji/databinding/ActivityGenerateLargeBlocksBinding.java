/*
 * Holds the six views of activity_generate_large_blocks: one ImageView and five views kept as
 * plain View, so a caller that needs a subtype must cast. Instances come from the inflate
 * overloads or from bind on a view already inflated from this layout. Overloads without a
 * component use DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take
 * it. Those ask ViewDataBinding to build the concrete subclass for
 * R.layout.activity_generate_large_blocks.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

/**
 * Binding for layout activity_generate_large_blocks: the picture, the block drawn into the shared
 * bitmap, and the save, back, create and share buttons. Each button carries the id that the
 * screen's click handler compares.
 */
public abstract class ActivityGenerateLargeBlocksBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View firstBlock;

  @NonNull
  public final View titleText;

  @NonNull
  public final View subtitleText;

  @NonNull
  public final View thirdBlock;

  @NonNull
  public final View fourthBlock;

  /**
   * The subclass passes the views in the same order as these parameters; the fields are final, so
   * they are set only here.
   */
  public ActivityGenerateLargeBlocksBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, View firstBlock, View titleText, View subtitleText,
      View thirdBlock, View fourthBlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.firstBlock = firstBlock;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.thirdBlock = thirdBlock;
    this.fourthBlock = fourthBlock;
  }

  @NonNull
  public static ActivityGenerateLargeBlocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGenerateLargeBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not applied, and the caller must
    // attach the view.
    return ViewDataBinding.<ActivityGenerateLargeBlocksBinding>inflateInternal(inflater,
        R.layout.activity_generate_large_blocks, null, false, component);
  }

  @NonNull
  public static ActivityGenerateLargeBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGenerateLargeBlocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A parent with attachToRoot false lets its layout params apply while leaving the adding to
    // the caller.
    return ViewDataBinding.<ActivityGenerateLargeBlocksBinding>inflateInternal(inflater,
        R.layout.activity_generate_large_blocks, root, attachToRoot, component);
  }

  public static ActivityGenerateLargeBlocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateLargeBlocksBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the library builds the binding class registered for this layout id.
    return (ActivityGenerateLargeBlocksBinding)bind(component, view,
        R.layout.activity_generate_large_blocks);
  }
}
