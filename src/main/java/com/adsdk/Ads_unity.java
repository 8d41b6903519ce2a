/*
 * Wraps Unity Ads for the game activity. init starts both the UnityMonetization and UnityAds SDKs
 * with the configured game ID, and the listeners of both mark the interstitial or rewarded
 * placement ready when the reported ID matches Ads_adConfig. Show calls ask UnityAds.isReady for
 * the placement and then show it. When an ad finishes, its flag is cleared and the result is
 * passed to the activity as Ads_onSuccess or Ads_onFailed. The load, init and lifecycle hooks have
 * empty bodies, so readiness comes only from SDK callbacks.
 */
package com.adsdk;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.aiwan.jewel.UnityPlayerActivity;
import com.analytics.FirebaseStatisticsNew;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.UnityServices;
import com.unity3d.services.banners.IUnityBannerListener;
import com.unity3d.services.banners.UnityBanners;
import com.unity3d.services.banners.view.BannerPosition;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Unity Ads wrapper. The placement IDs interstitialID_unity and rewardedID_unity of Ads_adConfig
 * link the show calls to the ready callbacks below.
 */
public class Ads_unity {

    public static String TAG = AdsManager.TAG;
    private static UnityPlayerActivity activity;
    /**
     * This one instance is both added with addListener and passed to initialize.
     */
    public static UnityAdsListener unityAdsListener;

    public static boolean isAdEnabled = true;

    public static boolean isIntertistReady_unity = false;

    public static boolean isRewardReady_unity = false;


    public static   boolean getIntertistAdReady(){
        return isIntertistReady_unity && isAdEnabled;
    }

    public static  boolean getRewardAdReady(){
        return isRewardReady_unity && isAdEnabled;
    }

    public static View adView;
    public static IUnityBannerListener unityBannerListener;

    public static void init(){
        if(!isAdEnabled)
            return ;
        activity = UnityPlayerActivity.activity;

        // The monetization listener sets the same ready flags as UnityAdsListener, so readiness
        // can come from either SDK.
        UnityMonetization.initialize(activity,Ads_adConfig.gameID_unity,new UnityMonetizationListener(), debugMode);

        unityAdsListener = new UnityAdsListener();
        UnityAds.addListener(unityAdsListener);
        UnityAds.setDebugMode(debugMode);
        UnityAds.initialize(activity,Ads_adConfig.gameID_unity, unityAdsListener,debugMode);

        Log.e(TAG,"unity init");
    }

    /**
     * Read when init runs, so it must be set before init to take effect.
     */
    public static boolean debugMode=false;

    public static String deviceID = "9F8061416D7D6592F4FB2A0019D234B2";



    public static void initBanner(){
        loadBanner();
    }

    /**
     * Registers a new listener on every call. With no banner view yet, a banner is requested. With
     * a view present, banners are destroyed instead; once onUnityBannerUnloaded clears adView, the
     * next call loads again.
     */
    public static void loadBanner(){

        unityBannerListener = new UnityBannerListener();

        UnityBanners.setBannerListener(unityBannerListener);

        if(adView==null) {
            // The SDK position is set to top center, but onUnityBannerLoaded attaches the
            // delivered view with bottom-center layout parameters.
            UnityBanners.setBannerPosition(BannerPosition.TOP_CENTER);
            UnityBanners.loadBanner(activity,Ads_adConfig.bannerID_unity);
        }else{
            UnityBanners.destroy();
        }

    }

    private static class UnityBannerListener implements IUnityBannerListener{

        @Override
        public void onUnityBannerLoaded(String s, View view) {

            // Each loaded banner is added to the content view and made visible at once, without
            // waiting for showBanner.
            adView = view;

            FrameLayout.LayoutParams bparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
            bparam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

            activity.addContentView(adView,bparam);

            adView.setBackgroundColor(0xffffff);
            adView.setAlpha(1.0f);
            adView.setVisibility(View.VISIBLE);


            Log.e(TAG,"unity banner loaded");
        }

        @Override
        public void onUnityBannerUnloaded(String s) {
            adView = null;
            Log.e(TAG,"unity banner unloaded");
        }

        @Override
        public void onUnityBannerShow(String s) {

        }

        @Override
        public void onUnityBannerHide(String s) {

        }

        @Override
        public void onUnityBannerClick(String s) {

        }

        @Override
        public void onUnityBannerError(String s) {

        }
    }

