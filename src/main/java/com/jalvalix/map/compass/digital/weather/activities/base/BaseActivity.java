/*
 * Base for activities whose layout is a data binding: onCreate inflates the layout from getResId
 * as the content view, stores the binding, then calls the subclass's onReady, by which point
 * getBinding is already set. It also offers a dialog that reports a missing sensor.
 */
package com.jalvalix.map.compass.digital.weather.activities.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.databinding.DialogNoSensorBinding;

/**
 * Inflates the layout from getResId into a data binding, then hands over to onReady.
 */
public abstract class BaseActivity<B extends ViewDataBinding> extends AppCompatActivity {
    private B binding;

    protected abstract int getResId();

    protected abstract void onReady();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate so the window exists; until this line, getBinding returns
        // null.
        binding = DataBindingUtil.setContentView(this, getResId());
        onReady();
    }

    public B getBinding() {
        return binding;
    }

    public Context getContext() {
        return this;
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Builds a new dialog on each call; the OK button only dismisses it.
     */
    public void showNoSensorDialog() {
        Dialog dialog = new Dialog(this);
        DialogNoSensorBinding b = DialogNoSensorBinding.inflate(getLayoutInflater());
        dialog.setContentView(b.getRoot());
        b.btnOk.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
