package com.unity3d.services.monetization;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/** Stand-in for the Unity Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public class UnityMonetization {

    public enum PlacementContentState { READY }

    /** Reports each of the game's placements ready to the listener. */
    public static void initialize(Activity activity, String gameId, IUnityMonetizationListener listener, boolean testMode) {
        // Only preset placements, with empty content; game ID and testMode ignored.
        for (String placementId : UnityAds.placements) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onPlacementContentReady(placementId, new PlacementContent()));
        }
    }
}
