/*
 * Binds a WeatherData object to the forecast screen. setWeatherData stores it and sets bit 0x1 in
 * mDirtyFlags, invalidateAll sets bit 0x2, and each then requests a rebind. When the pass runs,
 * executeBindings takes and clears the flags under the lock and walks weatherData.current and its
 * first weather entry with a null check at each step. It passes temp through
 * Utils.INSTANCE.kelvinToCelsius and writes six views: cloudiness, UV index, wind speed,
 * description, temperature and the icon. The other nine mapped views only get their fields filled
 * by the constructor.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvalix.map.compass.digital.weather.BR;
import com.jalvalix.map.compass.digital.weather.R;

public class ActivityWeatherForecastBindingImpl extends ActivityWeatherForecastBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Bound views take slots 1 to 6 from their binding_N tags, so the id-only views start at 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnBack, 7);
        sViewsWithIds.put(R.id.btnTheme, 8);
        sViewsWithIds.put(R.id.currentLocation, 9);
        sViewsWithIds.put(R.id.progress, 10);
        sViewsWithIds.put(R.id.weatherDataBox, 11);
        sViewsWithIds.put(R.id.tvToday, 12);
        sViewsWithIds.put(R.id.rvHourly, 13);
        sViewsWithIds.put(R.id.tvViewFullReport, 14);
        sViewsWithIds.put(R.id.nativeTemplateView, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityWeatherForecastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots: six bound views at 1 to 6 and nine id-only views at 7 to 15, with
        // the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherForecastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the layout. For example, cloudiness comes from bindings[5]
        // through its binding tag, while btnBack, an id-only view, comes from bindings[7] through
        // sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.ads.nativetemplates.TemplateView) bindings[15]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Once mapping is done, the six bound views and the root have their mapping tags cleared.
        this.cloudiness.setTag(null);
        this.ivWeather.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.temp.setTag(null);
        this.uvi.setTag(null);
        this.weatherDescription.setTag(null);
        this.windSpeed.setTag(null);
        // Records this binding on the root view so a lookup from that view can find it.
        setRootTag(root);
        // Queues the first pass so the views are written even if setWeatherData is never called;
        // with no data the text values are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops a pending 0x1. The 0x3 mask in
                // executeBindings still covers both bits, so the reread happens either way.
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
        if (BR.weatherData == variableId) {
            // An object that is not a WeatherData, passed under this id, makes the cast throw
            // ClassCastException.
            setWeatherData((com.jalvalix.map.compass.digital.weather.model.WeatherData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeatherData(@Nullable com.jalvalix.map.compass.digital.weather.model.WeatherData WeatherData) {
        this.mWeatherData = WeatherData;
        synchronized(this) {
            // OR keeps a pending invalidate-all bit; for example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.weatherData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to super is 0, so there are no observed fields and nothing
        // here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter call during the pass sets a
            // fresh bit and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalvalix.map.compass.digital.weather.model.WeatherData weatherData = mWeatherData;
        com.jalvalix.map.compass.digital.weather.model.Current weatherDataCurrent = null;
        double weatherDataCurrentTemp = 0.0;
        java.util.List<com.jalvalix.map.compass.digital.weather.model.Weather> weatherDataCurrentWeather = null;
        com.jalvalix.map.compass.digital.weather.model.Weather weatherDataCurrentWeatherGet0 = null;
        java.lang.String weatherDataCurrentWeatherGet0Icon = null;
        java.lang.String weatherDataCurrentWeatherGet0Description = null;
        java.lang.String weatherDataCurrentWindSpeed = null;
        java.lang.String weatherDataCurrentCloudPercent = null;
        java.lang.String weatherDataCurrentUVI = null;
        java.lang.String kelvinToCelsiusWeatherDataCurrentTemp = null;

        // Both bits lead to the same full reread: after setWeatherData 0x1 & 0x3 = 1, and after
        // invalidateAll 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null weatherData the strings stay null and temp stays 0.0.
                if (weatherData != null) {
                    // read weatherData.current
                    weatherDataCurrent = weatherData.getCurrent();
                }


                // When current is null these stay null, or 0.0 for temp. The conversion below
                // still runs, then on 0.0.
                if (weatherDataCurrent != null) {
                    // read weatherData.current.temp
                    weatherDataCurrentTemp = weatherDataCurrent.getTemp();
                    // read weatherData.current.weather
                    weatherDataCurrentWeather = weatherDataCurrent.getWeather();
                    // read weatherData.current.windSpeed
                    weatherDataCurrentWindSpeed = weatherDataCurrent.getWindSpeed();
                    // read weatherData.current.cloudPercent
                    weatherDataCurrentCloudPercent = weatherDataCurrent.getCloudPercent();
                    // read weatherData.current.UVI
                    weatherDataCurrentUVI = weatherDataCurrent.getUVI();
                }


                // read Utils.INSTANCE.kelvinToCelsius(weatherData.current.temp)
                kelvinToCelsiusWeatherDataCurrentTemp = com.jalvalix.map.compass.digital.weather.utils.Utils.INSTANCE.kelvinToCelsius(weatherDataCurrentTemp);
                // Only entry 0 is read, so a non-null weather list must hold at least one element.
                if (weatherDataCurrentWeather != null) {
                    // read weatherData.current.weather[0]
                    weatherDataCurrentWeatherGet0 = weatherDataCurrentWeather.get(0);
                }


                if (weatherDataCurrentWeatherGet0 != null) {
                    // read weatherData.current.weather[0].icon
                    weatherDataCurrentWeatherGet0Icon = weatherDataCurrentWeatherGet0.getIcon();
                    // read weatherData.current.weather[0].description
                    weatherDataCurrentWeatherGet0Description = weatherDataCurrentWeatherGet0.getDescription();
                }
        }
        // Every bound view is rewritten on any dirty bit, and null strings go straight to
        // TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cloudiness, weatherDataCurrentCloudPercent);
            // The icon code, possibly null, is handed to loadWeatherIcon rather than set on the
            // view directly.
            com.jalvalix.map.compass.digital.weather.binding_adapters.LoadWeatherIconKt.loadWeatherIcon(this.ivWeather, weatherDataCurrentWeatherGet0Icon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temp, kelvinToCelsiusWeatherDataCurrentTemp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uvi, weatherDataCurrentUVI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDescription, weatherDataCurrentWeatherGet0Description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeed, weatherDataCurrentWindSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): weatherData
        flag 1 (0x2L): null
    flag mapping end*/
}
