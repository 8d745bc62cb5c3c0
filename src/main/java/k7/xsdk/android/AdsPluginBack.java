/*
 * Turns a module name, event name and JSON payload into a JavaScript call string and runs it
 * through ConchJNI.RunJS.
 */
package k7.xsdk.android;

import layaair.game.browser.ConchJNI;

import org.json.JSONObject;

public class AdsPluginBack {
    private static AdsPluginBack _instance;

    public static AdsPluginBack getInstance() {
        if (_instance == null) _instance = new AdsPluginBack();
        return _instance;
    }

    // Dispatches the event to the JS side via platformClass.<module>.on(...)
    public static void emit(String module, String funName, JSONObject params) {
        // For example, emit("BannerAd", "onLoad", {"onLoaded":"true"}) builds
        // platformClass.BannerAd.on({eventName:'onLoad', res:'{"onLoaded":"true"}'}), so res
        // arrives in JS as a string that the receiver must parse.
        String jsCode =  new StringBuffer("platformClass.")
                .append(module)
                .append(".on({eventName:'")
                .append(funName)
                .append("', ")
                .append("res:'")
                .append(params.toString())
                .append("'})")
                .toString();

        ConchJNI.RunJS(jsCode);
    }
}
