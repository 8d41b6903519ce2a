package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
