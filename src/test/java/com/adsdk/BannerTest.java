/*
 * Robolectric tests of the banner path through AdsManager. Each test launches the activity, moves
 * the main looper's clock so the ads' loads are answered, then checks which network's banner view
 * is visible. A config ID is blanked before start() so that network's load fails; GameRule
 * restores it after the test. The last test drives Ads_unity directly, with a Unity placement
 * registered.
 */
package com.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import com.aiwan.jewel.UnityPlayerActivity;
import com.unity3d.ads.UnityAds;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Rule
    public final GameRule game = new GameRule();

    @Test
    public void hideBannerHidesTheBannerThatShowBannerChose() {
        game.start();
        // Lets the loads posted at launch be answered before the banner is asked for.
        game.idle(3);

        AdsManager.showBanner();
        // bannerPublisher records the network showBanner picked: 0 for Ads_admob, otherwise
        // Ads_facebook. The test holds whichever it picks.
        View shown = AdsManager.bannerPublisher == 0 ? Ads_admob.adView : Ads_facebook.adView;
        View other = AdsManager.bannerPublisher == 0 ? Ads_facebook.adView : Ads_admob.adView;
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(View.GONE, other.getVisibility());

        AdsManager.hideBanner();
        assertEquals(View.GONE, shown.getVisibility());
    }

    @Test
    public void withoutAnAdmobBannerIdAudienceNetworksBannerIsShown() {
        // With an empty ID, no admob banner view is expected to exist at all.
        Ads_adConfig.bannerID_admob = "";
        game.start();
        game.idle(3);

        AdsManager.showBanner();

        assertNull(Ads_admob.adView);
        assertEquals(1, AdsManager.bannerPublisher);
        assertEquals(View.VISIBLE, Ads_facebook.adView.getVisibility());
    }

    @Test
    public void admobsBannerIsShownWithItsEventWhenAudienceNetworksFails() {
        // With no Audience Network banner ID, admob's banner must show, hers stays hidden, and
        // showing logs event_1003 with P1=0.
        Ads_adConfig.bannerID_facebook = "";
        game.start();
        game.idle(3);

        AdsManager.showBanner();

        assertEquals(View.VISIBLE, Ads_admob.adView.getVisibility());
        assertEquals(View.GONE, Ads_facebook.adView.getVisibility());
        assertEquals(List.of("event_1003 P1=0"), game.logged("FirebaseAnalytics"));
    }

    @Test
    public void unityBannerShowsWhenLoadedAndTheNextInitRemovesIt() {
        // Registering the placement is what lets the Unity banner load.
        UnityAds.placements.add("uBanner");
        UnityPlayerActivity activity = game.start().get();

        Ads_unity.initBanner();
        game.idle(1);
        View banner = Ads_unity.adView;
        // The banner must be attached to this activity's window.
        assertSame(activity.getWindow().getDecorView(), banner.getRootView());
        assertEquals(View.VISIBLE, banner.getVisibility());

        Ads_unity.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
        Ads_unity.showBanner();
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(List.of("event_1003 P1=0"), game.logged("FirebaseAnalytics"));

        // A second initBanner must detach the old view from its parent and clear adView.
        Ads_unity.initBanner();
        game.idle(1);
        assertNull(Ads_unity.adView);
        assertNull(banner.getParent());
    }
}
