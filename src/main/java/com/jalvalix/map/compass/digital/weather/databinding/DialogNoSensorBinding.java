/*
 * Exposes the no-sensor dialog's OK button and message as typed fields, and builds the binding
 * either by inflating R.layout.dialog_no_sensor or by wrapping a view already made from it. The
 * short overloads pass DataBindingUtil.getDefaultComponent() to deprecated ones that do the work
 * in ViewDataBinding. DialogNoSensorBindingImpl extends the class and fills the fields.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;

/**
 * Binding for R.layout.dialog_no_sensor, shown when there is no magnetic sensor.
 */
public abstract class DialogNoSensorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView message;

  /**
   * The parameters follow alphabetical field order, so the subclass supplies bindings[2] for btnOk
   * and then bindings[1] for message.
   */
  protected DialogNoSensorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnOk, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.message = message;
  }

  @NonNull
  public static DialogNoSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, in which case LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoSensorBinding>inflateInternal(inflater, R.layout.dialog_no_sensor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the dialog view comes back detached.
    return ViewDataBinding.<DialogNoSensorBinding>inflateInternal(inflater, R.layout.dialog_no_sensor, null, false, component);
  }

  public static DialogNoSensorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoSensorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bound result to this layout's binding type.
    return (DialogNoSensorBinding)bind(component, view, R.layout.dialog_no_sensor);
  }
}
