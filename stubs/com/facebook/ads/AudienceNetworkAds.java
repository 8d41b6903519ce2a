package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public class AudienceNetworkAds {

    /** Nothing to set up: each ad answers its own loads. */
    public static void initialize(Context context) {
    }
}
