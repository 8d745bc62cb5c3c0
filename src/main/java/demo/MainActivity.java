/*
 * Hosts the game's activity: it stores itself in a static field that getInstance returns, starts
 * the ads setup when created, and offers a no-ad toast and an app store search.
 */
package demo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import k7.xsdk.android.AdsActivity;

public class MainActivity extends Activity {

    private static MainActivity _instance;

    public static MainActivity getInstance() {
        return _instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initAdsSetting runs, so getInstance already returns this activity during that
        // call; each new onCreate replaces the stored instance.
        _instance = this;
        // 注册广告插件回调
        AdsActivity.getInstance().initAdsSetting();
    }

    // 广告结果码32：暂无广告
    public void showT() {
        Toast.makeText(this, "暂无广告，请稍后再试", Toast.LENGTH_SHORT).show();
    }

    // 更多游戏：打开应用商店的休闲游戏页
    public void showMoreGame() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=休闲游戏")));
    }
}
