package com.unity3d.services;

/** Stand-in for the Unity Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public class UnityServices {

    /**
     * Only one value, where the real enum has more.
     */
    public enum UnityServicesError { INIT_ERROR }
}
