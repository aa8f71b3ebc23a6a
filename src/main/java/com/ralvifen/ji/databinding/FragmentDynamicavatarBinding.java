/*
 * Carries six views of fragment_dynamicavatar as final fields: a VideoPlayer, a ProgressBar and
 * four views typed only as View, so callers needing a specific widget type must cast those four.
 * All six are set once by the constructor, in parameter order. The static inflate and bind
 * factories resolve a default binding component when none is given, then reach inflateInternal or
 * bind with R.layout.fragment_dynamicavatar.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;
import com.yc.video.player.VideoPlayer;

/**
 * Binding for layout fragment_dynamicavatar: the demo video player with its progress bar, the
 * play/pause bar and the three entry buttons. Each clickable view carries the id that the
 * fragment's click handler compares.
 */
public abstract class FragmentDynamicavatarBinding extends ViewDataBinding {
  @NonNull
  public final VideoPlayer videoPlayer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View topBar;

  @NonNull
  public final View imageView;

  @NonNull
  public final View detailLayout;

  @NonNull
  public final View infoLayout;

  /**
   * The six view parameters arrive in the order videoPlayer, progressBar, topBar, imageView,
   * detailLayout, infoLayout, and the implementation fills them from slots 1 to 6 of its mapped
   * array. So slot 4, the view with id btn_photo, becomes imageView; slot 5 (cl_production)
   * becomes detailLayout; and slot 6 (btn_get_photo) becomes infoLayout.
   */
  public FragmentDynamicavatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoPlayer videoPlayer, ProgressBar progressBar, View topBar, View imageView,
      View detailLayout, View infoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoPlayer = videoPlayer;
    this.progressBar = progressBar;
    this.topBar = topBar;
    this.imageView = imageView;
    this.detailLayout = detailLayout;
    this.infoLayout = infoLayout;
  }

  @NonNull
  public static FragmentDynamicavatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result is a detached tree.
    return ViewDataBinding.<FragmentDynamicavatarBinding>inflateInternal(inflater,
        R.layout.fragment_dynamicavatar, null, false, component);
  }

  @NonNull
  public static FragmentDynamicavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDynamicavatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDynamicavatarBinding>inflateInternal(inflater,
        R.layout.fragment_dynamicavatar, root, attachToRoot, component);
  }

  public static FragmentDynamicavatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDynamicavatarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is this layout's root.
    return (FragmentDynamicavatarBinding)bind(component, view, R.layout.fragment_dynamicavatar);
  }
}
