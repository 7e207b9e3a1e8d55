/*
 * Initializes the Mobile Ads SDK and applies the saved light or dark theme at process start, then
 * tries to show an app-open ad each time the whole app returns to the foreground. Activity
 * callbacks record the latest started activity, and the process observer's onStart passes it to
 * the inner AppOpenAdManager. That manager keeps one loaded ad, treats it as expired four hours
 * after loading, and requests ads only when the consent manager allows it. After a shown ad closes
 * or fails to show, it is discarded and a new load begins for the next foreground.
 */
package com.jalvalix.map.compass.digital.weather.AdsIntegration;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import com.jalvalix.map.compass.digital.weather.GDPConsent.GoogleMobileAdsConsentManager;
import com.jalvalix.map.compass.digital.weather.R;
import com.jalvalix.map.compass.digital.weather.activities.StartActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public class App extends Application implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    private AppOpenAdManager appOpenAdManager;
    /**
     * Holds the latest started activity; it stays unchanged while an ad is showing, so the ad's
     * own screen is not recorded as current.
     */
    private Activity currentActivity;

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before AppOpenAdManager is created, because that class's AD_UNIT_ID field
        // initializer reads this static context.
        context = this;
        MobileAds.initialize(this);

        appOpenAdManager = new AppOpenAdManager();

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored THEME value of 1 selects light mode, and so does a missing value because the
        // default is 1; any other value selects dark mode.
        if (preferences.getInt("THEME", 1) == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        registerActivityLifecycleCallbacks(this);
        // This is a process-level observer, so onStart below runs when the app as a whole enters
        // the foreground, not on every switch between activities.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // show the app open ad when the app comes to the foreground
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
        appOpenAdManager.showAdIfAvailable(currentActivity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // updating the current activity
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }


    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * Called only when no ad is ready, so a caller can continue at once; the one-argument overload
     * passes an empty listener.
     */
    public interface OnShowAdCompleteListener {

        void onShowAdComplete();
    }

    /**
     * Holds at most one loaded app-open ad, along with its load time and the loading and showing
     * flags. Loads start only from showAdIfAvailable and its callbacks.
     */
    private class AppOpenAdManager {

        private static final String LOG_TAG = "AppOpenAdManager";
        private final String AD_UNIT_ID = context.getString(R.string.AppOpen);
        private final GoogleMobileAdsConsentManager googleMobileAdsConsentManager;
        private AppOpenAd appOpenAd = null;
        private boolean isLoadingAd = false;
        private boolean isShowingAd = false;
        private long loadTime = 0;

        public AppOpenAdManager() {
            googleMobileAdsConsentManager = GoogleMobileAdsConsentManager.getInstance(App.this.getApplicationContext());
        }

        // Request an ad
        private void loadAd(Context context) {
            // request an ad only if is not already loading or an ad is not already available
            if (isLoadingAd || isAdAvailable()) {
                return;
            }
            // Set before the asynchronous load, so a second call during loading returns early;
            // both load callbacks clear it.
            isLoadingAd = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(context, AD_UNIT_ID, request, new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                    AppOpenAdManager.this.appOpenAd = appOpenAd;
                    isLoadingAd = false;
                    // Recorded when the load completes, so the four-hour expiry counts from when
                    // the ad arrived.
                    loadTime = (new Date()).getTime();

                    Log.d(LOG_TAG, "onAdLoaded.");
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Only the flag is cleared and no retry is scheduled here; the next attempt
                    // comes from a later showAdIfAvailable.
                    isLoadingAd = false;
                    Log.d(LOG_TAG, "onAdFailedToLoad: " + loadAdError.getMessage());

                }
            });
        }

        /**
         * Example: for an ad loaded at 1,000,000 ms and checked at 15,000,000 ms with numHours 4,
         * the difference of 14,000,000 is below 14,400,000, so this returns true. At 15,400,000 ms
         * it returns false.
         */
        private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
            long dateDifference = (new Date()).getTime() - this.loadTime;
            long numMilliSecondsPerHour = 3600000;
            return (dateDifference < (numMilliSecondsPerHour * numHours));
        }

        // Check if ad exists and can be shown
        private boolean isAdAvailable() {
            // a loaded ad is treated as expired after four hours
            return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
        }

        // show ad with an empty OnShowAdCompleteListener
        private void showAdIfAvailable(Activity activity) {
            showAdIfAvailable(activity, () -> {
            });
        }

        private void showAdIfAvailable(@NonNull Activity activity, @NonNull OnShowAdCompleteListener onShowAdCompleteListener) {
            // Checked first, so the StartActivity skip neither calls the listener nor starts a
            // load.
            if (activity instanceof StartActivity){
                Log.d(LOG_TAG, "Skipping ad show for splash screen activity.");
                return;
            }
            // Don't show app open ad if another ad is showing.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                return;
            }
            // If the app open ad is not available yet  call the callback
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The listener runs before the load starts, so the caller does not wait on the
                // network.
                onShowAdCompleteListener.onShowAdComplete();
                if (googleMobileAdsConsentManager.canRequestAds()) {
                    // Loads with currentActivity as the context rather than the activity argument;
                    // the two are the same when the call comes from onStart.
                    loadAd(currentActivity);
                }
                return;
            }
            // show app open ad.
            Log.d(LOG_TAG, "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    isShowingAd = true;
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                }
            });
            // The callback set just above is replaced before the one show below, so its handlers
            // never see events.
            Log.d(LOG_TAG, "Will show ad.");
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;

                    Log.d(LOG_TAG, "onAdDismissedFullScreenContent.");
                    // Preloads the next ad once this one closes, if consent still allows ad
                    // requests.
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        loadAd(activity);
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // A failed show discards the ad the same way a dismissal does, so the next
                    // attempt loads a new ad instead of retrying this one.
                    AppOpenAdManager.this.appOpenAd = null;
                    isShowingAd = false;

                    Log.d(LOG_TAG, "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                    if (googleMobileAdsConsentManager.canRequestAds()) {
                        loadAd(activity);
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d(LOG_TAG, "onAdShowedFullScreenContent.");
                }
            });
            // Set before show() so that onActivityStarted ignores activities opened by the ad, and
            // a second foreground event finds an ad already showing.
            isShowingAd = true;
            appOpenAd.show(activity);

        }
    }
}
