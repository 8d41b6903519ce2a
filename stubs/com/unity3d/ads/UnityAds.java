package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the Unity Ads SDK, which no registry here serves: written from its callers in
 * src/main/java. Every answer comes later on the main looper.
 */
public class UnityAds {

    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    /**
     * Only SHOW_ERROR here, where the real enum has more kinds.
     */
    public enum UnityAdsError { SHOW_ERROR }

    /**
     * The game's placements, which the real SDK learns from the game's dashboard: empty unless a
     * run or test adds names before initialize. Banners and monetization serve these too.
     */
    public static final Set<String> placements = new LinkedHashSet<>();

    private static final Set<IUnityAdsListener> listeners = new LinkedHashSet<>();
    private static final Set<String> ready = new HashSet<>();

    public static void addListener(IUnityAdsListener listener) {
        listeners.add(listener);
    }

    /**
     * Ignored here, where the real SDK switches its debug logging.
     */
    public static void setDebugMode(boolean debugMode) {
    }

    /** Caches every placement and reports each ready to every listener. */
    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        addListener(listener);
        // Game ID and test mode are ignored, and only names already in placements become ready.
        for (String placementId : placements) {
            cache(placementId);
        }
    }

    private static void cache(String placementId) {
        post(() -> {
            ready.add(placementId);
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsReady(placementId);
            }
        });
    }

    public static boolean isReady(String placementId) {
        return ready.contains(placementId);
    }

    /** Plays the placement through at once, as a viewer who watches it to the end, then caches it again. */
    public static void show(Activity activity, String placementId) {
        if (!ready.remove(placementId)) {
            return;
        }
        post(() -> {
            for (IUnityAdsListener listener : new ArrayList<>(listeners)) {
                listener.onUnityAdsStart(placementId);
                listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
            }
        });
        cache(placementId);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
