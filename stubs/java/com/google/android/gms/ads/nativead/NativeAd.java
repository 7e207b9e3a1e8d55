// Stand-in for Google Mobile Ads' NativeAd: a plain ad object with its loaded listener.
package com.google.android.gms.ads.nativead;

public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
