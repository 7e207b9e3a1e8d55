package com.jalvalix.map.compass.digital.weather.compass.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.location.Location;
import android.util.AttributeSet;
import android.view.View;

import com.jalvalix.map.compass.digital.weather.R;
import com.jalvalix.map.compass.digital.weather.compass.drawer.CompassDrawer;
import com.jalvalix.map.compass.digital.weather.compass.model.SensorValue;

/**
 * Draws the chosen dial (plus the qibla needle for the qibla dial) through CompassDrawer, scaled
 * to the view size, and redraws on every rotation change.
 */
public class CompassView extends View {
    private final CompassDrawer drawer;
    /**
     * Zero means no dial is chosen yet, and nothing is drawn until one is.
     */
    private int compassRes;
    private Bitmap compass, qibla;

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        drawer = new CompassDrawer(context);
        // CompassDrawer turns about the canvas centre, so the view draws on a canvas of its own size.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Every rotation update redraws the view.
        drawer.getSensorValue().setOnChange(this::invalidate);
    }

    /**
     * This call and onSizeChanged can come in either order. loadBitmaps runs on both and does
     * nothing until a dial and a size are both known.
     */
    public void setCompassImageResource(int resId) {
        compassRes = resId;
        loadBitmaps();
        invalidate();
    }

    public SensorValue getSensorValue() {
        return drawer.getSensorValue();
    }

    public Location getCurrentLatLng() {
        return drawer.getCurrentLatLng();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        loadBitmaps();
    }

    // Waits until both a dial and a size are known.
    private void loadBitmaps() {
        if (compassRes == 0 || getWidth() == 0 || getHeight() == 0) return;
        compass = load(compassRes);
        // Only the qibla dial gets the needle bitmap; other dials pass null.
        qibla = compassRes == R.drawable.compass_qibla ? load(R.drawable.image_qibla_direction) : null;
    }

    private Bitmap load(int resId) {
        // Stretched to exactly the view's width and height, so a view that is not square distorts
        // the dial.
        return Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), resId), getWidth(), getHeight(), true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skips drawing while no dial bitmap is loaded.
        if (compass != null) drawer.draw(canvas, compass, qibla);
    }
}
