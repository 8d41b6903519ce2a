/*
 * Holds the static app IDs, ad unit IDs and keys that each network wrapper reads when it
 * initializes and loads ads. The admob and facebook values are non-final and can be reassigned at
 * runtime before the wrappers read them; the vungle and unity values are final constants.
 */
package com.adsdk;

public class Ads_adConfig {

    public Ads_adConfig() {
    }
    /****************************** admob ***********************************/
    public static String appID_admob= "YOUR_ADMOB_APP_ID";		//adMob app id

    public static String interstitialID_admob = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String bannerID_admob = "YOUR_ADMOB_BANNER_ID";
    public static String rewardedID_admob = "YOUR_ADMOB_REWARDED_ID";

    /****************************** vungle ***********************************/
    public static final String APPID_VUNGLE ="YOUR_VUNGLE_APP_ID";//vungle app id
    public static final String interstitialID_vungle ="YOUR_VUNGLE_INTERSTITIAL_ID";//vungle 插屏id
    public static final String rewardedID_vungle ="YOUR_VUNGLE_REWARDED_ID";//vungle 视频id
    public static final String APIID_VUNGLE ="YOUR_VUNGLE_API_ID";//vungle id
    public static final String APIKEY_VUNGLE ="YOUR_VUNGLE_API_KEY";//vungle key

    /****************************** facebook ***********************************/
    public static String appID_FaceBook= "YOUR_FACEBOOK_APP_ID";//facebook app id
    /**
     * The facebook interstitial and rewarded IDs are kept as arrays, each with one entry here.
     */
    public static String interstitialID_facebook[]={"YOUR_FACEBOOK_INTERSTITIAL_ID"};
    public static String rewardedID_facebook[]={"YOUR_FACEBOOK_REWARDED_ID"};
    public static String bannerID_facebook = "YOUR_FACEBOOK_BANNER_ID";
    /**
     * The reward amount is held as text, not as a number.
     */
    public static String your_reward="500";//facebook 奖励
    /**
     * Takes the value of appID_FaceBook during class initialization, so reassigning appID_FaceBook
     * later does not change this field.
     */
    public static String your_user_id=appID_FaceBook;//facebook 用户信息

    /****************************** unity ***********************************/
    public static final String upid_unity = "YOUR_UNITY_UPID";	    //unity upid
    public static final String gameID_unity = "YOUR_UNITY_GAME_ID";		//unity game id
    /**
     * The unity placement IDs are plain literal names and are not taken from other fields.
     */
    public static final String interstitialID_unity = "jewel_inter";		//unity 插屏id
    public static final String rewardedID_unity = "jewel_reward";		//unity 视频id
    public static final String bannerID_unity = "uBanner";			//unity横幅广告id

}
