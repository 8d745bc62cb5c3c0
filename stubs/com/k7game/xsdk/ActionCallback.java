// Stand-in for the k7game xsdk ad SDK, which can't be had here: the SDK's result callback.
package com.k7game.xsdk;

public interface ActionCallback {
    void onActionResult(Object agent, int resultCode, String msg);
}
