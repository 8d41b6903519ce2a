package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
