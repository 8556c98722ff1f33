// Stand-in for the Mobile Ads SDK's AdSize (com.google.android.gms.ads.AdSize): the size of an anchored adaptive banner for a width, worked out from the screen (a 320x50 banner scaled to the width, 50 dp to 90 dp high and at most 15% of the screen height).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** width in dp; the height follows from it and from the screen in its current orientation. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(dm.heightPixels / dm.density);
        int height = Math.round(width * 50f / 320f);
        height = Math.min(height, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(width, Math.max(50, height));
    }

    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
