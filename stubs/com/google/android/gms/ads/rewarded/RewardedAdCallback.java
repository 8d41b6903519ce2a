package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public abstract class RewardedAdCallback {

    public void onRewardedAdOpened() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdClosed() {
    }

    public void onRewardedAdFailedToShow(AdError error) {
    }
}
