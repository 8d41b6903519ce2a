package com.unity3d.services.banners;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.view.BannerPosition;

/**
 * Stand-in for the Unity Ads SDK, which no registry here serves: written from its callers in
 * src/main/java. The game places the banner view itself, so the position is not used.
 */
public class UnityBanners {

    private static IUnityBannerListener listener;
    private static String placementId;
    private static View banner;

    public static void setBannerListener(IUnityBannerListener bannerListener) {
        listener = bannerListener;
    }

    public static void setBannerPosition(BannerPosition position) {
    }

    public static void loadBanner(Activity activity, String bannerPlacementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!UnityAds.placements.contains(bannerPlacementId)) {
                listener.onUnityBannerError("Unknown banner placement " + bannerPlacementId);
                return;
            }
            placementId = bannerPlacementId;
            // A blank view with nothing drawn, where the real SDK gives a view showing the ad.
            banner = new View(activity);
            listener.onUnityBannerLoaded(placementId, banner);
        });
    }

    /** Takes the loaded banner off the screen. */
    public static void destroy() {
        if (banner == null) {
            return;
        }
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
        }
        String unloaded = placementId;
        banner = null;
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityBannerUnloaded(unloaded));
    }
}
