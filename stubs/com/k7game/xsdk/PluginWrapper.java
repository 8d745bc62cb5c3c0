// Stand-in for the k7game xsdk ad SDK, which can't be had here: keeps the one result callback.
package com.k7game.xsdk;

public class PluginWrapper {
    private static ActionCallback callback;

    public static void setCallback(ActionCallback actionCallback) {
        callback = actionCallback;
    }

    /** The ad network's side: reports a plugin's result code, as the SDK does when an ad loads or ends. */
    public static void onActionResult(Object agent, int resultCode, String msg) {
        if (callback != null) callback.onActionResult(agent, resultCode, msg);
    }
}
