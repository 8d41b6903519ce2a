/*
 * Offers the same static methods as the other network wrappers but makes no SDK calls: ads are
 * disabled, init and VideoAdShow do nothing, and interstitials always report not ready.
 */
package com.adsdk;

import android.view.View;

import com.aiwan.jewel.UnityPlayerActivity;

public class Ads_vungle {


    private static UnityPlayerActivity activity;

    public static String TAG = AdsManager.TAG;

    public static boolean isAdEnabled = false;

    public static boolean isIntertistReady_vungle = false;

    public static boolean isRewardReady_vungle = false;


    public static   boolean getIntertistAdReady(){
        return false;
    }

    public static  boolean getRewardAdReady(){
        return isRewardReady_vungle;
    }

    public static View adView;


    public static void init(){

    }

    public static boolean showInterstitial(){
        return false;
    }


    public static void VideoAdShow(){

    }


}
