/*
 * Wraps the Google Mobile Ads SDK's banner AdView, interstitial and rewarded ad. Static flags
 * record load state, and AdsManager reads them through the get*Ready methods, all gated by
 * isAdEnabled. init starts the SDK, and the first completion callback begins loading the
 * interstitial and the rewarded ad; the banner is created separately through initBanner. A failed
 * load schedules a retry after 15 s, closed ads trigger a reload, and rewarded outcomes go back to
 * the activity as Ads_onSuccess or Ads_onFailed.
 */
package com.adsdk;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.aiwan.jewel.UnityPlayerActivity;
import com.analytics.FirebaseStatisticsNew;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdCallback;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class Ads_admob {

	/**
	 * Captured in init; the show, load and banner methods dereference it, so init must run before
	 * them.
	 */
	private static UnityPlayerActivity activity;
	public static String TAG = AdsManager.TAG;
    public static boolean isAdEnabled = true;

	//admob AD
    public static InterstitialAd interstitial = null;
    public static RewardedAd rewardedAd = null;
    public static AdView adView = null;
    public static boolean isIntertistReady_admob = false;
    public static boolean isRewardReady_admob = false;
    public static boolean isBannerLoaded=false;
    public static boolean isADloaded=false;
    /**
     * Set by onUserEarnedReward and consumed when the rewarded ad closes, which decides between
     * success and failure.
     */
    public static boolean isAdRewarded=false;
    /**
     * Ensures the completion listener starts the interstitial and rewarded loads only once, even
     * if it fires again.
     */
    public static boolean isInit=false;
    /**
     * When true, banner and interstitial requests add the test device ID; rewarded requests are
     * always built without it.
     */
    public static boolean debugMode = false;
    public static String deviceID = "YOUR_TEST_DEVICE_ID";//测试id


    public static boolean getBannerAdReady()
    {
        return (isBannerLoaded && isAdEnabled) ;
    }
    public static boolean getIntertistAdReady()
    {
        return (isIntertistReady_admob && isAdEnabled);
    }
    public static boolean getRewardAdReady(){ return (isRewardReady_admob && isAdEnabled);}
    public static void init() {
		if(!isAdEnabled) return;

    	// The activity is stored before SDK initialization because the completion callback builds
    	// the ads with it.
    	activity = UnityPlayerActivity.activity;
    	MobileAds.initialize(activity, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {
				if(!isInit){
					Log.e(TAG, "Admob MobileAds initialize ok");
					InterstitialInit();
					VideoAdInit();
				}
				isInit=true;
			}
		});
    }
    public static void initBanner() {
    	// An empty banner ID skips banner creation entirely.
    	if(Ads_adConfig.bannerID_admob.equals("")) return;
    	loadBanner();
    }

    /**
     * Creates the AdView only on the first call and attaches it at the bottom centre of the
     * activity. Every call then issues a new request. The view stays GONE until showBanner makes
     * it visible.
     */
    public static void loadBanner(){
    	if(adView == null)
		{
	    	try{
	    		FrameLayout.LayoutParams  pp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
	    		pp.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
	    		adView = new AdView(activity);
	    		adView.setAdSize(AdSize.SMART_BANNER);
	    		adView.setAdUnitId(Ads_adConfig.bannerID_admob);
	    		activity.addContentView(adView, pp);
	    	}catch(Exception e){
	    		Log.e(TAG, e.toString());
	    	}
		}

    	 AdRequest adRequest;

    	 if(debugMode){
    		 adRequest = new AdRequest.Builder().addTestDevice(deviceID).build();//测试
    	 }else{
    		 adRequest = new AdRequest.Builder().build();
    	 }

    	adView.loadAd(adRequest);
		adView.setAdListener(new AdListener(){
			@Override
			public void onAdLoaded() {
				isBannerLoaded=true;
				Log.e(TAG, "admob banner onAdLoaded");
			}

			@Override
			public void onAdClicked(){
				Log.e(" Admob banner ", "onAdClicked");
			}

			@Override
			public void onAdClosed(){
				Log.e(TAG, "Admob banner onAdClosed");
			}

			@Override
			public void onAdFailedToLoad(int errorCode){
				Log.e(TAG, "Admob banner load failed,errorCode = " +errorCode);
				// A retry is scheduled only while no banner has ever loaded; after one success,
				// later failures are just logged.
				if(!isBannerLoaded){
    				 // new Handler() posts to the looper of the thread running this callback, and
    				 // the runnable reloads after 15 000 ms.
    				 Handler handler = new Handler();
    			     Runnable runnable = new Runnable(){
    			     @Override
    			     public void run() {
    			    	loadBanner();
    			     }
    			     };
    			     handler.postDelayed(runnable, 15*1000);
    	    	}
			}

			@Override
			public void onAdLeftApplication(){
				Log.e(TAG, "Admob banner onAdLeftApplication");
			}

			@Override
			public void onAdOpened(){
			}

			@Override
			public void onAdImpression() {
			}
		});
		// The color int has a zero alpha byte, so the background is transparent.
		adView.setBackgroundColor(0xFFFFFF);
		adView.setAlpha(1f);
		adView.setVisibility(View.GONE);
    }

    public static void pause() {
    	if (adView != null) {
    		Log.i(TAG, "adview.pause");
    		adView.pause();
    	}
    }

    public static void destroy() {
    	if (adView != null) {
    		Log.i(TAG, "adview.destroy");
    		adView.destroy();
    	}
	}

    public static void resume() {
    	if (adView != null) {
    		Log.i(TAG, "adview.resume");
    		adView.resume();
    	}
    }

    public static void showBanner() {
	if(!isAdEnabled) return;

    	// The visibility change is posted to the UI thread. An analytics event is sent with the
    	// fields set just before Statistics(), once per show, and only when the AdView exists.
    	activity.runOnUiThread(new Runnable() {
			@Override
			public void run(){
				if (adView != null) {
					FirebaseStatisticsNew.firebase_index=1003;
			        FirebaseStatisticsNew.firebase_P1=0;
			        FirebaseStatisticsNew.Statistics();
					adView.setBackgroundColor(0xFFFFFF);
					adView.setAlpha(1f);
					adView.setVisibility(View.VISIBLE);
				}
			}
    	});
    }

    public static void hideBanner() {
    	if(!isAdEnabled) return;

	    	activity.runOnUiThread(new Runnable() {
	    		@Override
	    		public void run() {
	    			if (adView != null){
	    				adView.setVisibility(View.GONE);
	    			}
	    		}
	    	});
    }

    /**
     * Builds the interstitial and its listener, then starts the first load. onAdLoaded marks it
     * ready; closing or failing clears readiness and schedules loadInterstitialAd after 15 s, so
     * an ad is always being fetched again.
     */
    public static void InterstitialInit() {
    	interstitial= new InterstitialAd(activity);
		interstitial.setAdUnitId(Ads_adConfig.interstitialID_admob);//adMob插屏广告id
		interstitial.setAdListener(new AdListener(){
	        @Override
	        public void onAdClosed() {
	        	isIntertistReady_admob=false;
	        	Handler handler = new Handler();
   			    Runnable runnable = new Runnable(){
   		    		@Override
   		    		public void run() {
   		    			loadInterstitialAd();
   		    		}
   		    	};
   		    	handler.postDelayed(runnable, 15*1000);
	        }

	        @Override
	        public void onAdFailedToLoad(LoadAdError adError){
	    	    Log.e(TAG, "Admob Interstitial onAdFailedToLoad");
	    	    FirebaseStatisticsNew.firebase_index=1003;
		        FirebaseStatisticsNew.firebase_P1=3;
		        FirebaseStatisticsNew.Statistics();
	    	    isIntertistReady_admob=false;
	    	    Handler handler = new Handler();
   			    Runnable runnable = new Runnable(){
   		    		@Override
   		    		public void run() {
   		    			loadInterstitialAd();
   		    		}
   		    	};
   		    	handler.postDelayed(runnable, 15*1000);
	        }

	        @Override
	        public void onAdLeftApplication(){
		    	Log.e(TAG, "Admob Interstitial onAdLeftApplication");
		    }

	        @Override
	       	public void onAdImpression() {
	       		Log.e(TAG, "Admob Interstitial onAdImpression");
	       	}

	        @Override
	        public void onAdClicked(){
		    	Log.e(TAG, "Admob Interstitial onAdClicked");
		    }

	        @Override
	        public void onAdOpened(){
	    	    Log.e(TAG, "Admob Interstitial onAdOpened");
	        }

	        @Override
	        public void onAdLoaded() {
	        	isIntertistReady_admob=true;
	    	    Log.e(TAG, "Admob Interstitial onAdLoaded");
	        }
		});
		loadInterstitialAd();
    }

    public static void loadInterstitialAd() {
    	// Skips the request while a load is in flight or an ad is already loaded, which prevents
    	// duplicate requests from the close and failure retries.
    	if (interstitial != null && !interstitial.isLoading() && !interstitial.isLoaded()){
    		 AdRequest adRequest;

       	 	if(debugMode){
       	 		adRequest  = new AdRequest.Builder().addTestDevice(deviceID).build();//测试
       	 	}else{
       	 		adRequest = new AdRequest.Builder().build();
       	 	}

    		interstitial.loadAd(adRequest);
    	}
    }

    /**
     * Returns true as soon as show() is queued on the UI thread, not when the ad appears.
     * AdsManager uses that result to stop trying other networks and to set its throttle flag.
     * Readiness stays true until onAdClosed clears it.
     */
    public static boolean showInterstitial() {
    	if(!isAdEnabled) return false;

    	if (interstitial != null && interstitial.isLoaded()){
    		Log.e(TAG, "Admob Interstitial is showing");
    		activity.runOnUiThread(new Runnable() {
    			@Override
    			public void run() {
					FirebaseStatisticsNew.firebase_index=1003;
			        FirebaseStatisticsNew.firebase_P1=2;
					FirebaseStatisticsNew.Statistics();
    				interstitial.show();
    			}
    		});
    		return true;
    	} else {
    		return false;
    	}
    }

    public static void VideoAdInit() {
    	VideoAdLoad();
   }

	/**
	 * Each call replaces rewardedAd with a new instance and loads it; the result arrives in
	 * adLoadCallback.
	 */
	public static void VideoAdLoad() {
		 rewardedAd = new RewardedAd(activity,Ads_adConfig.rewardedID_admob);
		 rewardedAd.loadAd(new AdRequest.Builder().build(), adLoadCallback);
	}

	 static RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
	  @Override
	  public void onRewardedAdLoaded() {
	    isADloaded = true;
	    isRewardReady_admob = true;
	  }

	  // A failed load clears readiness and calls VideoAdLoad again after 15 s, creating a fresh
	  // RewardedAd.
	  @Override
	  public void onRewardedAdFailedToLoad(LoadAdError adError) {
	    isADloaded = false;
	    isRewardReady_admob = false;
	    Handler handler = new Handler();
			Runnable runnable = new Runnable(){
				@Override
				public void run() {
					VideoAdLoad();
				}
			};
			handler.postDelayed(runnable, 15*1000);
	  }
	};

	 static RewardedAdCallback adCallback = new RewardedAdCallback() {
		    @Override
		    public void onRewardedAdOpened() {
		    }

		    @Override
		   public void onRewardedAdClosed() {
		    		isRewardReady_admob = false;
		    		if(isAdRewarded){
				          activity.Ads_onSuccess();
				          isAdRewarded=false;
			    	} else{
			       	  activity.Ads_onFailed();
			        }
				  VideoAdLoad();
		    }

		    @Override
			public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
		    	isAdRewarded = true;
		    }

		    @Override
		    public void onRewardedAdFailedToShow(AdError adError) {
		    		isRewardReady_admob = false;
		    		activity.Ads_onFailed();
		    		VideoAdLoad();
		     }
		  };

	/**
	 * When no ad is loaded, nothing is shown and neither activity callback runs; AdsManager calls
	 * this only after getRewardAdReady reports true.
	 */
	public static void VideoAdShow() {
		if(!isAdEnabled) return;

		  if (rewardedAd!= null&& rewardedAd.isLoaded()){
			  rewardedAd.show(activity, adCallback);
		  }
	 }
}
