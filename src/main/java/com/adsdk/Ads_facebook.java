/*
 * Wraps Facebook Audience Network banner, interstitial and rewarded video ads for the Unity game
 * activity, keeping all state in static fields. init captures the activity, copies the configured
 * unit IDs into lists and initializes the SDK; two seconds later it creates and loads the
 * interstitial and rewarded ads. Listener callbacks set the ready flags that the getters read. On
 * a load error they schedule a retry after a growing delay, stepping to the next configured unit
 * ID until the last one. destroy sets isGameDestroyed, which stops every pending and future retry,
 * and closing a rewarded video reports success or failure to the activity before reloading.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.aiwan.jewel.UnityPlayerActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdExperienceType;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.CacheFlag;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.facebook.ads.RewardData;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.ArrayList;
import java.util.EnumSet;

public class Ads_facebook {

    public static String TAG = AdsManager.TAG;

    /**
     * Set by init from UnityPlayerActivity.activity and null before that, which is why showBanner
     * and hideBanner return early when it is null.
     */
    private static UnityPlayerActivity activity;

    /**
     * When false, init returns at once, every ready getter reports false, and showInterstitial and
     * VideoAdShow return without showing anything.
     */
    public static boolean isAdEnabled = true;

    public static boolean isIntertistReady_facebook = false;

    public static boolean isRewardReady_facebook = false;

    public static boolean isNativeAdReady_facebook = false;

    public static boolean getBannerAdReady() {
        return isBannerLoaded && isAdEnabled;
    }

    /**
     * Reads the SDK object as well as the flag: a loaded, still-valid ad sets the flag to true.
     * This method never clears it; only onError and onInterstitialDismissed do.
     */
    public static boolean getIntertistAdReady() {

        if(interstitial!=null && interstitial.isAdLoaded() && !interstitial.isAdInvalidated()) {
            isIntertistReady_facebook = true;
        }

        return isIntertistReady_facebook && isAdEnabled;
    }

    public static boolean getRewardAdReady() {

        if(rewardedVideoAd!=null && rewardedVideoAd.isAdLoaded() ) {
            isRewardReady_facebook = true;
        }

        return isRewardReady_facebook && isAdEnabled;
    }

    public static  boolean getNativeAdReady() {
        return isNativeAdReady_facebook && isAdEnabled;
    }

    /**
     * Only destroy sets this and nothing resets it, so after destroy no banner, interstitial or
     * rewarded retry is scheduled or runs.
     */
    public static boolean isGameDestroyed = false;


    /**
     * Order matters: initAdUnit fills the unit lists that getCurAdUnit reads, and the interstitial
     * and rewarded loads start 2 s after the SDK is initialized.
     */
    public static void init(){
        if(!isAdEnabled)
            return ;
        activity = UnityPlayerActivity.activity;
        initAdUnit();
        AudienceNetworkAds.initialize(activity);
        // The no-argument Handler binds to the calling thread's Looper, so init must run on a
        // thread that has one, and the delayed loads run on that same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG,"facebook init start");

                InterstitialInit();
                VideoAdInit();

            }
        },2000);
    }

    public static void initBanner(){
        loadBanner();
    }


    public static AdView adView;
    /**
     * Starts at 1 and is incremented before the test, so retries run at counts 2, 3 and 4: three
     * retries, 30 s, 45 s and 60 s after each failure (15000 × count). onAdLoaded resets it to 1.
     */
    public static int bannerLoadFailedTimes = 1;
    public static int bannerDelayTimes = 1;

    public static void loadBanner(){

        // The view is created and attached only once, so later calls, including retries, reuse it
        // and add no more views. If building or attaching throws, the error is logged and nothing
        // is loaded.
        if( adView == null){
            try {
                FrameLayout.LayoutParams  bparam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
                bparam.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

                adView = new AdView(activity, Ads_adConfig.bannerID_facebook, AdSize.BANNER_HEIGHT_50);
                activity.addContentView(adView,bparam);

            }catch (Exception e){
                Log.e(TAG,e.toString());
                return;
            }
        }

        adView.loadAd();
        // This config attaches FBBannerListener, which sets isBannerLoaded or schedules a retry.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(new FBBannerListener()).build());

        adView.setBackgroundColor(0xffffff);
        adView.setAlpha(1.0f);
        // A loaded banner stays hidden until showBanner makes it visible, and each reload hides it
        // again.
        adView.setVisibility(View.GONE);
    }



    /**
     * Set true on the first successful load and never cleared in this class, so getBannerAdReady
     * stays true from then on while ads are enabled.
     */
    public static boolean isBannerLoaded = false;
    public static class FBBannerListener implements com.facebook.ads.AdListener{

        @Override
        public void onError(Ad ad, AdError adError) {

            Log.i(TAG, "facebook.banner loadfailed :" + adError.getErrorMessage());
            //banner 加载失败后三次重加载
            bannerLoadFailedTimes++;
            if(bannerLoadFailedTimes<=4) {
                // No retry is scheduled, or run, once destroy has run.
                if(!isGameDestroyed) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because destroy may run during the wait.
                            if (isGameDestroyed)
                                return;
                            loadBanner();
                        }
                    }, 15000 * bannerLoadFailedTimes);
                }
            }

        }

        @Override
        public void onAdLoaded(Ad ad) {

            isBannerLoaded = true;
            // Restores the full three-retry budget for later failures.
            bannerLoadFailedTimes = 1;
            Log.i(TAG,"facebook.banner loaded ok");
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }

    /**
     * The interstitial and rewarded objects are nulled, so showInterstitial returns false
     * afterwards. adView is destroyed but stays referenced and attached.
     */
    public static void destroy(){
        if(adView!=null) {
            adView.destroy();
        }
        if(interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        if(rewardedVideoAd!=null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        // Stops the error handlers' reloads, including those already scheduled.
        isGameDestroyed = true;
    }

    public static void pause(){

    }

    public static void resume(){

    }

    public static void showBanner() {
        if(activity==null)
            return;
        // View changes must happen on the UI thread, so the work is posted there. The view is
        // shown whenever it exists, whether or not a load has succeeded.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adView!=null) {
                    adView.setBackgroundColor(0xffffff);
                    adView.setAlpha(1.0f);
                    adView.setVisibility(View.VISIBLE);

                    Log.i(TAG,"facebook.banner is showing");
                }
            }
        });
    }


    public static void hideBanner() {
        if(activity==null)
            return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(adView!=null) {
                    adView.setVisibility(View.GONE);
                }
            }
        });
    }


    private static InterstitialAd interstitial;
    private static InterstitialAd.InterstitialLoadAdConfig interstitialConfig;
    public static int interLoadFailedTimes = 1;

    /**
     * Copies of the configured unit IDs. interAdIndex and videoAdIndex select the current ID and
     * move forward on load errors.
     */
    public static ArrayList<String> interAd;
    public static ArrayList<String> videoAd;
    public static int interAdIndex = 0;
    public static int videoAdIndex = 0;

    /**
     * Builds new lists and resets both indices to 0, so each init starts again from the first
     * configured ID.
     */
    public static void initAdUnit(){
        interAdIndex = 0;
        videoAdIndex = 0;

        interAd = new ArrayList<String>();
        videoAd = new ArrayList<String>();

        interAd.clear();
        videoAd.clear();

        for (int i=0;i<Ads_adConfig.interstitialID_facebook.length;i++){
            interAd.add(Ads_adConfig.interstitialID_facebook[i]);
        }

        for (int i=0;i<Ads_adConfig.rewardedID_facebook.length;i++){
            videoAd.add(Ads_adConfig.rewardedID_facebook[i]);
        }
    }

    /**
     * Type 0 picks the interstitial unit, type 1 the rewarded unit, and any other value gives an
     * empty string. At least one ID must be configured for the requested type, or get throws
     * IndexOutOfBoundsException.
     */
    public static String getCurAdUnit(int type){
        if(type == 0){
            return interAd.get(interAdIndex);
        }
        if(type == 1){
            return videoAd.get(videoAdIndex);
        }

        return "";
    }

    /**
     * Destroys any previous ad and builds a new one for the current unit. The config is kept in
     * interstitialConfig so loadInterstitialAd can reload the same object after a dismiss without
     * rebuilding it.
     */
    public static void InterstitialInit(){
        if(interstitial!=null)
            interstitial.destroy();
        interstitial = new InterstitialAd(activity, getCurAdUnit(0));
        interstitialConfig = interstitial.buildLoadAdConfig()
                .withAdListener(new InterListener())
                .withCacheFlags(EnumSet.of(CacheFlag.VIDEO))
                .withRewardData(new RewardData(Ads_adConfig.your_user_id, Ads_adConfig.your_reward,10))
                .build();

        loadInterstitialAd();
    }

    public static void loadInterstitialAd(){
        // Loads only when no ad is held or the held ad was invalidated, so calling this while a
        // valid ad is loaded does nothing.
        if(interstitial != null && (!interstitial.isAdLoaded()||interstitial.isAdInvalidated())) {
            interstitial.loadAd(interstitialConfig);
        }
    }

    /**
     * Multiplier for the 15 s retry delay. Each error schedules its retry first and then raises
     * the count, so successive failures wait 15, 15, 30, 30, 30 s, then 60 s from the sixth
     * onward.
     */
    public static int interDelayTimes = 1;
    public static class InterListener implements InterstitialAdExtendedListener {

        @Override
        public void onError(Ad ad, AdError adError) {
            isIntertistReady_facebook = false;
            Log.e(TAG, "facebook Interstitial load failed adError = "+adError.getErrorMessage());
            if(!isGameDestroyed) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isGameDestroyed)
                            return;
                        // Moves to the next configured unit and stays on the last one. With three
                        // IDs the index goes 0, 1, 2, 2, … and only initAdUnit resets it.
                        interAdIndex++;
                        if (interAdIndex >= Ads_adConfig.interstitialID_facebook.length)
                            interAdIndex = Ads_adConfig.interstitialID_facebook.length - 1;

                        // Builds a new ad object for the selected unit instead of reloading the
                        // old one.
                        InterstitialInit();
                    }
                }, 15000 * interDelayTimes);

                interLoadFailedTimes++;
                if (interLoadFailedTimes == 3) {
                    interDelayTimes = 2;
                } else if (interLoadFailedTimes == 6) {
                    interDelayTimes = 4;
                }
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            isIntertistReady_facebook = true;
            Log.e(TAG, "facebook Interstitial onAdLoaded");
            // Only the count is reset. interDelayTimes keeps its last step until the count reaches
            // 3 or 6 again.
            interLoadFailedTimes = 1;
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.e(TAG, "facebook Interstitial onAdClicked");
        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            isIntertistReady_facebook = false;
            // Prepares the next show by reloading the same ad object.
            loadInterstitialAd();
        }

        @Override
        public void onRewardedAdCompleted() {

        }

        @Override
        public void onRewardedAdServerSucceeded() {

        }

        @Override
        public void onRewardedAdServerFailed() {

        }

        @Override
        public void onInterstitialActivityDestroyed() {

        }
    }


    public static boolean showInterstitial(){

        if(!isAdEnabled)
            return false;

        // Checks the SDK state directly rather than the ready flag. A true result means show() was
        // called.
        if(interstitial != null && interstitial.isAdLoaded() && !interstitial.isAdInvalidated() ) {

            Log.e(TAG, "facebook Interstitial is showing");
            interstitial.show();
            return true;
        }
        else{
            return false;
        }
    }



    private static RewardedVideoAd rewardedVideoAd ;

    /**
     * The same failure count and delay multiplier scheme as the interstitial: delays of 15, 15,
     * 30, 30, 30, then 60 s.
     */
    public static int videoLoadFailedTimes = 1;
    public static int videoDelayTimes = 1;

    public static void VideoAdInit(){

        VideoAdLoad();
    }

    /**
     * Destroys and recreates the rewarded ad on every call, including retries and reloads after a
     * close, with a new listener each time.
     */
    public static void VideoAdLoad(){

        if(rewardedVideoAd != null) {
            rewardedVideoAd.destroy();
            rewardedVideoAd = null;
        }
        rewardedVideoAd = new RewardedVideoAd(activity, getCurAdUnit(1));

        RewardedVideoAd.RewardedVideoLoadAdConfig config = rewardedVideoAd.buildLoadAdConfig()
                .withAdListener(new FBRewardListener())
                .withFailOnCacheFailureEnabled(true)
                .withRewardData(new RewardData(Ads_adConfig.your_user_id, Ads_adConfig.your_reward, 10))
                .withAdExperience(AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED)
                .build();

        rewardedVideoAd.loadAd(config);

    }

    /**
     * Set by onRewardedVideoCompleted, then read and cleared when the video closes. It decides
     * between Ads_onSuccess and Ads_onFailed.
     */
    public static boolean isAdRewarded = false;

    public static void VideoAdShow(){
        if( !isAdEnabled)
            return ;

        // No readiness or null check is made here, so init must have created the ad; callers
        // consult getRewardAdReady first.
        rewardedVideoAd.show();
    }

    public static class FBRewardListener implements RewardedVideoAdListener {

        @Override
        public void onRewardedVideoCompleted() {

            isAdRewarded = true;

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }

        @Override
        public void onRewardedVideoClosed() {

            //激励规则
            if(isAdRewarded){
                activity.Ads_onSuccess();
            }else{
                activity.Ads_onFailed();
            }
            isAdRewarded = false;

            VideoAdLoad();
            isRewardReady_facebook = false;
        }

        @Override
        public void onAdLoaded(Ad ad) {
            isRewardReady_facebook = true;
            videoLoadFailedTimes = 1;
        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e(TAG,"facebook reward adError = " + adError.getErrorMessage());
            Log.e(TAG,"facebook reward adError = " + adError.getErrorMessage());
            Log.e(TAG,"facebook reward adError = " + adError.getErrorMessage());

            // After destroy no retry is scheduled.
            if (isGameDestroyed)
                return;

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isGameDestroyed)
                        return;

                    // Same unit stepping as the interstitial: advance and stay on the last
                    // configured rewarded ID.
                    videoAdIndex ++ ;
                    if (videoAdIndex >= Ads_adConfig.rewardedID_facebook.length)
                        videoAdIndex = Ads_adConfig.rewardedID_facebook.length - 1;

                    VideoAdLoad();
                }
            },videoDelayTimes*15000);


            // Updated after the retry is scheduled, so the failure that brings the count to 3 or 6
            // still waits with the old multiplier.
            videoLoadFailedTimes++ ;
            if (videoLoadFailedTimes == 3) {
                videoDelayTimes = 2;
            }
            else if (videoLoadFailedTimes == 6){
                videoDelayTimes = 4;
            }
        }
    }

}
