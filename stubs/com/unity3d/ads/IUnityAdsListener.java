package com.unity3d.ads;

/** Stand-in for the Unity Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
