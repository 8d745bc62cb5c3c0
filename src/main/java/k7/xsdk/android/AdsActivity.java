/*
 * Builds parameter tables for the ads plugin returned by AgentManger, asks it to preload, show,
 * hide or destroy ads, and relays some plugin results back to script through AdsPluginBack.emit.
 * One lazily created instance is reached through getInstance. initAdsSetting registers the result
 * callback. Banner and interstitial sizes are read from the default display of MainActivity's
 * window, so MainActivity.getInstance must already return a live activity before those methods
 * run.
 */
package k7.xsdk.android;

import android.graphics.Point;
import android.util.Log;
import android.view.Display;

import com.k7game.xsdk.ActionCallback;
import com.k7game.xsdk.AgentManger;
import com.k7game.xsdk.InterfaceAds;
import com.k7game.xsdk.PluginWrapper;

import demo.MainActivity;

import java.util.Hashtable;

import org.json.JSONException;
import org.json.JSONObject;

public class AdsActivity {

    /**
     * Set lazily by getInstance; the class holds no other state.
     */
    public static AdsActivity _instance;

    public static AdsActivity getInstance() {
        if (_instance == null) _instance = new AdsActivity();
        return _instance;
    }

    /**
     * 注册广告插件回调
     */
    public void initAdsSetting() {
        // The callback given here receives results from every agent, and the identity check below
        // limits relaying to the ads plugin.
        PluginWrapper.setCallback(new ActionCallback() {
            @Override
            public void onActionResult(Object agent, int resultCode, String msg) {
                // Result code 32 calls MainActivity.showT for any agent, before the ads-plugin
                // check is made.
                if(resultCode == 32) MainActivity.getInstance().showT();
                // This is a reference comparison, so the agent must be the very object AgentManger
                // returns at callback time.
                if (agent == AgentManger.getInstance().getAdsPlugin()) {
                    Log.d("XSDK DEMO", "=====================>>" + msg);
                    Log.v("tag", "当前回调为：" + resultCode);
                    // Code 35 reaches script as RewardedVideoAd onClose with res
                    // {"isEnded":"true"}; codes other than 35 and 13 are only logged.
                    if (resultCode == 35) {
                        Log.v("tag", "激励视频广告播放完毕");
                        JSONObject data = new JSONObject();
                        try {
                            data.put("isEnded", "true");
                            AdsPluginBack.emit("RewardedVideoAd", "onClose", data);
                        } catch (JSONException e) {
                            // The catch only prints the stack trace, so no event is emitted if
                            // building the payload fails.
                            e.printStackTrace();
                        }
                    } else if (resultCode == 13) {
                        Log.v("tag", "Banner广告预加载成功");
                        JSONObject data = new JSONObject();
                        try {
                            data.put("onLoaded", "true");
                            AdsPluginBack.emit("BannerAd", "onLoad", data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    // 预加载Banner广告
    public void preloadBannerAd(String adUnitId, String height) {
        Log.v("tag", "preloadBannerAdIng");
        // The plugin is looked up on every call rather than cached.
        InterfaceAds adPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        // This table matches the one in showBannerAd; the two methods differ only in calling
        // preloadAds or showAds with type code 2.
        params.put("BannerAdCode", adUnitId);
        params.put("BannerAdsCount", "1");
        params.put("Position", "1");

        // 获取分辨率
        Display defaultDisplay = MainActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        // Width is the full display width in pixels, so a 1080x1920 display gives "1080"; height
        // is passed through as the caller's text.
        params.put("BannerAdsWidth", String.valueOf(point.x));
        params.put("BannerAdsHeight", height);
        // Every value must be a String because the table is Hashtable<String, String>.
        params.put("BannerAdsIntervalTime", "30");
        adPlugin.preloadAds(2, params);
    }

    // 显示Banner广告
    public void showBannerAd(String adUnitId, String height) {
        InterfaceAds adPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("BannerAdCode", adUnitId);
        params.put("BannerAdsCount", "1");
        params.put("Position", "1");

        // 获取分辨率
        Display defaultDisplay = MainActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        params.put("BannerAdsWidth", String.valueOf(point.x));
        params.put("BannerAdsHeight", height);
        params.put("BannerAdsIntervalTime", "30");
        adPlugin.showAds(2, params);
    }

    /**
     * 插屏广告
     */
    public void createInsertAd(String adUnitId) {
        InterfaceAds adPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("InteractionAdCode", adUnitId);
        params.put("InteractionAdsCount", "1");
        params.put("Position", "0");

        Display defaultDisplay = MainActivity.getInstance().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);

        // The interstitial gets half the display in each dimension, so 1080x1920 gives "540" by
        // "960"; integer division drops odd remainders, so 1081 becomes 540.
        params.put("InteractionAdsWidth", String.valueOf(point.x / 2));
        params.put("InteractionAdsHeight", String.valueOf(point.y / 2));
        params.put("InteractionAdsIntervalTime", "30");
        adPlugin.showAds(3, params);
    }

    public void createRewardedVideo(String adUnitId) {
        InterfaceAds adPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        // Reward name, amount, user id and orientation are fixed, and only the ad code changes
        // between calls.
        params.put("RewardVideoAdCode", adUnitId);
        params.put("RewardName", "Gold Coin");
        params.put("RewardAmount", "1");
        params.put("UserID", "12312");
        params.put("Orientation", "1");

        adPlugin.showAds(7, params);
    }

    /**
     * Acts on the plugin as a whole, since no ad type or unit id is passed.
     */
    public void destoryBannerAd () {
        InterfaceAds adPlugin = AgentManger.getInstance().getAdsPlugin();
        adPlugin.destroyAds();
    }


    public void hideBannerAd () {
        InterfaceAds adPlugin = AgentManger.getInstance().getAdsPlugin();
        adPlugin.hideAds();
    }

    /**
     * Uses type code 8 with the same orientation value "1" as the rewarded video.
     */
    public void createFullVideoAd (String adUnitId) {
        InterfaceAds adPlugin = AgentManger.getInstance().getAdsPlugin();
        Hashtable<String, String> params = new Hashtable<String, String>();
        params.put("FullScreenVideoAdCode", adUnitId);
        params.put("Orientation", "1");
        adPlugin.showAds(8, params);
    }
}
