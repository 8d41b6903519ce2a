package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public class RewardedVideoAd extends FullScreenAd<RewardedVideoAdListener> {

    public RewardedVideoAd(Context context, String placementId) {
        super(placementId);
    }

    /** The config is its own builder. */
    public RewardedVideoLoadAdConfig buildLoadAdConfig() {
        return new RewardedVideoLoadAdConfig();
    }

    public void loadAd(RewardedVideoLoadAdConfig config) {
        load(config.listener);
    }

    @Override
    void play(RewardedVideoAdListener target) {
        // A video is always watched to the end here, so completion always comes before close.
        target.onLoggingImpression(this);
        target.onRewardedVideoCompleted();
        target.onRewardedVideoClosed();
    }

    public static class RewardedVideoLoadAdConfig {

        private RewardedVideoAdListener listener;

        public RewardedVideoLoadAdConfig withAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * These options are ignored; only the listener is kept.
         */
        public RewardedVideoLoadAdConfig withFailOnCacheFailureEnabled(boolean enabled) {
            return this;
        }

        public RewardedVideoLoadAdConfig withRewardData(RewardData rewardData) {
            return this;
        }

        public RewardedVideoLoadAdConfig withAdExperience(AdExperienceType adExperienceType) {
            return this;
        }

        public RewardedVideoLoadAdConfig build() {
            return this;
        }
    }
}
