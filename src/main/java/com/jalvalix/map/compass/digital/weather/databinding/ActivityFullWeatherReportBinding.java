/*
 * Gives typed, final access to the six views with IDs in the activity_full_weather_report layout,
 * among them a RecyclerView for the daily list. The constructor just stores views a subclass has
 * found and cast. The static inflate and bind methods give ViewDataBinding the layout ID and a
 * binding component, and cast its result. The overloads without a component fall back to
 * DataBindingUtil's default.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvalix.map.compass.digital.weather.R;

public abstract class ActivityFullWeatherReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnTheme;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final RelativeLayout rlDaily;

  @NonNull
  public final RecyclerView rvDaily;

  @NonNull
  public final TextView tvDaily;

  /**
   * The count is passed on unchanged; the view arguments must arrive in this parameter order.
   */
  protected ActivityFullWeatherReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnTheme, TextView currentLocation,
      RelativeLayout rlDaily, RecyclerView rvDaily, TextView tvDaily) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnTheme = btnTheme;
    this.currentLocation = currentLocation;
    this.rlDaily = rlDaily;
    this.rvDaily = rvDaily;
    this.tvDaily = tvDaily;
  }

  @NonNull
  public static ActivityFullWeatherReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the views to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullWeatherReportBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding chooses the concrete binding from this layout ID.
    return ViewDataBinding.<ActivityFullWeatherReportBinding>inflateInternal(inflater, R.layout.activity_full_weather_report, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFullWeatherReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullWeatherReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with no parent drops the XML root's layout parameters until the caller attaches
    // the view.
    return ViewDataBinding.<ActivityFullWeatherReportBinding>inflateInternal(inflater, R.layout.activity_full_weather_report, null, false, component);
  }

  @NonNull
  public static ActivityFullWeatherReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFullWeatherReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated activity_full_weather_report layout, because the lookup
    // uses this layout ID and the result is cast to this type.
    return (ActivityFullWeatherReportBinding)bind(component, view, R.layout.activity_full_weather_report);
  }
}
