// Stand-in for Google Mobile Ads (not served by any registry here): SDK start-up; there is no ad network here, so it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
