/*
 * Gives typed access to the splash layout's single ImageView and offers static ways to get a
 * binding, either by inflating R.layout.activity_start or by binding a view already inflated from
 * it. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated twin, and the twin does the work through ViewDataBinding.
 * ActivityStartBindingImpl extends this class and hands the view to the constructor.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;

/**
 * Typed view holder for the splash layout.
 */
public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView splashIcon;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView splashIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.splashIcon = splashIcon;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or only takes its layout
    // parameters from it.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type built for an existing view, which is then cast to this
    // class.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
