package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's interstitial: it never has an ad loaded, so callers take their no-ad path. */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public void setAdListener(AdListener listener) {
    }
}
