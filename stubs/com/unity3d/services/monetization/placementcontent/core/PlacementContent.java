package com.unity3d.services.monetization.placementcontent.core;

/** Stand-in for the Unity Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public class PlacementContent {
}
