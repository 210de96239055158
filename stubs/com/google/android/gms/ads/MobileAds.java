// Stand-in for the ad service: there is no ad server here, so initializing does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Ignores both arguments, where the library starts the SDK here.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
