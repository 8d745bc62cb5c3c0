// Stand-in for the k7game xsdk ad SDK, which can't be had here: the interface of an ads plugin.
package com.k7game.xsdk;

import java.util.Hashtable;

public interface InterfaceAds {
    void preloadAds(int type, Hashtable<String, String> params);

    void showAds(int type, Hashtable<String, String> params);

    void hideAds();

    void destroyAds();
}
