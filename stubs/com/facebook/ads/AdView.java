package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public class AdView extends View implements Ad {

    private final String placementId;
    private AdListener listener;
    private boolean destroyed;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    /** The config is its own builder. */
    public AdViewLoadConfig buildLoadAdConfig() {
        return new AdViewLoadConfig();
    }

    /** Loads again for the listener of the last config, if there was one. */
    public void loadAd() {
        AdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || target == null) {
                return;
            }
            if (TextUtils.isEmpty(placementId)) {
                target.onError(this, new AdError("No fill for placement '" + placementId + "'"));
            } else {
                target.onAdLoaded(this);
            }
        });
    }

    public void loadAd(AdViewLoadConfig config) {
        listener = config.listener;
        loadAd();
    }

    public void destroy() {
        destroyed = true;
    }

    public static class AdViewLoadConfig {

        private AdListener listener;

        public AdViewLoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdViewLoadConfig build() {
            return this;
        }
    }
}
