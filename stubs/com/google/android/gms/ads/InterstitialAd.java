package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public class InterstitialAd {

    private String adUnitId;
    private AdListener listener;
    private boolean loading, loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, a load that is answered with no listener set throws.
     */
    public void loadAd(AdRequest request) {
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            loading = false;
            loaded = !TextUtils.isEmpty(adUnitId);
            if (loaded) {
                listener.onAdLoaded();
            } else {
                listener.onLoadFailed();
            }
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays the ad through at once, as a viewer who watches it to the end. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        // No screen is shown; open, impression and close follow at once.
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdOpened();
            listener.onAdImpression();
            listener.onAdClosed();
        });
    }
}
