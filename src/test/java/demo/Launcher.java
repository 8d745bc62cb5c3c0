package demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.k7game.xsdk.AgentManger;
import com.k7game.xsdk.PluginWrapper;

import java.lang.reflect.Method;

import k7.xsdk.android.AdsPlugin;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric, its Android host here:
 * mvn -q test -Dtest=Launcher -Dcall=NAME -Djson=JSON -Dresult=CODE
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // setup() runs onCreate, so the ads callback is in place before any call or result below.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The engine's part: the game's JS calls AdsPlugin's static method.
        String call = System.getProperty("call");
        if (call != null) {
            // Every public method with that name is called, so all overloads run. Ones with a
            // parameter get the json property, or {} when it is unset. An unknown name calls
            // nothing.
            for (Method method : AdsPlugin.class.getMethods()) {
                if (!method.getName().equals(call)) continue;
                if (method.getParameterCount() == 0) method.invoke(null);
                else method.invoke(null, new JSONObject(System.getProperty("json", "{}")));
            }
        }

        // The ad network's part: the current ads plugin reports a result code.
        String result = System.getProperty("result");
        if (result != null) {
            // Reported as coming from the one plugin AgentManger holds, as the real ad network
            // would report it.
            PluginWrapper.onActionResult(AgentManger.getInstance().getAdsPlugin(), Integer.parseInt(result), "result " + result);
        }

        // Read after both parts, so these show what the call or result led to; null means there
        // was no toast or no intent.
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("Toast: " + toast);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent != null) System.out.println("Intent: " + intent.getAction() + " " + intent.getData());
    }
}
