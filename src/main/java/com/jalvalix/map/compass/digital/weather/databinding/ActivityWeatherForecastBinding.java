/*
 * Gives typed access to the forecast screen's views and holds the WeatherData shown in the
 * current-conditions box. The views range from the back and theme buttons to the hourly
 * RecyclerView, the progress bar and a TemplateView. Callers get an instance from the static
 * inflate or bind methods, which end in ViewDataBinding with R.layout.activity_weather_forecast,
 * and then call setWeatherData. ActivityWeatherForecastBindingImpl implements that setter: it
 * marks the binding dirty and later writes the values into the text and image fields during its
 * binding pass. getWeatherData only reads the stored reference.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvalix.map.compass.digital.weather.R;
import com.jalvalix.map.compass.digital.weather.model.WeatherData;
import com.google.android.ads.nativetemplates.TemplateView;

/**
 * Binding for R.layout.activity_weather_forecast; the current conditions are driven by a single
 * WeatherData variable.
 */
public abstract class ActivityWeatherForecastBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnTheme;

  @NonNull
  public final TextView cloudiness;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TemplateView nativeTemplateView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rvHourly;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvViewFullReport;

  @NonNull
  public final TextView uvi;

  @NonNull
  public final ConstraintLayout weatherDataBox;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final TextView windSpeed;

  /**
   * Changed only through setWeatherData, which also schedules a rebind.
   */
  @Bindable
  protected WeatherData mWeatherData;

  /**
   * Views arrive in alphabetical field order, and the subclass picks each one from its slot in the
   * mapped array. If this parameter list and that call disagree, views land in the wrong fields.
   */
  protected ActivityWeatherForecastBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, ImageView btnTheme, TextView cloudiness,
      TextView currentLocation, ImageView ivWeather, TemplateView nativeTemplateView,
      ProgressBar progress, RecyclerView rvHourly, TextView temp, TextView tvToday,
      TextView tvViewFullReport, TextView uvi, ConstraintLayout weatherDataBox,
      TextView weatherDescription, TextView windSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnTheme = btnTheme;
    this.cloudiness = cloudiness;
    this.currentLocation = currentLocation;
    this.ivWeather = ivWeather;
    this.nativeTemplateView = nativeTemplateView;
    this.progress = progress;
    this.rvHourly = rvHourly;
    this.temp = temp;
    this.tvToday = tvToday;
    this.tvViewFullReport = tvViewFullReport;
    this.uvi = uvi;
    this.weatherDataBox = weatherDataBox;
    this.weatherDescription = weatherDescription;
    this.windSpeed = windSpeed;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind. null is accepted, and
   * the pass then reads no fields from it.
   */
  public abstract void setWeatherData(@Nullable WeatherData weatherData);

  @Nullable
  public WeatherData getWeatherData() {
    // Returns the last value passed to setWeatherData, or null before any call.
    return mWeatherData;
  }

  @NonNull
  public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the root only supplies layout parameters; with true the inflated
    // tree is added to it.
    return ViewDataBinding.<ActivityWeatherForecastBinding>inflateInternal(inflater, R.layout.activity_weather_forecast, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ActivityWeatherForecastBinding>inflateInternal(inflater, R.layout.activity_weather_forecast, null, false, component);
  }

  @NonNull
  public static ActivityWeatherForecastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWeatherForecastBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (ActivityWeatherForecastBinding)bind(component, view, R.layout.activity_weather_forecast);
  }
}
