/*
 * Routes the game's ad requests to four network wrappers (admob, unity, vungle, facebook),
 * choosing whichever reports an ad ready. init has to run first so each wrapper can start loading;
 * only the admob wrapper receives pause and resume, and destroy goes to admob and facebook. Two
 * static fields carry state between calls: isLastTimeShowed throttles interstitials, and
 * bannerPublisher remembers which network's banner was last shown so hideBanner targets the same
 * one.
 */
package com.adsdk;

import android.util.Log;

import com.aiwan.jewel.UnityPlayerActivity;

import java.util.Random;

public class AdsManager {

    public AdsManager() {
    }

    public static String TAG = "Jewel";

    public static void init(){
        Ads_admob.init();
        Ads_unity.init();
        Ads_vungle.init();
        Ads_facebook.init();
    }

    public static int isLastTimeShowed=0;	//广告显示过，下次点按钮没反应，等下下次点按钮才反应
    public static int bannerPublisher = 0;	//横幅广告来源：0 admob，1 facebook

    public static int isIntertistAdReady() {
        // Yields 1 when at least one network has an interstitial loaded and 0 otherwise, so
        // callers get an int instead of a boolean.
        int flag = ((Ads_admob.getIntertistAdReady() || Ads_unity.getIntertistAdReady() || Ads_vungle.getIntertistAdReady() || Ads_facebook.getIntertistAdReady())?1:0);
        if(flag==1){
            Log.e(TAG, "IntertistAd is Ready");
        }else{
            Log.e(TAG, "IntertistAd is not Ready");
        }
        return flag;
    }

    public static int isRewardAdReady() {
        int flag =((Ads_admob.getRewardAdReady() || Ads_unity.getRewardAdReady() || Ads_vungle.getRewardAdReady() || Ads_facebook.getRewardAdReady())?1:0);
        if(flag==1){
            Log.e(TAG, "RewardAd is Ready");
        }else{
            Log.e(TAG, "RewardAd is not Ready");
        }
        return flag;
    }

    public static void pause() {
    	Ads_admob.pause();
    }

    public static void destroy() {
    	Ads_admob.destroy();
    	Ads_facebook.destroy();
    }

    public static void resume() {
    	Ads_admob.resume();
    }

    // 横幅广告
    public static void showBanner() {
        // The banner shown before is hidden first, in case this call picks the other network.
        hideBanner();
        // Counts how many banner networks are loaded. With both loaded, bannerCount is 2 and a
        // random 0 or 1 is picked. With none loaded, bannerPublisher keeps its previous value and
        // that network's showBanner is still called.
        int bannerCount=0;

        if(Ads_admob.getBannerAdReady()){
        	bannerPublisher=0;
        	bannerCount += 1;
        }
        if(Ads_facebook.getBannerAdReady()){
        	bannerPublisher=1;
        	bannerCount += 1;
        }
        if(bannerCount>1){
            Random r = new Random();
        	bannerPublisher = r.nextInt(2);
        }

       // Values other than 0 or 1 show nothing.
       switch (bannerPublisher){
       case 0:
    	   Ads_admob.showBanner();
    	   break;
       case 1:
    	   Ads_facebook.showBanner();
    	   break;
       }
    }

    public static void hideBanner() {
        switch (bannerPublisher){
        case 0:
     	   Ads_admob.hideBanner();
     	   break;
        case 1:
     	   Ads_facebook.hideBanner();
     	   break;
        }

    }

    // 插屏广告
    public static void showInterstitial() {
        // After a shown interstitial, the next call only clears the flag and returns. Trace: call
        // 1 shows and sets it to 1, call 2 resets it to 0 and shows nothing, call 3 may show
        // again.
        if(isLastTimeShowed==1){
            isLastTimeShowed=0;
            return;
        }

        // Networks are tried in the order facebook, admob, unity, vungle, and each is skipped once
        // an earlier one reports it showed. If none shows, the flag stays 0 and the next call
        // tries again.
        boolean isplayed=false;
        if( Ads_facebook.getIntertistAdReady() ) {
            isplayed = Ads_facebook.showInterstitial();
        }
        if( Ads_admob.getIntertistAdReady() && !isplayed) {
            isplayed = Ads_admob.showInterstitial();
        }
        if( Ads_unity.getIntertistAdReady() && !isplayed) {
            isplayed = Ads_unity.showInterstitial();
        }
        if( Ads_vungle.getIntertistAdReady() && !isplayed) {
            isplayed = Ads_vungle.showInterstitial();
        }
        if(isplayed){
            isLastTimeShowed=1;
        }
    }
    //视频广告
    public static void VideoAdShow() {
        // Rewarded video uses a different priority, with admob first. When no network is ready,
        // the activity's failure callback runs at once, so the caller always gets an answer.
        if(Ads_admob.getRewardAdReady()){
            Ads_admob.VideoAdShow();
        }else if( Ads_facebook.getRewardAdReady() ) {
            Ads_facebook.VideoAdShow();
        }else if( Ads_unity.getRewardAdReady() ) {
            Ads_unity.VideoAdShow();
        }else if( Ads_vungle.getRewardAdReady() ) {
            Ads_vungle.VideoAdShow();
        }else{
            UnityPlayerActivity.activity.Ads_onFailed();
        }
    }
}
