package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public class AdView extends View {

    private String adUnitId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    /**
     * Ignored here; the SDK needs a size set before loadAd.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** The listener set when the answer arrives hears it, as the answer comes later. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onLoadFailed();
            } else {
                listener.onAdLoaded();
            }
        });
    }

    /**
     * Pause and resume do nothing here.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
    }
}
