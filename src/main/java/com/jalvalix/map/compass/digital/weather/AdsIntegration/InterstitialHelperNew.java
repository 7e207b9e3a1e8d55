/*
 * Keeps one interstitial ad loaded in static state and shows it on only some calls to showAd, as a
 * static counter decides. init starts the first asynchronous load. After a dismissal or a failed
 * show the callback clears the state and requests the next ad. showAd calls the listener at once
 * when no ad is held or the counter skips the ad. Otherwise it shows a 700 ms dialog and then the
 * ad.
 */
package com.jalvalix.map.compass.digital.weather.AdsIntegration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.jalvalix.map.compass.digital.weather.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public enum InterstitialHelperNew {
    /**
     * The empty constant list allows no instances, so the type only holds static members.
     */
    ;

    private static InterstitialAd mInterstitialAd;
    public static boolean isInterstitialLoad = false;
    /**
     * Changed only by showAd and increaseAdCounter; showAd shows an ad only when it equals 1.
     */
    private static int clickCounter = 0;
    public static void init(){
        loadAd();
    }
    private static void loadAd() {
        InterstitialAd.load(App.context, App.context.getResources().getString(R.string.interstitial_ad), AdRequestProvider.getRequest(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
                isInterstitialLoad = true;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
                isInterstitialLoad = false;
            }
        });
    }

    public static void showAd(Activity activity, OnAdCloseListener listener) {

        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    listener.onAdClosed();
                    // A new ad is requested after each failed show, as after each dismissal.
                    loadAd();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    // Make sure to set your reference to null so you don't
                    // show it a second time.
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    listener.onAdClosed();
                    loadAd();
                }
            });
            try {
                // The ad is only shown when the counter has reached 1
                if (clickCounter == 1 && isInterstitialLoad){
                    ProgressDialog progressDialog = new ProgressDialog(activity);
                    progressDialog.setMessage("ad is Loading...");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new Handler().postDelayed(() -> {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        mInterstitialAd.show(activity);
                    }, 700);
                    // Reset as soon as the show is scheduled, not when the ad appears.
                    clickCounter = 0;
                }else {
                    clickCounter++;
                    listener.onAdClosed();
                }
            }catch (Exception ex){
                listener.onAdClosed();
                ex.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onAdClosed();
            }
        }

    }

    /**
     * Odd results stay and even ones become 1: 0 gives 1, 1 gives 2 and then 1, 3 gives 4 and then
     * 1, but 2 gives 3.
     */
    public static void increaseAdCounter(){
        clickCounter++;
        if (clickCounter%2 == 0){
            clickCounter=1;
        }
    }

}
