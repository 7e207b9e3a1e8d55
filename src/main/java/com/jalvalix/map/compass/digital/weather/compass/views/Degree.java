/*
 * Text view that owns a SensorValue; each setRotation on it rewrites the text from the new
 * azimuth, so callers feed rotations through getSensorValue.
 */
package com.jalvalix.map.compass.digital.weather.compass.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.jalvalix.map.compass.digital.weather.compass.model.SensorValue;
import com.jalvalix.map.compass.digital.weather.utils.Utils;

/**
 * Shows the heading as whole degrees plus direction text, e.g. "123° SE".
 */
public class Degree extends AppCompatTextView {
    private final SensorValue sensorValue = new SensorValue();

    public Degree(Context context) {
        this(context, null);
    }

    public Degree(Context context, AttributeSet attrs) {
        super(context, attrs);
        sensorValue.setOnChange(() -> {
            float azimuth = sensorValue.getAzimuth();
            // Rounding can yield 360, which the modulo shows as 0: 359.6 rounds to 360 and
            // displays as 0°.
            setText(Math.round(azimuth) % 360 + "° " + Utils.INSTANCE.getDirectionText(azimuth));
        });
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    // The variant drawn on the dial itself uses bold text.
    public void setOnCompass(boolean onCompass) {
        // Passing false leaves the current typeface unchanged.
        if (onCompass) setTypeface(getTypeface(), Typeface.BOLD);
    }

    public void setColorResId(int colorResId) {
        // Resolves the color resource through the view's context.
        setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }
}
