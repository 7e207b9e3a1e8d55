// Stand-in for Google Mobile Ads' InterstitialAd: loads later on the main thread; show puts up a dialog, reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        // Without a callback nothing shows here; the SDK shows anyway.
        if (callback == null) {
            return;
        }
        // A plain dialog stands for the ad while it is up; the callback set at dismissal time gets the event.
        Dialog ad = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Interstitial ad");
        ad.setContentView(text);
        ad.show();
        callback.onAdShowedFullScreenContent();
        new Handler(Looper.getMainLooper()).post(() -> {
            ad.dismiss();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
