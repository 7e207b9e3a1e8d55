/*
 * Abstract binding for the map compass layout: five typed view fields are set once in the
 * constructor, and static inflate and bind overloads all reach ViewDataBinding with
 * R.layout.activity_map_compass. The overloads without a component supply DataBindingUtil's
 * default.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Typed view holder for the map compass layout; the map fragment itself is found through the
 * fragment manager.
 */
public abstract class ActivityMapCompassBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView btnBack;

  /**
   * Declared as the app's own CompassView and Degree types; the cast in the implementation fails
   * if the layout puts another class at these ids.
   */
  @NonNull
  public final CompassView compass;

  @NonNull
  public final Degree degree;

  @NonNull
  public final TextView latLng;

  /**
   * The fields are final and assigned only here, so each inflation gets its own views.
   */
  protected ActivityMapCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageView btnBack, CompassView compass, Degree degree, TextView latLng) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.btnBack = btnBack;
    this.compass = compass;
    this.degree = degree;
    this.latLng = latLng;
  }

  @NonNull
  public static ActivityMapCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapCompassBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMapCompassBinding>inflateInternal(inflater, R.layout.activity_map_compass, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapCompassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent at all, so the root gets no parent layout parameters.
    return ViewDataBinding.<ActivityMapCompassBinding>inflateInternal(inflater, R.layout.activity_map_compass, null, false, component);
  }

  @NonNull
  public static ActivityMapCompassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapCompassBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from activity_map_compass; the result is cast to this type.
    return (ActivityMapCompassBinding)bind(component, view, R.layout.activity_map_compass);
  }
}
