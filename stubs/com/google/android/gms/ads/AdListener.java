package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    /** A banner hears a failed load here. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** An interstitial hears a failed load here. */
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdImpression() {
    }

    public void onAdClicked() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    /** Tells a failed load to both forms, so that banners and interstitials each hear it. */
    void onLoadFailed() {
        onAdFailedToLoad(1);
        onAdFailedToLoad(new LoadAdError());
    }
}
