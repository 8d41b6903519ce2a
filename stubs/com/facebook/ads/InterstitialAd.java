package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public class InterstitialAd extends FullScreenAd<InterstitialAdExtendedListener> {

    public InterstitialAd(Context context, String placementId) {
        super(placementId);
    }

    /** The config is its own builder. */
    public InterstitialLoadAdConfig buildLoadAdConfig() {
        return new InterstitialLoadAdConfig();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        load(config.listener);
    }

    /**
     * Only destroy invalidates the ad here; the SDK's ad also becomes invalid when it expires.
     */
    public boolean isAdInvalidated() {
        return destroyed;
    }

    @Override
    void play(InterstitialAdExtendedListener target) {
        target.onInterstitialDisplayed(this);
        target.onLoggingImpression(this);
        target.onInterstitialDismissed(this);
    }

    public static class InterstitialLoadAdConfig {

        private InterstitialAdExtendedListener listener;

        public InterstitialLoadAdConfig withAdListener(InterstitialAdExtendedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Cache flags and reward data are ignored.
         */
        public InterstitialLoadAdConfig withCacheFlags(EnumSet<CacheFlag> cacheFlags) {
            return this;
        }

        public InterstitialLoadAdConfig withRewardData(RewardData rewardData) {
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return this;
        }
    }
}
