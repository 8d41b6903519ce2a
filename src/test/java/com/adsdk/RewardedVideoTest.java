/*
 * Checks how AdsManager.VideoAdShow reports to the game, through the messages logged under
 * "Unity". A watched video sends Ads_onSuccess. A show with nothing ready, a failed show, or a
 * close without a reward sends Ads_onFailed. The next video must be ready a second later. Admob's
 * callbacks are called directly through Ads_admob.adCallback.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.unity3d.ads.UnityAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardedVideoTest {

    @Rule
    public final GameRule game = new GameRule();

    @Test
    public void admobsVideoRewardsTheGameOrFailsToShowAndTheNextOneLoads() {
        Ads_adConfig.rewardedID_facebook = new String[]{""};
        game.start();
        game.idle(3);

        AdsManager.VideoAdShow();
        // Runs one task at a time until the first message, so the next VideoAdShow comes before
        // the reload has been answered.
        while (game.logged("Unity").isEmpty()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Played and closed; the next video is still loading, so none is ready.
        AdsManager.VideoAdShow();
        assertEquals(List.of("AdsManager.Ads_onSuccess()", "AdsManager.Ads_onFailed()"), game.logged("Unity"));
        game.idle(1);
        assertEquals(1, AdsManager.isRewardAdReady());

        // Calls the failed-to-show callback directly.
        Ads_admob.adCallback.onRewardedAdFailedToShow(new AdError());
        assertEquals(List.of("AdsManager.Ads_onSuccess()", "AdsManager.Ads_onFailed()", "AdsManager.Ads_onFailed()"),
                game.logged("Unity"));
        // After a failed show, no video counts as ready until the reload answers, about a second
        // later.
        assertEquals(0, AdsManager.isRewardAdReady());
        game.idle(1);
        assertEquals(1, AdsManager.isRewardAdReady());
    }

    @Test
    public void theGameHearsAds_onFailedWithoutAReward() {
        // Both IDs are blank, so no network has a video ready.
        Ads_adConfig.rewardedID_admob = "";
        Ads_adConfig.rewardedID_facebook = new String[]{""};
        game.start();
        game.idle(3);

        assertEquals(0, AdsManager.isRewardAdReady());
        AdsManager.VideoAdShow();
        assertEquals(List.of("AdsManager.Ads_onFailed()"), game.logged("Unity"));
        // A close that follows no reward is reported as Ads_onFailed as well.
        Ads_admob.adCallback.onRewardedAdClosed();
        assertEquals(List.of("AdsManager.Ads_onFailed()", "AdsManager.Ads_onFailed()"), game.logged("Unity"));
    }

    @Test
    public void unitysVideoIsStillOfferedAfterItsInterstitial() {
        // Only Unity Ads has placements here; every other ID is blanked, so it must serve both the
        // interstitial and the video.
        UnityAds.placements.addAll(List.of("jewel_inter", "jewel_reward"));
        Ads_adConfig.interstitialID_admob = "";
        Ads_adConfig.rewardedID_admob = "";
        Ads_adConfig.interstitialID_facebook = new String[]{""};
        Ads_adConfig.rewardedID_facebook = new String[]{""};
        game.start();
        game.idle(3);

        AdsManager.showInterstitial();
        game.idle(1);
        assertTrue(game.logged(AdsManager.TAG).contains("unity interstitial is showing"));
        AdsManager.VideoAdShow();
        game.idle(1);

        // The interstitial must not use up the video: after an Ads_onFailed, the game still hears
        // Ads_onSuccess.
        assertEquals(List.of("AdsManager.Ads_onFailed()", "AdsManager.Ads_onSuccess()"), game.logged("Unity"));
    }
}
