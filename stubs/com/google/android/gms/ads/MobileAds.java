// Google Mobile Ads stand-in: nothing is fetched, so there is nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context pContext, String pApplicationCode) { }
}
