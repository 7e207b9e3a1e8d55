/*
 * Exposes the four views of the item_hourly row layout and holds the Hourly model bound to them.
 * The static inflate overloads and bind all go through ViewDataBinding with the item_hourly layout
 * id. The abstract setHourly is implemented by the concrete binding, which stores the model in
 * mHourly and queues a refresh of the views. getHourly returns the model last stored.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;
import com.jalvalix.map.compass.digital.weather.model.Hourly;

public abstract class ItemHourlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView pop;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView timeStamp;

  /**
   * Null until setHourly is first called; only the implementation of setHourly writes it.
   */
  @Bindable
  protected Hourly mHourly;

  /**
   * Parameters arrive in alphabetical field order. The subclass supplies them from slots 2, 4, 3
   * and 1 of its mapped view array.
   */
  protected ItemHourlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivWeather, TextView pop, TextView temp, TextView timeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWeather = ivWeather;
    this.pop = pop;
    this.temp = temp;
    this.timeStamp = timeStamp;
  }

  public abstract void setHourly(@Nullable Hourly hourly);

  @Nullable
  public Hourly getHourly() {
    return mHourly;
  }

  /**
   * With attachToRoot true the row is added to root immediately. With false, the caller attaches
   * it later and root only lends layout parameters.
   */
  @NonNull
  public static ItemHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHourlyBinding>inflateInternal(inflater, R.layout.item_hourly, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHourlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHourlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemHourlyBinding>inflateInternal(inflater, R.layout.item_hourly, null, false, component);
  }

  public static ItemHourlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes view was inflated from item_hourly, since bind resolves the binding from the
   * layout recorded for that view.
   */
  @Deprecated
  public static ItemHourlyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemHourlyBinding)bind(component, view, R.layout.item_hourly);
  }
}
