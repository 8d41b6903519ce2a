package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public class RewardedAd {

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty unit ID loads, ignoring the request, whereas the real SDK fetches an
            // ad and can fail.
            loaded = !TextUtils.isEmpty(adUnitId);
            if (loaded) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(new LoadAdError());
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Plays the video through at once, as a viewer who watches it to the end and earns the reward. */
    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onRewardedAdOpened();
            callback.onUserEarnedReward(new RewardItem());
            callback.onRewardedAdClosed();
        });
    }
}
