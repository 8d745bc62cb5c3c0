/*
 * Static entry points that take a JSONObject, read its "adUnitId" and forward to the AdsActivity
 * singleton. The show methods for interstitial, rewarded and full-screen video delegate to the
 * matching create methods, so each show builds a fresh request. hideBannerAd ignores its argument.
 * A missing adUnitId throws JSONException, which is caught and printed, and the ad call is then
 * skipped.
 */
package k7.xsdk.android;

import android.util.Log;

import demo.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsPlugin {

    public static void createRewardedVideoAd(JSONObject json) {
        try {
            String adUnitId = json.getString("adUnitId");
            AdsActivity.getInstance().createRewardedVideo(adUnitId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void createFullVideoAd (JSONObject json){
        try {
            String adUnitId = json.getString("adUnitId");
            AdsActivity.getInstance().createFullVideoAd(adUnitId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void createInterstitialAd (JSONObject json) {
        try {
            Log.v("tag", "createInterstitialAd");
            String adUnitId = json.getString("adUnitId");
            AdsActivity.getInstance().createInsertAd(adUnitId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 预加载Banner广告
    public static void preloadBannerAd (JSONObject json) {
        try {
            String adUnitId = json.getString("adUnitId");
            Log.v("tag", "preloadBannerAd");
            // Banner height is fixed at "200" here for both preload and show, while width comes
            // from the display.
            AdsActivity.getInstance().preloadBannerAd(adUnitId, "200");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showBannerAd (JSONObject json) {
        try {
            String adUnitId = json.getString("adUnitId");
            Log.v("tag", "showBannerAd");
            AdsActivity.getInstance().showBannerAd(adUnitId, "200");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void hideBannerAd (JSONObject json) {
        Log.v("tag", "hideBannerAd");
        AdsActivity.getInstance().hideBannerAd();
    }

    public static void showInterstitialAd (JSONObject json) {
        Log.v("tag", "showInterstitialAd");
        createInterstitialAd(json);
    }

    public static void showRewardedVideoAd (JSONObject json) {
        Log.v("tag", "showRewardedVideoAd");
        // names() returns null for an object with no keys, so an empty payload logs "null".
        Log.v("tagggo", String.valueOf(json.names()));
        createRewardedVideoAd(json);
    }

    public static void showFullVideoAd (JSONObject json) {
        Log.v("tag", "showFullVideoAd");
        createFullVideoAd(json);
    }

    /**
     * Unlike the other entry points, this one takes no payload.
     */
    public static void jumpLeisureSubject () {
        MainActivity.getInstance().showMoreGame();
    }
}
