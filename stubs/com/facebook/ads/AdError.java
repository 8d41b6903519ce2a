package com.facebook.ads;

/** Stand-in for the Audience Network SDK, which no registry here serves: written from its callers in src/main/java. */
public class AdError {

    private final String errorMessage;

    /**
     * Holds only a message; the SDK's error also has a code.
     */
    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
