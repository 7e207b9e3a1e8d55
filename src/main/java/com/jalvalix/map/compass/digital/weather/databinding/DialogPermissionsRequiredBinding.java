/*
 * Gives typed access to the views of the dialog_permissions_required layout: two buttons, three
 * text views, an icon and a container. Callers either inflate the layout through one of the static
 * inflate overloads or wrap an already inflated view with bind. Every route passes the layout id
 * to ViewDataBinding, which returns the binding for that layout with its views handed to the
 * constructor below. The layout declares no variables, so the object only holds view references.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.R;
import com.google.android.material.button.MaterialButton;

public abstract class DialogPermissionsRequiredBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout permissionContainer;

  @NonNull
  public final TextView permissionDesc;

  @NonNull
  public final ImageView permissionIcon;

  @NonNull
  public final TextView permissionTitle;

  @NonNull
  public final MaterialButton settings;

  /**
   * Each view is stored as passed, so a field is only as non-null as the argument the subclass
   * supplies. The arguments come in alphabetical field order, which differs from the slot order
   * the subclass reads them in.
   */
  protected DialogPermissionsRequiredBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancel, TextView message, ConstraintLayout permissionContainer,
      TextView permissionDesc, ImageView permissionIcon, TextView permissionTitle,
      MaterialButton settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.message = message;
    this.permissionContainer = permissionContainer;
    this.permissionDesc = permissionDesc;
    this.permissionIcon = permissionIcon;
    this.permissionTitle = permissionTitle;
    this.settings = settings;
  }

  /**
   * Uses the default component from DataBindingUtil. With attachToRoot true the inflated view is
   * added to root; with false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static DialogPermissionsRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionsRequiredBinding>inflateInternal(inflater, R.layout.dialog_permissions_required, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must place the returned root view into
   * a hierarchy itself.
   */
  @NonNull
  public static DialogPermissionsRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPermissionsRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPermissionsRequiredBinding>inflateInternal(inflater, R.layout.dialog_permissions_required, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout; the cast relies on the view having been inflated
   * from dialog_permissions_required.
   */
  public static DialogPermissionsRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPermissionsRequiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogPermissionsRequiredBinding)bind(component, view, R.layout.dialog_permissions_required);
  }
}
