/*
 * Builds one Firebase Analytics event from two shared static inputs; the fields are never reset,
 * so a value not set again is reused by the next call.
 */
package com.analytics;

import android.os.Bundle;

import com.aiwan.jewel.UnityPlayerActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Set firebase_index and firebase_P1, then call Statistics() to log the event "event_" + index
 * with its parameter "P1".
 */
public class FirebaseStatisticsNew {

    public static int firebase_index, firebase_P1;

    public static void Statistics() {
        Bundle bundle = new Bundle();
        bundle.putInt("P1", firebase_P1);
        // Needs UnityPlayerActivity.activity to be set by onCreate, as it is the Context here.
        FirebaseAnalytics.getInstance(UnityPlayerActivity.activity).logEvent("event_" + firebase_index, bundle);
    }
}
