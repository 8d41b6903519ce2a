package com.google.android.gms.ads.initialization;

/** Stand-in for the Google Mobile Ads SDK, which no registry here serves: written from its callers in src/main/java. */
public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
