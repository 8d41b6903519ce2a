/*
 * Makes the game's ad calls in the order its scripts make them, advancing time between calls so
 * posted loads and shows can run, and prints the log. It asserts nothing and uses no GameRule, so
 * any statics it changes are not reset afterwards.
 */
package com.aiwan.jewel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.adsdk.AdsManager;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

/**
 * The README's start: launches the game's activity under Robolectric, then calls AdsManager as the
 * game's scripts do, printing the log. Run it with: mvn test -Dtest=PlayExample
 */
@RunWith(RobolectricTestRunner.class)
public class PlayExample {

    @Test
    public void play() {
        // Sends each logged line to the console as it is logged.
        ShadowLog.stream = System.out;
        // The game's Unity Ads placements, as its dashboard would list them.
        UnityAds.placements.addAll(List.of("jewel_inter", "jewel_reward"));

        ActivityController<UnityPlayerActivity> game = Robolectric.buildActivity(UnityPlayerActivity.class).setup();
        // Three seconds lets every network's launch loads be answered.
        waitSeconds(3);

        AdsManager.isIntertistAdReady();
        AdsManager.isRewardAdReady();
        AdsManager.showBanner();
        waitSeconds(1);
        AdsManager.hideBanner();
        AdsManager.showInterstitial();
        waitSeconds(1);
        // The second call may show nothing; see InterstitialTest for which calls Audience Network
        // serves.
        AdsManager.showInterstitial();
        waitSeconds(1);
        AdsManager.VideoAdShow();
        waitSeconds(1);

        // Ends with the full lifecycle, so the log also shows pause and destroy.
        game.pause().stop().destroy();
    }

    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
