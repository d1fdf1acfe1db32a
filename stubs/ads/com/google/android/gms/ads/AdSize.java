// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here:
// only the members this app calls, with no ads fetched or shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    /** Height in dp. */
    private final int mHeight;

    private AdSize(int height) {
        mHeight = height;
    }

    /** A banner for the given width in dp: 50 dp high at 320 dp wide, growing with it to 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(Math.max(50, Math.min(90, width * 50 / 320)));
    }

    public int getHeightInPixels(Context context) {
        return Math.round(mHeight * context.getResources().getDisplayMetrics().density);
    }
}
