package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public class RewardData {

    /**
     * Keeps none of its arguments, unlike the SDK's.
     */
    public RewardData(String userId, String currency, int amount) {
    }
}
