/*
 * Checks what launching the activity sets up. Admob's interstitial is ready within a second, and
 * Audience Network's within three. Both banners are attached hidden at the bottom centre of the
 * window. Lifecycle calls reach the ad views in order, and FirebaseStatisticsNew logs the event it
 * is given.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.aiwan.jewel.UnityPlayerActivity;
import com.analytics.FirebaseStatisticsNew;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Rule
    public final GameRule game = new GameRule();

    @Test
    public void launchLoadsEveryNetworkAndBothHiddenBanners() {
        UnityPlayerActivity activity = game.start().get();

        assertSame(activity, UnityPlayerActivity.activity);
        game.idle(1);
        // At 1 s only admob's interstitial is ready; Audience Network's answers later.
        assertTrue(Ads_admob.getIntertistAdReady());
        assertFalse(Ads_facebook.getIntertistAdReady());
        game.idle(2);
        assertTrue(Ads_facebook.getIntertistAdReady());
        assertTrue(Ads_facebook.getRewardAdReady());
        assertEquals(1, AdsManager.isIntertistAdReady());
        assertEquals(1, AdsManager.isRewardAdReady());
        assertTrue(Ads_admob.getBannerAdReady());
        assertTrue(Ads_facebook.getBannerAdReady());
        for (View banner : List.of(Ads_admob.adView, Ads_facebook.adView)) {
            assertSame(activity.getWindow().getDecorView(), banner.getRootView());
            // Bottom and horizontally centred, inside a FrameLayout parent.
            assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
            assertEquals(View.GONE, banner.getVisibility());
        }
    }

    @Test
    public void pauseResumeAndDestroyReachTheAdLayer() {
        ActivityController<UnityPlayerActivity> controller = game.start();
        game.idle(3);

        // setup already resumed once, giving the first adview.resume; each later pause and resume
        // follows, then destroy.
        controller.pause().resume().pause().stop().destroy();

        List<String> adView = game.logged(AdsManager.TAG).stream().filter(line -> line.startsWith("adview.")).toList();
        assertEquals(List.of("adview.resume", "adview.pause", "adview.resume", "adview.pause", "adview.destroy"), adView);
        // Destroy must also set Ads_facebook's flag.
        assertTrue(Ads_facebook.isGameDestroyed);
    }

    @Test
    public void statisticsReportsTheEventNamedByItsIndexWithP1() {
        game.start();

        FirebaseStatisticsNew.firebase_index = 1003;
        FirebaseStatisticsNew.firebase_P1 = 2;
        FirebaseStatisticsNew.Statistics();

        assertEquals(List.of("event_1003 P1=2"), game.logged("FirebaseAnalytics"));
    }
}
