package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public enum AdExperienceType {
    AD_EXPERIENCE_TYPE_REWARDED
}
