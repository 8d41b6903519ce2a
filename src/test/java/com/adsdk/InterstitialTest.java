/*
 * Checks AdsManager.showInterstitial by counting its log lines after each call. With both networks
 * loaded, Audience Network must show on the first and third calls but not the second, and admob
 * not at all. With Audience Network's ID blanked, admob shows, logs event_1003 with P1=2, and is
 * ready again within 15 s.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InterstitialTest {

    @Rule
    public final GameRule game = new GameRule();

    private long shown(String line) {
        // Counts exact matches only; a line with any other text isn't counted.
        return game.logged(AdsManager.TAG).stream().filter(line::equals).count();
    }

    @Test
    public void audienceNetworkShowsFirstAndAtMostEveryOtherCall() {
        game.start();
        game.idle(3);

        AdsManager.showInterstitial();
        game.idle(1);
        assertEquals(1, shown("facebook Interstitial is showing"));
        AdsManager.showInterstitial();
        game.idle(1);
        assertEquals(1, shown("facebook Interstitial is showing"));
        AdsManager.showInterstitial();
        game.idle(1);
        assertEquals(2, shown("facebook Interstitial is showing"));
        assertEquals(0, shown("Admob Interstitial is showing"));
    }

    @Test
    public void withoutAudienceNetworkAdmobShowsWithItsEventAndReloadsAfterClosing() {
        Ads_adConfig.interstitialID_facebook = new String[]{""};
        game.start();
        game.idle(3);

        AdsManager.showInterstitial();
        game.idle(1);
        assertTrue(game.logged(AdsManager.TAG).contains("Admob Interstitial onAdOpened"));
        assertEquals(List.of("event_1003 P1=2"), game.logged("FirebaseAnalytics"));
        // Right after the show, no interstitial is ready until admob's reload is answered.
        assertEquals(0, AdsManager.isIntertistAdReady());
        game.idle(15);
        assertEquals(1, AdsManager.isIntertistAdReady());
    }
}
