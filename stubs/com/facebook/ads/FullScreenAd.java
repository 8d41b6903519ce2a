package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Stand-in for the Audience Network SDK, which no registry here serves: what its interstitial and
 * rewarded video share. Each load is answered later on the main looper, to the listener of the
 * config it was given; a destroyed ad answers nothing more.
 */
abstract class FullScreenAd<L extends AdListener> implements Ad {

    private final String placementId;
    private L listener;
    private boolean loaded;
    boolean destroyed;

    FullScreenAd(String placementId) {
        this.placementId = placementId;
    }

    void load(L configListener) {
        listener = configListener;
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || configListener == null) {
                return;
            }
            loaded = !TextUtils.isEmpty(placementId);
            if (loaded) {
                configListener.onAdLoaded(this);
            } else {
                configListener.onError(this, new AdError("No fill for placement '" + placementId + "'"));
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Plays the ad through at once, as a viewer who watches it to the end; it is then used up. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        L target = listener;
        // No screen is shown: the listener is called on the main looper. The SDK opens a
        // full-screen activity instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!destroyed) {
                play(target);
            }
        });
    }

    abstract void play(L target);

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
