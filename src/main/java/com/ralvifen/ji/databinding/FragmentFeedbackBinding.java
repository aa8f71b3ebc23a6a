/*
 * Gives fragment_feedback a binding with two final view fields, an EditText and a plain View,
 * assigned once by the constructor. The inflate and bind factories follow one pattern. Overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and delegate to deprecated forms
 * that call inflateInternal or bind with R.layout.fragment_feedback.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

/**
 * Binding for layout fragment_feedback: the feedback input and its submit button.
 */
public abstract class FragmentFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final View feedbackLabel;

  /**
   * The implementation supplies feedbackInput from slot 1 and feedbackLabel from slot 2 of its
   * mapped array, matching this parameter order.
   */
  public FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText feedbackInput, View feedbackLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackInput = feedbackInput;
    this.feedbackLabel = feedbackLabel;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached tree, since no parent is given.
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater,
        R.layout.fragment_feedback, null, false, component);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With false, root only lends layout parameters; with true, the inflated view is also added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFeedbackBinding>inflateInternal(inflater,
        R.layout.fragment_feedback, root, attachToRoot, component);
  }

  public static FragmentFeedbackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from fragment_feedback.
    return (FragmentFeedbackBinding)bind(component, view, R.layout.fragment_feedback);
  }
}
