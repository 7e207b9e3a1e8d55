/*
 * Fills one daily forecast row from a Daily model. setDaily stores the model, marks flag 0x1 and
 * asks for a rebind. Later the framework calls executeBindings, which snapshots and clears the
 * flags under the lock and reads each needed field from the model, checking for null at every
 * level. It then formats the values through Utils and writes all seven bound views. Construction
 * maps the layout's tagged views and id-only views into slots, then sets flag 0x2 so the first
 * pass runs even before any model is set.
 */
package com.jalvalix.map.compass.digital.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvalix.map.compass.digital.weather.BR;
import com.jalvalix.map.compass.digital.weather.R;

public class ItemDailyBindingImpl extends ItemDailyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the two boxes without expressions are found by id, at slots 8 and 9. Slots 1 to 7
        // are the bound views located by their layout tags, and slot 0 is the root, which makes 10
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.detailsBox, 8);
        sViewsWithIds.put(R.id.weatherConditionsBox, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemDailyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemDailyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the markers mapBindings used to locate the root and each bound view. The id-only
        // boxes at slots 8 and 9 are not touched.
        this.cloudiness.setTag(null);
        this.day.setTag(null);
        this.ivWeather.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.temp.setTag(null);
        this.uvi.setTag(null);
        this.weatherDescription.setTag(null);
        this.windSpeed.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules the first pass, so a row with no Daily yet still has its
        // views written once.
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
        // Any other id returns false so that the caller can try another binding.
        if (BR.daily == variableId) {
            // A value that is not a Daily under the daily id makes this cast throw
            // ClassCastException; null passes through and clears the model.
            setDaily((com.jalvalix.map.compass.digital.weather.model.Daily) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets flag 0x1 so the next pass rereads it. Calling this again before
     * that pass only overwrites mDaily, and the single pass that follows uses the latest value.
     */
    public void setDaily(@Nullable com.jalvalix.map.compass.digital.weather.model.Daily Daily) {
        this.mDaily = Daily;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.daily);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setDaily that arrives
        // during this pass sets a fresh flag and triggers another pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dailyUVI = null;
        java.util.List<com.jalvalix.map.compass.digital.weather.model.Weather> dailyWeather = null;
        java.lang.String dailyCloudPercent = null;
        double dailyTempMax = 0.0;
        com.jalvalix.map.compass.digital.weather.model.Temp dailyTemp = null;
        com.jalvalix.map.compass.digital.weather.model.Daily daily = mDaily;
        com.jalvalix.map.compass.digital.weather.model.Weather dailyWeatherGet0 = null;
        java.lang.String dailyWindSpeed = null;
        java.lang.String stringValueOfDailyCloudPercent = null;
        double dailyTempMin = 0.0;
        java.lang.String formatMinMaxTempDailyTempMinDailyTempMax = null;
        java.lang.String dailyWeatherGet0Description = null;
        java.lang.String dailyDtToString = null;
        java.lang.String dailyWeatherGet0Icon = null;
        int dailyDt = 0;

        // Mask 0x3 matches either a model change (0x1) or invalidateAll (0x2). Both lead to the
        // same work, since every bound view depends on daily.
        if ((dirtyFlags & 0x3L) != 0) {



                // If daily is null, every local keeps its default. uvi, windSpeed, the description
                // and the icon then receive null, and the formatters run with dt 0 and with min
                // and max both 0.0.
                if (daily != null) {
                    // read daily.weather
                    dailyWeather = daily.getWeather();
                    // read daily.temp
                    dailyTemp = daily.getTemp();
                    // read daily.cloudPercent
                    dailyCloudPercent = daily.getCloudPercent();
                    // read daily.windSpeed
                    dailyWindSpeed = daily.getWindSpeed();
                    // read daily.dt
                    dailyDt = daily.getDt();
                    // read daily.UVI
                    dailyUVI = daily.getUVI();
                }


                // Only the first weather entry is shown. A list that is non-null but empty makes
                // get(0) throw IndexOutOfBoundsException, so the list needs at least one entry.
                if (dailyWeather != null) {
                    // read daily.weather[0]
                    dailyWeatherGet0 = dailyWeather.get(0);
                }
                // A missing temp leaves min and max at 0.0, and formatMinMaxTemp is still called
                // with those values.
                if (dailyTemp != null) {
                    // read daily.temp.min
                    dailyTempMin = dailyTemp.getMin();
                    // read daily.temp.max
                    dailyTempMax = dailyTemp.getMax();
                }


                // read String.valueOf(daily.cloudPercent)
                stringValueOfDailyCloudPercent = java.lang.String.valueOf(dailyCloudPercent);
                // read Utils.INSTANCE.formatTimeStampDayName(daily.dt)
                dailyDtToString = com.jalvalix.map.compass.digital.weather.utils.Utils.INSTANCE.formatTimeStampDayName(dailyDt);


                // Icon and description are read from the same first entry, so they describe one
                // condition.
                if (dailyWeatherGet0 != null) {
                    // read daily.weather[0].icon
                    dailyWeatherGet0Icon = dailyWeatherGet0.getIcon();
                    // read daily.weather[0].description
                    dailyWeatherGet0Description = dailyWeatherGet0.getDescription();
                }


                // read Utils.INSTANCE.formatMinMaxTemp(daily.temp.min, daily.temp.max)
                formatMinMaxTempDailyTempMinDailyTempMax = com.jalvalix.map.compass.digital.weather.utils.Utils.INSTANCE.formatMinMaxTemp(dailyTempMin, dailyTempMax);
        }
        // Views are written only under the same mask that computed the values, so a pass with no
        // dirty bits leaves every view unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cloudiness, stringValueOfDailyCloudPercent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.day, dailyDtToString);
            // The icon code goes through the app's loadWeatherIcon adapter instead of a plain
            // setter. It receives null when the model, the list or the first entry is missing.
            com.jalvalix.map.compass.digital.weather.binding_adapters.LoadWeatherIconKt.loadWeatherIcon(this.ivWeather, dailyWeatherGet0Icon);
            // The day label and the temperature range shown are the Utils-formatted strings, not
            // the raw dt and doubles.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temp, formatMinMaxTempDailyTempMinDailyTempMax);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uvi, dailyUVI);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.weatherDescription, dailyWeatherGet0Description);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.windSpeed, dailyWindSpeed);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): daily
        flag 1 (0x2L): null
    flag mapping end*/
}
