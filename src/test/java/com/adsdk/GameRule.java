/*
 * A JUnit rule that snapshots every static field of the listed classes before each test and writes
 * the values back afterwards. A final field can't be reassigned, so for a final collection the
 * rule saves a copy of its contents and refills the same instance. The helpers launch the
 * activity, advance the main looper's clock, and read what Robolectric's ShadowLog caught under a
 * tag.
 */
package com.adsdk;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aiwan.jewel.UnityPlayerActivity;
import com.analytics.FirebaseStatisticsNew;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.UnityBanners;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Starts the game as Android does, and after each test sets back every static field of the ad layer
 * and of the ad SDKs' stand-ins, so that each test starts from a new process's state.
 */
public class GameRule extends ExternalResource {

    /**
     * Every class whose statics the app or a test may change; a class left out here leaks its
     * state into the next test.
     */
    private static final Class<?>[] STATEFUL = {AdsManager.class, Ads_adConfig.class, Ads_admob.class,
            Ads_facebook.class, Ads_unity.class, UnityPlayerActivity.class, FirebaseStatisticsNew.class, UnityAds.class,
            UnityBanners.class};

    private final Map<Field, Object> saved = new HashMap<>();

    @Override
    protected void before() throws IllegalAccessException {
        for (Class<?> type : STATEFUL) {
            for (Field field : type.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Synthetic fields are not the code's own state, so they are skipped.
                if (Modifier.isStatic(modifiers) && !field.isSynthetic()) {
                    // Needed to read and write private statics.
                    field.setAccessible(true);
                    Object value = field.get(null);
                    // Final fields that aren't collections can't change, so they aren't saved.
                    if (!Modifier.isFinal(modifiers)) {
                        saved.put(field, value);
                    } else if (value instanceof Collection) {
                        // A copy is needed because the test will change the live collection
                        // itself.
                        saved.put(field, new ArrayList<>((Collection<?>) value));
                    }
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void after() {
        saved.forEach((field, value) -> {
            try {
                // Final collections are refilled in place, since the field can't be pointed at a
                // new one.
                if (Modifier.isFinal(field.getModifiers())) {
                    Collection<Object> collection = (Collection<Object>) field.get(null);
                    collection.clear();
                    collection.addAll((Collection<?>) value);
                } else {
                    field.set(null, value);
                }
            } catch (IllegalAccessException e) {
                // Turns a failed restore into a test failure, so later tests don't run on leftover
                // state.
                throw new AssertionError(e);
            }
        });
    }

    /** Launches the game's activity: created, started and resumed. */
    public ActivityController<UnityPlayerActivity> start() {
        // setup() runs create, start, postCreate, resume and visible, so the ad init in onCreate
        // has already run when this returns.
        return Robolectric.buildActivity(UnityPlayerActivity.class).setup();
    }

    /** Lets the given seconds pass on the main looper, running what falls due. */
    public void idle(int seconds) {
        // Runs every task that falls due within the span, in time order. For example, a retry
        // posted 15 s out runs during idle(16) but not during idle(14).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The messages logged under the tag, in order. */
    public List<String> logged(String tag) {
        // Keeps only the message text, so tests compare plain strings such as "event_1003 P1=2".
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
