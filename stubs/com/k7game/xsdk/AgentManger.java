// Stand-in for the k7game xsdk ad SDK, which can't be had here: holds the SDK's one ads plugin.
package com.k7game.xsdk;

public class AgentManger {
    private static final AgentManger instance = new AgentManger();
    private final LogAds adsPlugin = new LogAds();

    public static AgentManger getInstance() {
        return instance;
    }

    public LogAds getAdsPlugin() {
        return adsPlugin;
    }
}
