// Google Mobile Ads stand-in: nothing is fetched. loadAd makes it loaded; show() on a loaded ad
// unloads it and reports onAdClosed, as an ad that the user closed.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean mLoaded;
    private AdListener mAdListener;

    public InterstitialAd(Context pContext) { }

    public void setAdUnitId(String pAdUnitId) { }

    public void setAdListener(AdListener pAdListener) { mAdListener = pAdListener; }

    public void loadAd(AdRequest pAdRequest) { mLoaded = true; }

    public boolean isLoaded() { return mLoaded; }

    public void show() {
        if (mLoaded) {
            mLoaded = false;
            mAdListener.onAdClosed();
        }
    }
}
