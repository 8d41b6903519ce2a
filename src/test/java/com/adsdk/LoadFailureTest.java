/*
 * Blanks one ad unit ID per test so that its load fails, then moves the main looper's clock in
 * steps to check retry timing. Admob's interstitial retries after about 15 s and logs event_1003
 * P1=3 each time. Audience Network's interstitial moves on to its next ID. Its rewarded video
 * counts failures, waits longer from the third on, and stops once the activity is destroyed.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadFailureTest {

    @Rule
    public final GameRule game = new GameRule();

    @Test
    public void admobsInterstitialLogsItsFailureAndRetries15sLater() {
        Ads_adConfig.interstitialID_admob = "";
        game.start();

        // At 14 s only the first failure is logged; by 16 s the retry at about 15 s has failed
        // too.
        game.idle(14);
        assertEquals(1, game.logged("FirebaseAnalytics").stream().filter("event_1003 P1=3"::equals).count());
        game.idle(2);
        assertEquals(2, game.logged("FirebaseAnalytics").stream().filter("event_1003 P1=3"::equals).count());
    }

    @Test
    public void audienceNetworksInterstitialMovesToTheNextUnitAfter15s() {
        // The second ID is not empty, so the load on it fills.
        Ads_adConfig.interstitialID_facebook = new String[]{"", "YOUR_FACEBOOK_INTERSTITIAL_ID_2"};
        game.start();

        game.idle(16);
        assertFalse(Ads_facebook.getIntertistAdReady());
        game.idle(2);
        assertTrue(Ads_facebook.getIntertistAdReady());
    }

    @Test
    public void audienceNetworksVideoBacksOffFromTheThirdFailureAndStopsAfterDestroy() {
        Ads_adConfig.rewardedID_facebook = new String[]{""};
        var controller = game.start();

        game.idle(3);
        // Two failures by 3 s, then one more at 18 s and at 33 s. After that the wait grows to
        // about 30 s: nothing new by 61 s, and the fifth failure by 63 s.
        assertEquals(2, Ads_facebook.videoLoadFailedTimes);
        game.idle(15);
        assertEquals(3, Ads_facebook.videoLoadFailedTimes);
        game.idle(15);
        assertEquals(4, Ads_facebook.videoLoadFailedTimes);
        game.idle(28);
        assertEquals(4, Ads_facebook.videoLoadFailedTimes);
        game.idle(2);
        assertEquals(5, Ads_facebook.videoLoadFailedTimes);

        // After destroy, 300 s pass without another failure, so no retry may stay scheduled.
        controller.pause().stop().destroy();
        game.idle(300);
        assertEquals(5, Ads_facebook.videoLoadFailedTimes);
    }
}
