/*
 * Loads one interstitial ad into static fields and shows it during the splash flow, then hands
 * control back through an OnAdCloseListener. loadAd starts an asynchronous request, and its
 * callback fills mInterstitialAd and isInterstitialLoad. showAdSplash reads that shared state.
 * With a held, loaded ad it shows a dialog for 700 ms and then the ad, and the listener fires on
 * dismissal or on a show failure. In the other cases it fires at once. Nothing here reloads, so
 * loadAd must run again before a second ad can appear.
 */
package com.jalvalix.map.compass.digital.weather.AdsIntegration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.jalvalix.map.compass.digital.weather.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class InterstitialHelperForSplash extends AppCompatActivity {

    /**
     * Shared by all callers; null until a load succeeds, and reset to null once the ad is shown,
     * dismissed or fails to show.
     */
    private static InterstitialAd mInterstitialAd;
    private static ProgressDialog progressDialog;


    /**
     * A successful load sets it true; a failed load, a dismissal or a show failure sets it false.
     * Showing alone leaves it true.
     */
    public static boolean isInterstitialLoad = false;
    public static void SplashInit(){
        loadAd();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
   }

    /**
     * Returns false at once, before the request finishes, so the result never reports success;
     * only the callback's fields do.
     */
    public static boolean loadAd() {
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
        return false;
    }

    public static void showAdSplash(Activity activity, OnAdCloseListener listener) {

        if (mInterstitialAd != null) {
            // Set again on each call, replacing any earlier callback, so the listener passed in
            // this call is the one notified.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // Called when fullscreen content failed to show.
                    mInterstitialAd = null;
                    isInterstitialLoad = false;
                    listener.onAdClosed();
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
                }
            });
            try {
                // A held ad whose flag is false skips the dialog and goes straight to the
                // listener.
                if (isInterstitialLoad) {
                    // Show a short loading dialog before the ad appears
                    showProgress(activity);
                    // The 700 ms delay keeps the dialog on screen briefly before the ad covers it.
                    new Handler().postDelayed(() -> {
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // Dropping the static reference keeps the dialog, and its activity, from
                        // being held after use.
                        progressDialog = null;
                        mInterstitialAd.show(activity);
                    }, 700);
                }else {
                    listener.onAdClosed();
                }
            }catch (Exception ex) {
                // Any exception while showing still lets the caller continue.
                listener.onAdClosed();
                ex.printStackTrace();
            }
        } else {
            if (listener != null) {
                listener.onAdClosed();
            }
        }
    }
    private static void showProgress(Activity activity){
        // Kept in the static field so the delayed task in showAdSplash can dismiss it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Ad is Loading ....");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

}
