/*
 * Gives typed access to the home screen's menu button, five CardViews and the FrameLayout
 * bannerContainer. It also offers static factories that inflate R.layout.content_main or bind a
 * view already built from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, and those call into
 * ViewDataBinding. ContentMainBindingImpl extends the class and supplies the views.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;

/**
 * Binding for R.layout.content_main, the home screen included in activity_main: menu button, feature
 * tiles and the banner container.
 */
public abstract class ContentMainBinding extends ViewDataBinding {
  @NonNull
  public final CardView analogCompass;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final CardView digitalCompass;

  @NonNull
  public final CardView mapCompass;

  @NonNull
  public final CardView qibla;

  @NonNull
  public final CardView weather;

  /**
   * Fields are set in parameter order, which is alphabetical. ContentMainBindingImpl must pass the
   * views in that same order, or the qibla and weather cards, for instance, would swap.
   */
  protected ContentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView analogCompass, FrameLayout bannerContainer, ImageView btnMenu,
      CardView digitalCompass, CardView mapCompass, CardView qibla, CardView weather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analogCompass = analogCompass;
    this.bannerContainer = bannerContainer;
    this.btnMenu = btnMenu;
    this.digitalCompass = digitalCompass;
    this.mapCompass = mapCompass;
    this.qibla = qibla;
    this.weather = weather;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Here root may be null, in which case LayoutInflater ignores attachToRoot and returns a
    // detached tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, root, attachToRoot, component);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent gives a detached view with no parent layout parameters.
    return ViewDataBinding.<ContentMainBinding>inflateInternal(inflater, R.layout.content_main, null, false, component);
  }

  public static ContentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree built from content_main rather than inflating a new one.
    return (ContentMainBinding)bind(component, view, R.layout.content_main);
  }
}