    public static void showBanner() {
        if(!isAdEnabled)
            return ;

        // Unlike the Facebook wrapper, there is no null check on activity, so init must have run
        // first.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adView!=null) {

                    // Records a statistics event each time an existing banner is shown; the fields
                    // are set before Statistics() runs.
                    FirebaseStatisticsNew.firebase_index = 1003;
                    FirebaseStatisticsNew.firebase_P1 = 0;
                    FirebaseStatisticsNew.Statistics();

                    adView.setBackgroundColor(0xffffff);
                    adView.setAlpha(1.0f);
                    adView.setVisibility(View.VISIBLE);

                    Log.e(TAG,"unity banner is showing");
                }
            }
        });
    }


    public static void hideBanner() {
        if(!isAdEnabled)
            return ;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adView!=null) {
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }

    public static  void InterstitialInit(){

    }

    public static  void loadInterstitialAd(){

    }
    public static boolean showInterstitial(){

        if( !isAdEnabled )
            return false;


         // Readiness is taken from the SDK, not from isIntertistReady_unity.
         if( UnityAds.isReady(Ads_adConfig.interstitialID_unity)){

            Log.e(TAG,"unity interstitial is showing");
            UnityAds.show(activity,Ads_adConfig.interstitialID_unity);
            return true;
        }else {
             return false;
        }
    }


    /**
     * Each holds its placement ID once a ready callback has reported it. incentivizedPlacementId
     * stays null until then, and onUnityAdsFinish compares against it.
     */
    public static String interstitialPlacementId;
    public static String incentivizedPlacementId;
        public static void VideoAdLoad(){

    }


    public static boolean VideoAdShow(){

        if (!isAdEnabled)
            return false;

        if( UnityAds.isReady(Ads_adConfig.rewardedID_unity)  ){
            Log.e(TAG,"unity rewardVideo is showing");
            UnityAds.show(activity,Ads_adConfig.rewardedID_unity);
            return true;
        }
        else{
            Log.e(TAG,"unity ad is not loaded");
            return false;
        }

    }

    public static void VideoAdInit(){

    }

    public static void destroy(){

    }

    public static void pause(){

    }

    public static void resume(){

    }




    private static class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            // Callbacks for placement IDs that match neither configured ID change nothing.
            if(placementId.equals(Ads_adConfig.interstitialID_unity)){
                interstitialPlacementId = placementId;
                isIntertistReady_unity = true;
                Log.e(TAG,"unity ad intertist loaded");
            }
            else if(placementId.equals(Ads_adConfig.rewardedID_unity)){
                incentivizedPlacementId = placementId;
                isRewardReady_unity = true;
                Log.e(TAG,"unity ad " + incentivizedPlacementId + " loaded");
            }
        }

        @Override
        public void onUnityAdsStart(String placementId) {

        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {

            // Only the placement that played stops being ready, until it is reported ready again.
            if(placementId.equals(Ads_adConfig.interstitialID_unity)){
                isIntertistReady_unity = false;
            }
            else if(placementId.equals(Ads_adConfig.rewardedID_unity)){
                isRewardReady_unity = false;
            }

            // Only a COMPLETED rewarded placement counts as success. A completed interstitial
            // reports Ads_onFailed, a skip reports Ads_onFailed, and an error reports nothing.
            if(finishState == UnityAds.FinishState.COMPLETED){

                Log.e(TAG,"unity ad zoneId = " + placementId + " incentivizedPlacementId = " + incentivizedPlacementId );
                if(placementId.equals(incentivizedPlacementId)){
                    activity.Ads_onSuccess();
                }
                else{
                    activity.Ads_onFailed();

                }
            }
            else if(finishState == UnityAds.FinishState.SKIPPED){
                activity.Ads_onFailed();
            }
            else if(finishState == UnityAds.FinishState.ERROR){

            }
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
            Log.e(TAG,"unity ad error :"+unityAdsError+"-"+s);
        }
    }


    private static class UnityMonetizationListener implements IUnityMonetizationListener {

        @Override
        public void onPlacementContentReady(String placementId, PlacementContent placementContent) {

            if(placementId.equals(Ads_adConfig.interstitialID_unity)){
                interstitialPlacementId = placementId;
                isIntertistReady_unity = true;
                Log.e(TAG,"unity ad intertist loaded");
            }
            else if(placementId.equals(Ads_adConfig.rewardedID_unity)){
                incentivizedPlacementId = placementId;
                isRewardReady_unity = true;
                Log.e(TAG,"unity ad rewardvideo loaded");
            }
        }

        @Override
        public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState placementContentState1) {

        }

        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String e) {
            Log.e(TAG,"unity Services ad error :"+unityServicesError+"-"+e);
        }
    }
}
