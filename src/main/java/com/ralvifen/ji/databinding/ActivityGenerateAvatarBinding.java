/*
 * Gives typed, final access to ten views of the activity_generate_avatar layout: two images, a
 * content layout, a divider, a RecyclerView, a container and four text views. Static factories
 * either inflate the layout or bind to a view already inflated from it. The forms without a
 * component fetch DataBindingUtil's default component and forward. The deprecated forms pass the
 * layout id to the base class's bind or inflateInternal.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityGenerateAvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView actionText;

  /**
   * Assigns each of the ten parameters to the field of the same name. Order matters here: four
   * parameters share the TextView type, so swapped arguments would still compile.
   */
  public ActivityGenerateAvatarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView previewImage, ImageView avatarImage,
      LinearLayout contentLayout, View dividerView, RecyclerView recyclerView,
      RelativeLayout containerLayout, TextView nameText, TextView infoText, TextView statusText,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewImage = previewImage;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.recyclerView = recyclerView;
    this.containerLayout = containerLayout;
    this.nameText = nameText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  /**
   * Expects a view inflated from activity_generate_avatar and delegates with the default
   * component.
   */
  public static ActivityGenerateAvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenerateAvatarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGenerateAvatarBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_generate_avatar);
  }

  @NonNull
  public static ActivityGenerateAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null. With attachToRoot true the new tree is added to root; otherwise root only
   * guides the layout parameters.
   */
  @NonNull
  public static ActivityGenerateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGenerateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_generate_avatar, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ActivityGenerateAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_generate_avatar, null, false, component);
  }
}
