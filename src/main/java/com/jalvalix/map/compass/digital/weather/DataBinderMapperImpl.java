/*
 * Maps fourteen layout resource ids and their root-view tags to the binding classes for those
 * layouts, and maps binding property ids back to their names. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP, from resource id to a small local constant. getDataBinder switches on
 * that constant, checks the root view's tag against the expected string and constructs the
 * matching BindingImpl. getLayoutId goes the other way, from a tag string to a resource id, and
 * convertBrIdToString reads the names in InnerBrLookup. collectDependencies lists one further
 * mapper, from the base adapters library.
 */
package com.jalvalix.map.compass.digital.weather;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalvalix.map.compass.digital.weather.databinding.ActivityAnalogCompassBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ActivityDigitalCompassBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ActivityFullWeatherReportBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ActivityMainBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ActivityMapCompassBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ActivityQiblaDirectionBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ActivityStartBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ActivityWeatherForecastBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ContentMainBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.DialogNoGpsBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.DialogNoSensorBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.DialogPermissionsRequiredBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ItemDailyBindingImpl;
import com.jalvalix.map.compass.digital.weather.databinding.ItemHourlyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
     * mean "not one of these layouts"; each value is one switch case in getDataBinder.
     */
    private static final int LAYOUT_ACTIVITYANALOGCOMPASS = 1;
    private static final int LAYOUT_ACTIVITYDIGITALCOMPASS = 2;
    private static final int LAYOUT_ACTIVITYFULLWEATHERREPORT = 3;
    private static final int LAYOUT_ACTIVITYMAIN = 4;
    private static final int LAYOUT_ACTIVITYMAPCOMPASS = 5;
    private static final int LAYOUT_ACTIVITYQIBLADIRECTION = 6;
    private static final int LAYOUT_ACTIVITYSTART = 7;
    private static final int LAYOUT_ACTIVITYWEATHERFORECAST = 8;
    private static final int LAYOUT_CONTENTMAIN = 9;
    private static final int LAYOUT_DIALOGNOGPS = 10;
    private static final int LAYOUT_DIALOGNOSENSOR = 11;
    private static final int LAYOUT_DIALOGPERMISSIONSREQUIRED = 12;
    private static final int LAYOUT_ITEMDAILY = 13;
    private static final int LAYOUT_ITEMHOURLY = 14;
    /**
     * Keys are R.layout ids and values are the LAYOUT_ constants above; the capacity of 14 matches
     * the fourteen entries the static block puts in.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

    /**
     * Holder class: by Java's class initialization rules, its table is built only when
     * convertBrIdToString first reads it, not when the mapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Index to name for the property ids in BR.
         */
        static final SparseArray<String> sKeys;

        static {
            // Keys are the BR constants 0 to 3, so the array holds four names; any other id finds
            // no entry.
            sKeys = new SparseArray<>(4);
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.daily, "daily");
            sKeys.put(BR.hourly, "hourly");
            sKeys.put(BR.weatherData, "weatherData");
        }
    }

    /**
     * Tag-to-resource-id table read only by getLayoutId; like InnerBrLookup, it is built on first
     * access.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            sKeys = new HashMap<>(14);
            // Each key is the layout name with a "layout/" prefix and a "_0" suffix, the same
            // string getDataBinder compares the root view's tag against.
            sKeys.put("layout/activity_analog_compass_0", R.layout.activity_analog_compass);
            sKeys.put("layout/activity_digital_compass_0", R.layout.activity_digital_compass);
            sKeys.put("layout/activity_full_weather_report_0", R.layout.activity_full_weather_report);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_map_compass_0", R.layout.activity_map_compass);
            sKeys.put("layout/activity_qibla_direction_0", R.layout.activity_qibla_direction);
            sKeys.put("layout/activity_start_0", R.layout.activity_start);
            sKeys.put("layout/activity_weather_forecast_0", R.layout.activity_weather_forecast);
            sKeys.put("layout/content_main_0", R.layout.content_main);
            sKeys.put("layout/dialog_no_gps_0", R.layout.dialog_no_gps);
            sKeys.put("layout/dialog_no_sensor_0", R.layout.dialog_no_sensor);
            sKeys.put("layout/dialog_permissions_required_0", R.layout.dialog_permissions_required);
            sKeys.put("layout/item_daily_0", R.layout.item_daily);
            sKeys.put("layout/item_hourly_0", R.layout.item_hourly);
        }
    }

    static {
        // Each put pairs a resource id with its LAYOUT_ constant; a layout left out here is never
        // bound by getDataBinder, which returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analog_compass, LAYOUT_ACTIVITYANALOGCOMPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_digital_compass, LAYOUT_ACTIVITYDIGITALCOMPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_weather_report, LAYOUT_ACTIVITYFULLWEATHERREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_compass, LAYOUT_ACTIVITYMAPCOMPASS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qibla_direction, LAYOUT_ACTIVITYQIBLADIRECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_start, LAYOUT_ACTIVITYSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_forecast, LAYOUT_ACTIVITYWEATHERFORECAST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_gps, LAYOUT_DIALOGNOGPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_no_sensor, LAYOUT_DIALOGNOSENSOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permissions_required, LAYOUT_DIALOGPERMISSIONSREQUIRED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_daily, LAYOUT_ITEMDAILY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hourly, LAYOUT_ITEMHOURLY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // get returns 0 for a layout id not in the table, so the > 0 test sends unknown layouts
        // straight to the null return at the end instead of into the switch.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Tag rules: a null tag throws RuntimeException before any case is tried, while a
            // non-null tag that does not equal the expected string throws IllegalArgumentException
            // inside its case.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                // Example: for R.layout.activity_analog_compass the lookup gives 1; a root tagged
                // "layout/activity_analog_compass_0" gets a new ActivityAnalogCompassBindingImpl,
                // and any other tag, even one with a different suffix, throws.
                case LAYOUT_ACTIVITYANALOGCOMPASS:
                    if ("layout/activity_analog_compass_0".equals(tag)) {
                        return new ActivityAnalogCompassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_analog_compass is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYDIGITALCOMPASS:
                    if ("layout/activity_digital_compass_0".equals(tag)) {
                        return new ActivityDigitalCompassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_digital_compass is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYFULLWEATHERREPORT:
                    if ("layout/activity_full_weather_report_0".equals(tag)) {
                        return new ActivityFullWeatherReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_full_weather_report is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAIN:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYMAPCOMPASS:
                    if ("layout/activity_map_compass_0".equals(tag)) {
                        return new ActivityMapCompassBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_map_compass is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYQIBLADIRECTION:
                    if ("layout/activity_qibla_direction_0".equals(tag)) {
                        return new ActivityQiblaDirectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qibla_direction is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYSTART:
                    if ("layout/activity_start_0".equals(tag)) {
                        return new ActivityStartBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_start is invalid. Received: " + tag);
                case LAYOUT_ACTIVITYWEATHERFORECAST:
                    if ("layout/activity_weather_forecast_0".equals(tag)) {
                        return new ActivityWeatherForecastBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_weather_forecast is invalid. Received: " + tag);
                case LAYOUT_CONTENTMAIN:
                    if ("layout/content_main_0".equals(tag)) {
                        return new ContentMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
                case LAYOUT_DIALOGNOGPS:
                    if ("layout/dialog_no_gps_0".equals(tag)) {
                        return new DialogNoGpsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_no_gps is invalid. Received: " + tag);
                case LAYOUT_DIALOGNOSENSOR:
                    if ("layout/dialog_no_sensor_0".equals(tag)) {
                        return new DialogNoSensorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_no_sensor is invalid. Received: " + tag);
                case LAYOUT_DIALOGPERMISSIONSREQUIRED:
                    if ("layout/dialog_permissions_required_0".equals(tag)) {
                        return new DialogPermissionsRequiredBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_permissions_required is invalid. Received: " + tag);
                case LAYOUT_ITEMDAILY:
                    if ("layout/item_daily_0".equals(tag)) {
                        return new ItemDailyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_daily is invalid. Received: " + tag);
                // Last case: the switch has no default, but only the values 1 to 14 are ever
                // stored in the table, so every value that passes the > 0 test has a case here.
                case LAYOUT_ITEMHOURLY:
                    if ("layout/item_hourly_0".equals(tag)) {
                        return new ItemHourlyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_hourly is invalid. Received: " + tag);
            }
        }
        // Returning null tells the caller that this mapper has no binding for the layout id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if (localizedLayoutId > 0) {
                if (views[0].getTag() == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag or a tag missing from the table both give 0, the same "no layout" value that
        // INTERNAL_LAYOUT_ID_LOOKUP uses; the assignment inside the condition avoids a second map
        // lookup.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // The Integer is unboxed here; it cannot be null at this point because the test above has
        // already returned for that case.
        return tmpVal;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Ids other than 0 to 3 have no entry, so SparseArray.get returns null for them.
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // The one dependency is the base adapters library's own DataBinderMapperImpl, named by its
        // full package path because it shares this class's simple name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
