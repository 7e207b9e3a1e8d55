/*
 * Builds one default AdRequest lazily on the first call, then returns that same cached instance to
 * every later caller.
 */
package com.jalvalix.map.compass.digital.weather.AdsIntegration;

import com.google.android.gms.ads.AdRequest;

public class AdRequestProvider {
    private static AdRequest request;

    public static AdRequest getRequest() {
        if (request == null) {
            request = new AdRequest.Builder().build();
        }
        return request;
    }
}
