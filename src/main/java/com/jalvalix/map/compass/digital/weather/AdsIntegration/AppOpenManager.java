/*
 * Registers itself on a given App for activity and process lifecycle events and keeps track of the
 * current activity. On each process start it shows the cached app-open ad if every condition
 * holds, and otherwise fetches one. The conditions are: the activity is not listed in
 * ActivityList, no ad is showing, an ad loaded less than four hours ago, both permission flags are
 * set, and this instance has not had an ad dismissed before.
 */
package com.jalvalix.map.compass.digital.weather.AdsIntegration;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.jalvalix.map.compass.digital.weather.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Static, so the cached ad is shared by every AppOpenManager instance and can be read from
     * outside the class.
     */
    public static AppOpenAd appOpenAd;
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static like appOpenAd; it is set to true only once the ad reports it is showing, and it is
     * cleared on dismissal.
     */
    private static boolean isShowingAd = false;
    private final App myApplication;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    private Activity currentActivity;
    private long loadTime = 0;
    private boolean isFirstTimeOverlayPermissionGranted = false;
    private boolean isStoragePermissionGranted = false;
    /**
     * Becomes true on the first dismissal, which stops this instance from showing any more
     * app-open ads; only a failed show resets it.
     */
    private boolean isAppOpenAdShownBefore = false;

    public AppOpenManager(App myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }


    public void showAdIfAvailable() {

        // Compares the canonical class name, so entries in ActivityList must be full package
        // paths.
        if (!ActivityList.DO_NOT_SHOW_ADS
                .contains(currentActivity.getClass().getCanonicalName())) {
            if (!isShowingAd
                    && isAdAvailable()
                    && isFirstTimeOverlayPermissionGranted
                    && isStoragePermissionGranted && !isAppOpenAdShownBefore && appOpenAd != null) {
                Log.d(LOG_TAG, "Will show ad.");

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                appOpenAd = null;
                                isShowingAd = false;
                                isAppOpenAdShownBefore = true;
                                // Starts a fresh load after dismissal; because the ad field is
                                // static, the new ad is available to any instance.
                                fetchAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Only this flag changes here; appOpenAd stays set, so a later
                                // start may try to show the same ad again.
                                isAppOpenAdShownBefore = false;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                            }
                        };

                appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                appOpenAd.show(currentActivity);

            } else {
                Log.d(LOG_TAG, "Can not show ad.");
                // Whenever a condition blocks the show, a fetch follows; it returns at once if a
                // fresh ad is already cached.
                fetchAd();
            }
        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            fetchAd();
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    public void fetchAd() {

        // Skips loading while the cached ad is less than four hours old; an expired ad is replaced
        // when the new one arrives.
        if (isAdAvailable()) {
            return;
        }

        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                       Log.d(LOG_TAG, "failed to load");
                    }
                };

        String myAdId = myApplication.getString(R.string.AppOpen);
        AdRequest request = getAdRequest();
        // Requests a portrait-only app-open ad, using the application as the context.
        AppOpenAd.load(myApplication, myAdId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }


    /**
     * Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 hours ago (10,800,000
     * ms) passes and one loaded 5 hours ago fails.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Set on both start and resume, so the reference follows the activity in the foreground.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared whenever any activity is destroyed; the next start or resume sets it again.
        currentActivity = null;
    }

}
