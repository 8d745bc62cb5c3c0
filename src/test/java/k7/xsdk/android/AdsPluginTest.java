/*
 * Robolectric tests that call AdsPlugin's static methods with JSON holding an adUnitId and check
 * which call, ad type and parameters reach the ads plugin held by AgentManger. They then feed
 * result codes through PluginWrapper.onActionResult and check the JavaScript strings logged under
 * the ConchJNI tag, the latest toast and the next started intent. The plugin object is shared by
 * every test, so each test starts by building a fresh activity and clearing the plugin's last
 * call.
 */
package k7.xsdk.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.k7game.xsdk.AgentManger;
import com.k7game.xsdk.LogAds;
import com.k7game.xsdk.PluginWrapper;

import demo.MainActivity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsPluginTest {

    /**
     * AgentManger holds one plugin, so this is the same object in every test and its fields carry
     * over from earlier tests.
     */
    private final LogAds ads = AgentManger.getInstance().getAdsPlugin();
    private MainActivity activity;

    @Before
    public void start() {
        // Building the activity runs onCreate, so initAdsSetting has run and
        // MainActivity.getInstance returns this test's activity before any ad call.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only lastCall is cleared; lastType and lastParams keep earlier values, so a null
        // lastCall is the sign that no call came.
        ads.lastCall = null;
    }

    private static JSONObject unit(String adUnitId) throws Exception {
        return new JSONObject().put("adUnitId", adUnitId);
    }

    /**
     * Each message is one JavaScript string passed to ConchJNI.RunJS, in the order it was run.
     */
    private static List<String> js() {
        List<String> ran = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ConchJNI")) ran.add(item.msg);
        return ran;
    }

    /**
     * keyValues alternates key and value, so ("Orientation", "1") expects {Orientation=1};
     * Hashtable equality ignores order, and an odd count throws at keyValues[i + 1].
     */
    private void assertAsked(String call, int type, String... keyValues) {
        assertEquals(call, ads.lastCall);
        assertEquals(type, ads.lastType);
        Hashtable<String, String> expected = new Hashtable<>();
        for (int i = 0; i < keyValues.length; i += 2) expected.put(keyValues[i], keyValues[i + 1]);
        assertEquals(expected, ads.lastParams);
    }

    private static final String[] BANNER = {"BannerAdCode", "b1", "BannerAdsCount", "1", "Position", "1",
            "BannerAdsWidth", "320", "BannerAdsHeight", "200", "BannerAdsIntervalTime", "30"};

    @Test
    public void bannerPreloadThenLoadedReachesJs() throws Exception {
        AdsPlugin.preloadBannerAd(unit("b1"));
        assertAsked("preloadAds", 2, BANNER);
        PluginWrapper.onActionResult(ads, 13, "loaded");
        // Result code 13 from the ads plugin becomes exactly one BannerAd onLoad event.
        assertEquals(List.of("platformClass.BannerAd.on({eventName:'onLoad', res:'{\"onLoaded\":\"true\"}'})"), js());
    }

    @Test
    public void bannerShowHideAndDestroy() throws Exception {
        AdsPlugin.showBannerAd(unit("b1"));
        assertAsked("showAds", 2, BANNER);
        AdsPlugin.hideBannerAd(new JSONObject());
        assertEquals("hideAds", ads.lastCall);
        AdsActivity.getInstance().destoryBannerAd();
        assertEquals("destroyAds", ads.lastCall);
    }

    @Test
    public void interstitialIsHalfTheDisplay() throws Exception {
        String[] expected = {"InteractionAdCode", "i1", "InteractionAdsCount", "1", "Position", "0",
                "InteractionAdsWidth", "160", "InteractionAdsHeight", "235", "InteractionAdsIntervalTime", "30"};
        AdsPlugin.createInterstitialAd(unit("i1"));
        assertAsked("showAds", 3, expected);
        // Clearing the record proves showInterstitialAd makes its own showAds call rather than
        // leaving the create call's record.
        ads.lastCall = null;
        AdsPlugin.showInterstitialAd(unit("i1"));
        assertAsked("showAds", 3, expected);
    }

    @Test
    public void rewardedVideoThenCloseReachesJs() throws Exception {
        AdsPlugin.showRewardedVideoAd(unit("v1"));
        assertAsked("showAds", 7, "RewardVideoAdCode", "v1", "RewardName", "Gold Coin", "RewardAmount", "1",
                "UserID", "12312", "Orientation", "1");
        // Result code 35 from the ads plugin becomes the RewardedVideoAd onClose event.
        PluginWrapper.onActionResult(ads, 35, "closed");
        assertEquals(List.of("platformClass.RewardedVideoAd.on({eventName:'onClose', res:'{\"isEnded\":\"true\"}'})"), js());
    }

    @Test
    public void fullVideo() throws Exception {
        AdsPlugin.createFullVideoAd(unit("f1"));
        assertAsked("showAds", 8, "FullScreenVideoAdCode", "f1", "Orientation", "1");
        ads.lastCall = null;
        // Each call's adUnitId becomes FullScreenVideoAdCode, first f1 and then f2.
        AdsPlugin.showFullVideoAd(unit("f2"));
        assertAsked("showAds", 8, "FullScreenVideoAdCode", "f2", "Orientation", "1");
    }

    @Test
    public void moreGamesOpensStorePage() {
        AdsPlugin.jumpLeisureSubject();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=休闲游戏", intent.getDataString());
    }

    @Test
    public void noAdResultShowsToastWhicheverAgent() {
        // The agent is not the ads plugin, yet code 32 still shows the toast.
        PluginWrapper.onActionResult(new Object(), 32, "no ad");
        assertEquals("暂无广告，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingAdUnitIdAsksNoAd() {
        // Without adUnitId, none of these entry points reaches the plugin, so lastCall stays null
        // from start.
        AdsPlugin.showRewardedVideoAd(new JSONObject());
        AdsPlugin.showFullVideoAd(new JSONObject());
        AdsPlugin.showInterstitialAd(new JSONObject());
        AdsPlugin.showBannerAd(new JSONObject());
        AdsPlugin.preloadBannerAd(new JSONObject());
        assertNull(ads.lastCall);
    }

    @Test
    public void onlyCodes35And13FromTheAdsPluginReachJs() {
        // Codes 35 and 13 from any other agent run no JavaScript, and neither do 32 or 7 from the
        // ads plugin.
        PluginWrapper.onActionResult(new Object(), 35, "other agent");
        PluginWrapper.onActionResult(new Object(), 13, "other agent");
        PluginWrapper.onActionResult(ads, 32, "no ad");
        PluginWrapper.onActionResult(ads, 7, "other code");
        assertTrue(js().isEmpty());
    }
}
