/*
 * Abstract binding for the main layout: it holds the typed views and the nested content binding,
 * and its static inflate and bind methods all go through ViewDataBinding with
 * R.layout.activity_main, which yields the concrete implementation. Overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jalvalix.map.compass.digital.weather.R;

/**
 * Typed view holder for the main layout: the drawer, its menu items and the included content.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainBinding content;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final TextView navExit;

  @NonNull
  public final TextView navPrivacy;

  @NonNull
  public final TextView navShare;

  @NonNull
  public final LinearLayout navView;

  /**
   * _localFieldCount is the number of observed fields the subclass declares; it is passed straight
   * to ViewDataBinding.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainBinding content, DrawerLayout drawer, TextView navExit, TextView navPrivacy,
      TextView navShare, LinearLayout navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.drawer = drawer;
    this.navExit = navExit;
    this.navPrivacy = navPrivacy;
    this.navShare = navShare;
    this.navView = navView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from activity_main; the cast relies on the layout id
    // matching that layout.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
