/*
 * Ad helpers call onAdClosed when the caller may continue; onRewarded is optional.
 */
package com.jalvalix.map.compass.digital.weather.AdsIntegration;

public interface OnAdCloseListener {
    void onAdClosed();
    default void onRewarded(){}

}
