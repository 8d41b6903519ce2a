package com.unity3d.services.banners.view;

/** Stand-in for the Unity Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public enum BannerPosition {
    /**
     * Only one position, where the real enum has more.
     */
    TOP_CENTER
}
