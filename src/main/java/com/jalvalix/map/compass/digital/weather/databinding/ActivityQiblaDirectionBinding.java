/*
 * Abstract binding for the qibla direction layout: eight typed views, including two Degree views,
 * are set once in the constructor. Static inflate and bind overloads reach ViewDataBinding through
 * R.layout.activity_qibla_direction, and overloads lacking a component pass DataBindingUtil's
 * default.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;
import com.jalvalix.map.compass.digital.weather.compass.views.CompassView;
import com.jalvalix.map.compass.digital.weather.compass.views.Degree;

/**
 * Typed view holder for the qibla direction layout, with a Degree on the dial and one above it.
 */
public abstract class ActivityQiblaDirectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnTheme;

  @NonNull
  public final CompassView compass;

  /**
   * degree and degreeOnCompass are separate Degree views, each with its own SensorValue, so both
   * need rotations to show a heading.
   */
  @NonNull
  public final Degree degree;

  @NonNull
  public final Degree degreeOnCompass;

  @NonNull
  public final TextView latLng;

  /**
   * Every field is final and set only here; _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityQiblaDirectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, FrameLayout bannerContainer, ImageView btnBack, ImageView btnTheme,
      CompassView compass, Degree degree, Degree degreeOnCompass, TextView latLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.btnTheme = btnTheme;
    this.compass = compass;
    this.degree = degree;
    this.degreeOnCompass = degreeOnCompass;
    this.latLng = latLng;
  }

  @NonNull
  public static ActivityQiblaDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQiblaDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityQiblaDirectionBinding>inflateInternal(inflater, R.layout.activity_qibla_direction, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQiblaDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQiblaDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller attaches the root.
    return ViewDataBinding.<ActivityQiblaDirectionBinding>inflateInternal(inflater, R.layout.activity_qibla_direction, null, false, component);
  }

  @NonNull
  public static ActivityQiblaDirectionBinding bind(@NonNull View view) {
    // Binds an existing view inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQiblaDirectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime picks the implementation by layout id; the cast assumes that id's binding is
    // this type.
    return (ActivityQiblaDirectionBinding)bind(component, view, R.layout.activity_qibla_direction);
  }
}
