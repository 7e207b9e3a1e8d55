/*
 * Fills one hourly forecast row from an Hourly model. setHourly stores the model, sets flag 0x1
 * and requests a rebind. executeBindings later takes and clears the flags under the lock and reads
 * dt, weather, temp and popPercent. It formats the time and the temperature through Utils, then
 * writes the icon and three texts. The constructor sets flag 0x2 so the views are written once
 * even without a model.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvalix.map.compass.digital.weather.BR;

public class ItemHourlyBindingImpl extends ItemHourlyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id: all four children carry layout tags and the root takes slot
        // 0, so mapBindings gets 5 slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemHourlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHourlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the markers mapBindings used to locate each bound view, then setRootTag stores
        // this binding on the root so it can be found from that view.
        this.ivWeather.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pop.setTag(null);
        this.temp.setTag(null);
        this.timeStamp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.hourly == variableId) {
            // A value that is not an Hourly under the hourly id fails this cast; null is accepted
            // and clears the model.
            setHourly((com.jalvalix.map.compass.digital.weather.model.Hourly) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Calling this several times before a pass keeps only the last model, since executeBindings
     * reads mHourly once.
     */
    public void setHourly(@Nullable com.jalvalix.map.compass.digital.weather.model.Hourly Hourly) {
        this.mHourly = Hourly;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.hourly);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags together under the lock means a setHourly that lands during
        // this pass sets a new flag and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvalix.map.compass.digital.weather.model.Weather hourlyWeatherGet0 = null;
        double hourlyTemp = 0.0;
        java.util.List<com.jalvalix.map.compass.digital.weather.model.Weather> hourlyWeather = null;
        java.lang.String hourlyPopPercent = null;
        int hourlyDt = 0;
        com.jalvalix.map.compass.digital.weather.model.Hourly hourly = mHourly;
        java.lang.String hourlyDtToString = null;
        java.lang.String kelvinToCelsiusHourlyTemp = null;
        java.lang.String hourlyWeatherGet0Icon = null;

        // Mask 0x3 covers both a new model (0x1) and invalidateAll (0x2), and either one
        // recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {



                // If hourly is null, dt stays 0 and temp stays 0.0, and both still go through the
                // Utils formatters, while pop and the icon receive null.
                if (hourly != null) {
                    // read hourly.dt
                    hourlyDt = hourly.getDt();
                    // read hourly.weather
                    hourlyWeather = hourly.getWeather();
                    // read hourly.temp
                    hourlyTemp = hourly.getTemp();
                    // read hourly.popPercent
                    hourlyPopPercent = hourly.getPopPercent();
                }


                // read Utils.INSTANCE.formatTimeStamp(hourly.dt)
                hourlyDtToString = com.jalvalix.map.compass.digital.weather.utils.Utils.INSTANCE.formatTimeStamp(hourlyDt);
                // read Utils.INSTANCE.kelvinToCelsius(hourly.temp)
                kelvinToCelsiusHourlyTemp = com.jalvalix.map.compass.digital.weather.utils.Utils.INSTANCE.kelvinToCelsius(hourlyTemp);


                // Only the first weather entry feeds the icon. A list that is non-null but empty
                // makes get(0) throw IndexOutOfBoundsException.
                if (hourlyWeather != null) {
                    // read hourly.weather[0]
                    hourlyWeatherGet0 = hourlyWeather.get(0);
                }


                if (hourlyWeatherGet0 != null) {
                    // read hourly.weather[0].icon
                    hourlyWeatherGet0Icon = hourlyWeatherGet0.getIcon();
                }
        }
        // Views are touched only when a flag was set, so a pass after nothing changed leaves them
        // as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            com.jalvalix.map.compass.digital.weather.binding_adapters.LoadWeatherIconKt.loadWeatherIcon(this.ivWeather, hourlyWeatherGet0Icon);
            // pop shows the value of getPopPercent unchanged, with no formatting in this class.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pop, hourlyPopPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temp, kelvinToCelsiusHourlyTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeStamp, hourlyDtToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hourly
        flag 1 (0x2L): null
    flag mapping end*/
}
