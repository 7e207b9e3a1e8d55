/*
 * Exposes the views of the item_daily row layout and the Daily model bound to it. Rows are created
 * by the static inflate overloads or attached to an existing view by bind, and each path resolves
 * the layout id through ViewDataBinding. The model goes in through the abstract setDaily, whose
 * implementation stores it in mDaily and schedules the views to be refilled from it. getDaily
 * returns that stored value.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;
import com.jalvalix.map.compass.digital.weather.model.Daily;

public abstract class ItemDailyBinding extends ViewDataBinding {
  @NonNull
  public final TextView cloudiness;

  @NonNull
  public final TextView day;

  @NonNull
  public final ConstraintLayout detailsBox;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView uvi;

  @NonNull
  public final ConstraintLayout weatherConditionsBox;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final TextView windSpeed;

  /**
   * Null until the first setDaily call; only the implementation of setDaily writes it.
   */
  @Bindable
  protected Daily mDaily;

  /**
   * The two ConstraintLayout boxes hold no bound values. The implementation finds them by id only,
   * and they are passed so callers can reach them.
   */
  protected ItemDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cloudiness, TextView day, ConstraintLayout detailsBox, ImageView ivWeather,
      TextView temp, TextView uvi, ConstraintLayout weatherConditionsBox,
      TextView weatherDescription, TextView windSpeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cloudiness = cloudiness;
    this.day = day;
    this.detailsBox = detailsBox;
    this.ivWeather = ivWeather;
    this.temp = temp;
    this.uvi = uvi;
    this.weatherConditionsBox = weatherConditionsBox;
    this.weatherDescription = weatherDescription;
    this.windSpeed = windSpeed;
  }

  /**
   * The implementation stores the value in mDaily, which is the only field getDaily reads.
   */
  public abstract void setDaily(@Nullable Daily daily);

  @Nullable
  public Daily getDaily() {
    return mDaily;
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller adds the row later.
   * With true, the row is added to root at once.
   */
  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDailyBinding>inflateInternal(inflater, R.layout.item_daily, root, attachToRoot, component);
  }

  /**
   * With no parent, the row's own layout width and height attributes are not resolved against a
   * container at inflation time.
   */
  @NonNull
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDailyBinding>inflateInternal(inflater, R.layout.item_daily, null, false, component);
  }

  public static ItemDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when view was inflated from item_daily, since bind looks up the layout id
   * recorded for the view.
   */
  @Deprecated
  public static ItemDailyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDailyBinding)bind(component, view, R.layout.item_daily);
  }
}
