/*
 * Gives typed, final access to the ten views with IDs in the activity_digital_compass layout,
 * including two Degree views and a background image. The protected constructor only stores views
 * that a subclass supplies. The static inflate and bind methods hand the layout ID and a binding
 * component to ViewDataBinding and cast its result. The overloads without a component pass
 * DataBindingUtil's default.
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

public abstract class ActivityDigitalCompassBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnTheme;

  @NonNull
  public final CompassView compass;

  @NonNull
  public final ImageView compassBg;

  @NonNull
  public final CardView cvCompassDigital1;

  @NonNull
  public final CardView cvCompassDigital2;

  @NonNull
  public final Degree degree;

  @NonNull
  public final Degree degreeOnCompass;

  @NonNull
  public final TextView latLng;

  /**
   * _localFieldCount is forwarded unchanged. degree and degreeOnCompass share a type, so swapping
   * those two arguments would still compile but bind the wrong views.
   */
  protected ActivityDigitalCompassBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, ImageView btnBack, ImageView btnTheme,
      CompassView compass, ImageView compassBg, CardView cvCompassDigital1,
      CardView cvCompassDigital2, Degree degree, Degree degreeOnCompass, TextView latLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnBack = btnBack;
    this.btnTheme = btnTheme;
    this.compass = compass;
    this.compassBg = compassBg;
    this.cvCompassDigital1 = cvCompassDigital1;
    this.cvCompassDigital2 = cvCompassDigital2;
    this.degree = degree;
    this.degreeOnCompass = degreeOnCompass;
    this.latLng = latLng;
  }

  @NonNull
  public static ActivityDigitalCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated views join root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the layout ID is how ViewDataBinding knows which concrete binding to create.
    return ViewDataBinding.<ActivityDigitalCompassBinding>inflateInternal(inflater, R.layout.activity_digital_compass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDigitalCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the view is created detached, and the XML root's layout parameters are
    // ignored.
    return ViewDataBinding.<ActivityDigitalCompassBinding>inflateInternal(inflater, R.layout.activity_digital_compass, null, false, component);
  }

  @NonNull
  public static ActivityDigitalCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDigitalCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of an inflated activity_digital_compass layout, since
    // the lookup is by this layout ID and the result is cast to this type.
    return (ActivityDigitalCompassBinding)bind(component, view, R.layout.activity_digital_compass);
  }
}
