/*
 * Typed access to the activity_detail_generation layout: sixteen public final fields, each one
 * view, filled once by the constructor. inflate creates a fresh view tree from the layout resource
 * and bind adopts an existing one, both through the data binding runtime, which builds the
 * concrete subclass. The overloads that take no component supply DataBindingUtil's default and
 * forward to the deprecated component-taking versions, where the work happens.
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

/**
 * Abstract: only the views live here, and the dirty-flag handling is left to the concrete
 * subclass.
 */
public abstract class ActivityDetailGenerationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout panelOne;

  @NonNull
  public final RelativeLayout panelTwo;

  @NonNull
  public final RelativeLayout panelThree;

  @NonNull
  public final RelativeLayout panelFour;

  @NonNull
  public final RelativeLayout panelFive;

  @NonNull
  public final RelativeLayout panelSix;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView actionText;

  /**
   * Argument order matches field order; the subclass must pass each view in that order, since
   * neighbouring parameters share types and a swap would still compile.
   */
  public ActivityDetailGenerationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView coverImage, LinearLayout topLayout, LinearLayout middleLayout,
      LinearLayout bottomLayout, View divider, RecyclerView recyclerView, RelativeLayout panelOne,
      RelativeLayout panelTwo, RelativeLayout panelThree, RelativeLayout panelFour,
      RelativeLayout panelFive, RelativeLayout panelSix, TextView titleText, TextView subtitleText,
      TextView descriptionText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.topLayout = topLayout;
    this.middleLayout = middleLayout;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.panelOne = panelOne;
    this.panelTwo = panelTwo;
    this.panelThree = panelThree;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.actionText = actionText;
  }

  @NonNull
  public static ActivityDetailGenerationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, so callers need nothing beyond the inflater.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root starts detached.
    return ViewDataBinding.<ActivityDetailGenerationBinding>inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_detail_generation, null, false, component);
  }

  @NonNull
  public static ActivityDetailGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent at once; false only uses parent for layout
    // params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDetailGenerationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityDetailGenerationBinding>inflateInternal(inflater, com.ralvifen.ji.R.layout.activity_detail_generation, parent, attachToParent, component);
  }

  /**
   * Same default-component shortcut as inflate, for a view that already exists.
   */
  public static ActivityDetailGenerationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDetailGenerationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already built from activity_detail_generation, keyed by that layout's
    // resource id.
    return (ActivityDetailGenerationBinding)bind(component, view, com.ralvifen.ji.R.layout.activity_detail_generation);
  }
}
