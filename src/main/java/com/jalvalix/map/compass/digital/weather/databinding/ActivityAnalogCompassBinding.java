/*
 * Gives typed, final access to the eight views with IDs in the activity_analog_compass layout. The
 * constructor only stores views that a subclass has already found and cast. The static inflate and
 * bind methods pass the layout ID and a binding component to ViewDataBinding, which returns the
 * binding for that layout. The overloads without a component use DataBindingUtil's default
 * component.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;
import com.jalvalix.map.compass.digital.weather.compass.views.CompassView;
import com.jalvalix.map.compass.digital.weather.compass.views.Degree;

public abstract class ActivityAnalogCompassBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnTheme;

  @NonNull
  public final CompassView compass;

  @NonNull
  public final CardView cvCompassAnalog1;

  @NonNull
  public final CardView cvCompassAnalog2;

  @NonNull
  public final Degree degree;

  @NonNull
  public final TextView latLng;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument must already match its
   * field's type.
   */
  protected ActivityAnalogCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView btnBack, ImageView btnTheme, CompassView compass,
      CardView cvCompassAnalog1, CardView cvCompassAnalog2, Degree degree, TextView latLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnBack = btnBack;
    this.btnTheme = btnTheme;
    this.compass = compass;
    this.cvCompassAnalog1 = cvCompassAnalog1;
    this.cvCompassAnalog2 = cvCompassAnalog2;
    this.degree = degree;
    this.latLng = latLng;
  }

  @NonNull
  public static ActivityAnalogCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: true adds the new views to root, while false only uses
    // root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnalogCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID is what selects the concrete binding class that ViewDataBinding builds and
    // returns.
    return ViewDataBinding.<ActivityAnalogCompassBinding>inflateInternal(inflater, R.layout.activity_analog_compass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnalogCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnalogCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the XML root are not applied until the caller adds
    // the view to a container.
    return ViewDataBinding.<ActivityAnalogCompassBinding>inflateInternal(inflater, R.layout.activity_analog_compass, null, false, component);
  }

  @NonNull
  public static ActivityAnalogCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnalogCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_analog_compass layout; ViewDataBinding
    // looks the binding up by that layout ID, which makes the cast hold.
    return (ActivityAnalogCompassBinding)bind(component, view, R.layout.activity_analog_compass);
  }
}
