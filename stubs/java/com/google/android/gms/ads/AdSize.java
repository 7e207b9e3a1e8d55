// Stand-in for Google Mobile Ads' AdSize: the asked width with a standard 50 dp banner height.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Fixed 50; real height depends on width.
        return new AdSize(width, 50);
    }
}
