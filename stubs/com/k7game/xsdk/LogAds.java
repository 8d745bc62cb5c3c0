// Stand-in for the k7game xsdk ad SDK's ads plugin: serves no ad and reports nothing by itself;
// it logs each call and keeps the last one asked.
package com.k7game.xsdk;

import android.util.Log;

import java.util.Hashtable;

public class LogAds implements InterfaceAds {
    public String lastCall;
    public int lastType;
    public Hashtable<String, String> lastParams;

    private void asked(String call, int type, Hashtable<String, String> params) {
        lastCall = call;
        lastType = type;
        lastParams = params;
        Log.i("LogAds", params == null ? call : call + " " + type + " " + params);
    }

    @Override
    public void preloadAds(int type, Hashtable<String, String> params) {
        asked("preloadAds", type, params);
    }

    @Override
    public void showAds(int type, Hashtable<String, String> params) {
        asked("showAds", type, params);
    }

    @Override
    public void hideAds() {
        asked("hideAds", 0, null);
    }

    @Override
    public void destroyAds() {
        asked("destroyAds", 0, null);
    }
}
