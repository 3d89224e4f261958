/*
 * Stand-in for the Facebook Audience Network interstitial ad: no network and nothing shown.
 * LoadAd fires AdLoaded at once; ShowAd only logs.
 */
package com.google.appinventor.components.runtime;

import android.util.Log;

public class FacebookInterstitial implements Component {
    private final Form container;
    private String placementId;

    public FacebookInterstitial(Form container) {
        this.container = container;
    }

    public void PlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void LoadAd() {
        container.fireEvent(this, "AdLoaded");
    }

    public void ShowAd() {
        Log.i("FacebookInterstitial", "ShowAd " + placementId);
    }
}
