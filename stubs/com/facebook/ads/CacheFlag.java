package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public enum CacheFlag {
    VIDEO
}
