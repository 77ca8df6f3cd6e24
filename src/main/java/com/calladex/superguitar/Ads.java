/*
 * Manages the app's ads: one interstitial ad kept in ResourceManager's shared field, and one
 * banner view kept in the static mAdView. loadInterstitialAd must run before
 * requestNewInterstitial, startInterstitialAds or showInterstitialAndLoadNewOne, because each of
 * those reads the interstitial from ResourceManager. showAds(BANNER, ...) must run before
 * hideBanner or showBanner, which change mAdView. Those two post their work through
 * GameResources.activity, so that field must also be set. After an interstitial is closed, its
 * listener requests a new one, so another ad is loading for the next show.
 */
package com.calladex.superguitar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads {

    // Interstitial and Banner

    public static final int BANNER_AND_INTERSTITIAL = 0;
    /**
     * Ad type codes for showAds. Only BANNER leads to any action there.
     */
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    private static final String BANNER_ID = "ca-app-pub-0000000000000000/0000000000";
    private static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/1111111111";

    /**
     * Banner created by startBannerAds. It is null until then, and hideBanner and showBanner
     * dereference it.
     */
    private static AdView mAdView;

    /**
     * Binds the interstitial to the activity, stores it in the ResourceManager singleton and
     * starts its first load straight away.
     */
    public static void loadInterstitialAd(Activity pActivity) {
            ResourceManager.getInstance().mInterstitialAd = new InterstitialAd(pActivity);
            ResourceManager.getInstance().mInterstitialAd.setAdUnitId(INTERSTITIAL_ID);

        requestNewInterstitial();
    }

    public static void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                                           .build();
            ResourceManager.getInstance().mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Adds a full-width, wrap-content smart banner at the bottom of the RelativeLayout with id
     * rootViewGroup, then loads it. That view must already exist in the activity's content layout.
     */
    private static void startBannerAds(Activity pActivity) {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        RelativeLayout rootLayout = pActivity.findViewById(R.id.rootViewGroup);
        RelativeLayout.LayoutParams rLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rLParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        mAdView = new AdView(pActivity);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(BANNER_ID);

        
        rootLayout.addView(mAdView, rLParams);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // The banner gets a black background only when isNetworkAvailable reports an active
        // network. Otherwise it keeps its default background.
        if(Ads.isNetworkAvailable(pActivity)) {
            mAdView.setBackgroundColor(Color.BLACK);
        }
        mAdView.loadAd(adRequest);
    }


    public static void startInterstitialAds() {

        // Shows the ad only if loading has finished. If not, the call does nothing and no show is
        // queued.
        if (ResourceManager.getInstance().mInterstitialAd.isLoaded()) {

            ResourceManager.getInstance().mInterstitialAd.show();
        }

    }

    public static void showAds(int adType, Activity pActivity) {
        if (adType == BANNER ) {
            startBannerAds(pActivity);
        }
    }

    /**
     * Both runnables go to the UI thread in this order, so the reload-on-close listener is in
     * place before the ad can be shown. Each call replaces any earlier listener.
     */
    public static void showInterstitialAndLoadNewOne(Activity pActivity) {
        pActivity.runOnUiThread(new Runnable() {
            public void run() {
                ResourceManager.getInstance().mInterstitialAd.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        requestNewInterstitial();
                    }
                });
            }
        });

        pActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Ads.startInterstitialAds();
            }
        });
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true whenever getActiveNetworkInfo gives a non-null entry. Its connection state
        // is not examined.
        return activeNetworkInfo != null;
    }

    /**
     * Posts through GameResources.activity, which MainActivity sets in onCreateResources.
     */
    public static void hideBanner() {
        GameResources.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.GONE);
            }
        });
    }

    public static void showBanner() {
        GameResources.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }
}
