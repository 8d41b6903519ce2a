/*
 * Runs the game's screen: onCreate saves the instance in a static field, then starts AdsManager
 * and the Ads_admob and Ads_facebook banners. Pause, resume and destroy go on to AdsManager, and
 * the two Ads_ methods report a rewarded video's outcome to the Unity object named AdsManager.
 */
package com.aiwan.jewel;

import android.app.Activity;
import android.os.Bundle;

import com.adsdk.Ads_admob;
import com.adsdk.Ads_facebook;
import com.adsdk.AdsManager;
import com.unity3d.player.UnityPlayer;

/**
 * The game's activity: it starts the ad layer, passes its lifecycle on, and hands the rewarded
 * video's result to the game's scripts.
 */
public class UnityPlayerActivity extends Activity {

    public static UnityPlayerActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FirebaseStatisticsNew reads this field as its Context, so it is null until the first
        // onCreate and then holds the last activity created.
        activity = this;
        AdsManager.init();
        Ads_admob.initBanner();
        Ads_facebook.initBanner();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AdsManager.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdsManager.resume();
    }

    @Override
    protected void onDestroy() {
        // The ad layer is torn down first, while the activity is still alive.
        AdsManager.destroy();
        super.onDestroy();
    }

    public void Ads_onSuccess() {
        // The message body is empty; only the method name tells the scripts the outcome.
        UnityPlayer.UnitySendMessage("AdsManager", "Ads_onSuccess", "");
    }

    public void Ads_onFailed() {
        UnityPlayer.UnitySendMessage("AdsManager", "Ads_onFailed", "");
    }
}
