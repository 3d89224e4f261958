/*
 * Stand-in for the AdMob interstitial ad: no network and nothing shown. LoadAd marks an ad
 * loaded; showing a loaded ad closes it at once (AdClosed), showing none fails (AdFailedToShow).
 */
package com.google.appinventor.components.runtime;

import android.util.Log;

public class AdMobInterstitial implements Component {
    private final Form container;
    private String adUnitId;
    private boolean loaded;

    public AdMobInterstitial(Form container) {
        this.container = container;
    }

    public void AdUnitID(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void LoadAd() {
        Log.i("AdMobInterstitial", "LoadAd " + adUnitId);
        loaded = true;
    }

    public void ShowInterstitialAd() {
        if (loaded) {
            loaded = false;
            container.fireEvent(this, "AdClosed");
        } else {
            container.fireEvent(this, "AdFailedToShow", "No ad loaded");
        }
    }
}
