/*
 * Declares the view references for the report-complaints layout and the static factories that
 * produce them. inflate overloads differ only in parent handling and component. The two-argument
 * and one-argument forms fill in DataBindingUtil's default component, and all of them reach
 * ViewDataBinding.inflateInternal with this layout id. bind overloads wrap a view that was
 * inflated elsewhere. The concrete subclass assigns both final fields once, in the constructor.
 */
package com.ralvifen.ji.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvifen.ji.R;

/**
 * Binding for layout fragment_report_complaints: the report input and its submit button.
 */
public abstract class FragmentReportComplaintsBinding extends ViewDataBinding {
  /**
   * Field where the user types the report, found by id etFeedback.
   */
  @NonNull
  public final EditText etFeedback;

  /**
   * A TextView used as the submit control, found by id submitTextView.
   */
  @NonNull
  public final TextView submitTextView;

  /**
   * Receives views that the Impl cast from its mapBindings slots 1 and 2.
   */
  public FragmentReportComplaintsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedback, TextView submitTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedback = etFeedback;
    this.submitTextView = submitTextView;
  }

  @NonNull
  public static FragmentReportComplaintsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload, so both paths inflate the same way.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root itself.
    return ViewDataBinding.<FragmentReportComplaintsBinding>inflateInternal(inflater,
        R.layout.fragment_report_complaints, null, false, component);
  }

  @NonNull
  public static FragmentReportComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload below with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportComplaintsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root, and the binding still refers to
    // the layout's own root.
    return ViewDataBinding.<FragmentReportComplaintsBinding>inflateInternal(inflater,
        R.layout.fragment_report_complaints, root, attachToRoot, component);
  }

  public static FragmentReportComplaintsBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportComplaintsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // DataBindingUtil returns the existing binding if the view already has one, and otherwise
    // builds one for this layout id.
    return (FragmentReportComplaintsBinding)bind(component, view,
        R.layout.fragment_report_complaints);
  }
}
