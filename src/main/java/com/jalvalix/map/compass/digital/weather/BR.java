/*
 * Integer ids for bindable properties; DataBinderMapperImpl maps each back to its name.
 */
package com.jalvalix.map.compass.digital.weather;

public class BR {
    public static final int _all = 0;
    public static final int daily = 1;
    public static final int hourly = 2;
    public static final int weatherData = 3;
}
