/*
 * Gives typed access to the GPS dialog's title, message and two buttons, and supplies static
 * factories that inflate R.layout.dialog_no_gps or bind an existing view of it. Each overload
 * lacking a component argument forwards DataBindingUtil.getDefaultComponent() to a deprecated twin
 * that calls ViewDataBinding. DialogNoGpsBindingImpl extends the class and passes in the views.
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
 * Binding for R.layout.dialog_no_gps, which asks to turn GPS on.
 */
public abstract class DialogNoGpsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * Parameters run alphabetically, with cancel before ok, so the subclass passes bindings[4] and
   * then bindings[3] to fit that order.
   */
  protected DialogNoGpsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel, Button btnOk, TextView message, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.message = message;
    this.title = title;
  }

  @NonNull
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; LayoutInflater then ignores attachToRoot and the tree comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNoGpsBinding>inflateInternal(inflater, R.layout.dialog_no_gps, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNoGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned view has no parent layout parameters.
    return ViewDataBinding.<DialogNoGpsBinding>inflateInternal(inflater, R.layout.dialog_no_gps, null, false, component);
  }

  public static DialogNoGpsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNoGpsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from dialog_no_gps.
    return (DialogNoGpsBinding)bind(component, view, R.layout.dialog_no_gps);
  }
}
