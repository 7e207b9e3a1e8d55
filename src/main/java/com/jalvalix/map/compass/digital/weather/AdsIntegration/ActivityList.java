/*
 * Lists the fully qualified names of activities over which AppOpenManager must not show app-open
 * ads.
 */
package com.jalvalix.map.compass.digital.weather.AdsIntegration;

import java.util.Arrays;
import java.util.List;

public class ActivityList {
    public static final List<String> DO_NOT_SHOW_ADS = Arrays.asList(
            "com.jalvalix.map.compass.digital.weather.activities.StartActivity"
    );

}
